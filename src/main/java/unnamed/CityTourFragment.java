package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Models.BoothsFilter;
import ir.sellera.shahrinja.Models.Paginate;
import ir.sellera.shahrinja.R;
import ir.sellera.shahrinja.Views.Client.Activities.BoothDetailsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.StoriesActivity;
import ir.sellera.shahrinja.Views.Client.Fragments.CityTourCallbacks;

/**
 * A tour of the selected city's booths: a paged list of its booths, more pages loading as the
 * list is scrolled. A tapped booth opens its stories when it has any, else its page.
 */
public class CityTourFragment extends Fragment implements ItemActionListener {
    public static final int NO_VALUE = 0;

    public LayoutBinding binding;
    public final BoothsFilter filter = new BoothsFilter();
    public Paginate paginate;
    public MultiTypeAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same list layout as the booth sheet's comments tab.
        View view = inflater.inflate(R.layout.fragment_comments, container, false);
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
            missingId = R.id.itemsList;
            RecyclerView list = ViewFinder.findChildViewById(view, R.id.itemsList);
            if (list == null) break lookup;
            binding = new LayoutBinding((FrameLayout) view, loading, shimmer, emptyResult, list, 5);
            initialize();
            return binding.getRoot();
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * The scroll helper is attached once here; every page it asks for is appended by
     * CityTourCallbacks.
     */
    private void initialize() {
        filter.setCityId(MyApp.getSetting().getSelectedCity().getId());
        filter.setFirstPage();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        adapter = new MultiTypeAdapter(getActivity(), this, 5);
        binding.recyclerView.setAdapter(adapter);
        new InfiniteScrollHelper().attach(binding.recyclerView, new CityTourCallbacks(this));
        loadBooths();
    }

    /**
     * Hides the empty view (CityTourCallbacks, which handles the reply, touches no view but the
     * list) and requests the page the filter names.
     */
    public final void loadBooths() {
        binding.emptyResult.setContainerVisible(false);
        ((ApiClientPools) MyApp.getApiClient().pools).pool2.getBooths(getActivity(), filter,
                new CityTourCallbacks(this), GridConstants.ERROR_LISTENER);
    }

    @Override
    public void onItemClick(int position) {
        Booth booth = adapter.getBooth(position);
        MyApp.getMessageHelper().openActivity(getActivity(), booth.isStories() ? StoriesActivity.class : BoothDetailsActivity.class,
                "booth", booth, false);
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
