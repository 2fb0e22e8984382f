package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.sellera.devtools.Views.ChipGroupBox;
import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.FilterListView;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.SearchBox;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.AdsFilter;
import ir.sellera.shahrinja.Models.Paginate;
import ir.sellera.shahrinja.R;
import ir.sellera.shahrinja.Views.Client.Activities.AdsDetailsActivity;
import ir.sellera.shahrinja.Views.Client.Fragments.AdsFragmentCallbacks;

/**
 * Paged list of the ads of the selected city, filtered by the category picked in the category
 * list, the search text and the filter chips. A tapped ad opens its details.
 */
public class AdsFragment extends Fragment implements ItemActionListener {
    public static final int NO_VALUE = 0;

    public LayoutBinding binding;
    public final AdsFilter filter = new AdsFilter();
    public Paginate paginate;
    public MultiTypeAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ads, container, false);
        // missingId names the first view the layout lacks.
        int missingId = R.id.loading;
        lookup:
        {
            Loading loading = ViewFinder.findChildViewById(view, R.id.loading);
            if (loading == null) break lookup;
            missingId = R.id.shimmer;
            ShimmerEffect shimmer = ViewFinder.findChildViewById(view, R.id.shimmer);
            if (shimmer == null) break lookup;
            missingId = R.id.emptyResult;
            EmptyResult emptyResult = ViewFinder.findChildViewById(view, R.id.emptyResult);
            if (emptyResult == null) break lookup;
            missingId = R.id.chipGroupBox;
            ChipGroupBox filterChips = ViewFinder.findChildViewById(view, R.id.chipGroupBox);
            if (filterChips == null) break lookup;
            missingId = R.id.filterList;
            FilterListView filterList = ViewFinder.findChildViewById(view, R.id.filterList);
            if (filterList == null) break lookup;
            missingId = R.id.itemsList;
            RecyclerView recyclerView = ViewFinder.findChildViewById(view, R.id.itemsList);
            if (recyclerView == null) break lookup;
            missingId = R.id.searchBox;
            SearchBox searchBox = ViewFinder.findChildViewById(view, R.id.searchBox);
            if (searchBox == null) break lookup;
            binding = new LayoutBinding((FrameLayout) view, loading, shimmer, emptyResult, filterChips, filterList,
                    recyclerView, searchBox, 5);
            initialize();
            return binding.getRoot();
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * The list starts at the first page of the selected city, with the category list of the ads
     * categories (type 0) and no category chosen.
     */
    private void initialize() {
        filter.setFirstPage();
        filter.setTextSearch("");
        filter.setCityId(MyApp.getSetting().getSelectedCity().getId());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        adapter = new MultiTypeAdapter(getActivity(), this, 0);
        binding.recyclerView.addItemDecoration(MyApp.getMessageHelper().createDecoration(getActivity(), binding.recyclerView.getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.searchBox.setText(filter.getTextSearch());
        binding.searchBox.setOnSearchClick(new AdsFragmentCallbacks(this));
        binding.filterList.getAdapter().callback = new AdsFragmentCallbacks(this);
        binding.filterList.setFilterList(MyApp.getMessageHelper().buildFilterList(
                MyApp.getPreferenceStore(getContext()).getFilterItems(0), filter.getGeneralCategoryId()));
        binding.filterChips.setVisibility(View.GONE);
        binding.filterChips.setItemRemoveListener(new AdsFragmentCallbacks(this));
        loadAds();
    }

    /**
     * Rebuilds the chips from the filter, hides the empty view and shows the loading view (and the
     * shimmer on the first page) before the request.
     */
    public final void loadAds() {
        refreshFilterChips();
        binding.emptyResult.setContainerVisible(false);
        binding.loading.show();
        if (filter.isFirstPage()) {
            binding.shimmer.startShimmer();
        }
        ((ApiClientPools) MyApp.getApiClient().pools).adsApi.getAds(getActivity(), filter,
                new AdsFragmentCallbacks(this), new AdsFragmentCallbacks(this));
    }

    /**
     * A new search starts at the first page with the text of the search box.
     */
    public final void searchAds() {
        filter.setFirstPage();
        filter.setTextSearch(binding.searchBox.getText());
        refreshFilterChips();
        MyApp.getMessageHelper().hideKeyboard(getActivity(), binding.searchBox.getTxtSearch(), false);
        loadAds();
    }

    /**
     * The chips show the filter's list and are hidden while it is empty.
     */
    public final void refreshFilterChips() {
        binding.filterChips.getValueControl().removeAllViews();
        binding.filterChips.setFilterList(filter.getFilterList());
        binding.filterChips.setVisibility(binding.filterChips.getFilterList().size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(int position) {
        MyApp.getMessageHelper().openActivity(getActivity(), AdsDetailsActivity.class, "ads", adapter.getAd(position), false);
    }

    @Override
    public void onItemClick(View view, int position) {
        onItemClick(position);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.getRoot().requestLayout();
    }
}
