package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.BoothsFilter;
import ir.sellera.shahrinja.Models.GeneralCategory;
import ir.sellera.shahrinja.Models.Paginate;
import ir.sellera.shahrinja.R;

import java.util.List;

/**
 * The shops tab of the main screen: the shop categories kept by the settings sync, each opening
 * the booths of its category, above the booths of the selected city, a page at a time.
 */
public class ShopFragment extends Fragment {
    /** Category type of the shops (booths). */
    public static final int SHOP_CATEGORY_TYPE = 5;
    /** Categories shown on one page of the pager. */
    public static final int PAGE_SIZE = 8;

    public LayoutBinding binding;
    public final BoothsFilter filter = new BoothsFilter();
    public Paginate paginate;
    public MultiTypeAdapter adapter;
    public List<CategoryItem> categories;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, container, false);
        int missingId = 2131362731;
        lookup:
        {
            TabLayout tabLayout = ViewFinder.findChildViewById(view, 2131362731);
            if (tabLayout == null) break lookup;
            missingId = 2131362889;
            ViewPager2 viewPager = ViewFinder.findChildViewById(view, 2131362889);
            if (viewPager == null) break lookup;
            missingId = 2131362013;
            Loading loading = ViewFinder.findChildViewById(view, 2131362013);
            if (loading == null) break lookup;
            missingId = 2131362060;
            EmptyResult emptyResult = ViewFinder.findChildViewById(view, 2131362060);
            if (emptyResult == null) break lookup;
            missingId = 2131361909;
            RecyclerView list = ViewFinder.findChildViewById(view, 2131361909);
            if (list == null) break lookup;
            binding = new LayoutBinding((FrameLayout) view, tabLayout, viewPager, loading, emptyResult, list, 6);
            initialize();
            return binding.getRoot();
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    private void initialize() {
        categories = GeneralCategory.toListItem(MyApp.getPreferenceStore(getContext()).getCategories(SHOP_CATEGORY_TYPE));
        AccountViewModel pagerAdapter = new AccountViewModel(getActivity());
        MyApp.getMessageHelper().fetchItems(categories, pagerAdapter, PAGE_SIZE, new ShopFragmentCallback(this));
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setVisibility(categories.size() > PAGE_SIZE ? View.VISIBLE : View.GONE);
        pagerAdapter.attachTabs(binding.tabLayout, binding.viewPager);

        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        adapter = new MultiTypeAdapter(getActivity(), new ShopFragmentCallback(this), 5);
        binding.recyclerView.setAdapter(adapter);
        new InfiniteScrollHelper().attach(binding.recyclerView, new ShopFragmentCallback(this));

        filter.setCityId(MyApp.getSetting().getSelectedCity().getId());
        filter.setFirstPage();
        loadBooths();
    }

    /**
     * Requests the page of booths the filter names.
     */
    public final void loadBooths() {
        binding.emptyResult.setContainerVisible(false);
        binding.loading.show();
        ((ApiClientPools) MyApp.getApiClient().pools).pool2.getBooths(getActivity(), filter,
                new ShopFragmentCallback(this), new ShopFragmentCallback(this));
    }
}
