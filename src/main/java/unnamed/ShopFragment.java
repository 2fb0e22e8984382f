/*
 * Registers a result handler for the sub-category picker in onCreate. Then, in onCreateView, it
 * binds four views and builds two pagers: a paged category grid from the stored shop categories,
 * and a two-tab booths pager. Category taps and picker results both go to ShopFragmentCallback
 * instances. Before launching the picker, a callback records the tapped category in
 * selectedCategory, and the result callback reads it back, so the two instances share state only
 * through this fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.GeneralCategory;
import ir.sellera.shahrinja.R;

import java.util.List;

/**
 * The shops tab of the main screen: the shop categories kept by the settings sync, each opening
 * its sub-category picker, then the booths of both, above two pages of the selected city's
 * booths: the list (BoothListFragment) and the city tour (CityTourFragment).
 */
public class ShopFragment extends Fragment {
    /** Category type of the shops (booths). */
    public static final int SHOP_CATEGORY_TYPE = 5;
    /** Categories shown on one page of the pager. */
    public static final int PAGE_SIZE = 8;

    public Binding binding;
    public List<CategoryItem> categories;
    /** The category last tapped, read back when its sub-category picker returns. */
    public GeneralCategory selectedCategory;
    public ActivityLauncher subCategoryLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering for an activity result must happen while the fragment is still being
        // created, which is why it is done here and not in onCreateView. AndroidX rejects a later
        // registration with an exception.
        subCategoryLauncher = new ActivityLauncher(registerForActivityResult(new PickerContract(), new ShopFragmentCallback(this)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, container, false);
        // missingId always holds the id currently being looked up. The exception after the block
        // therefore names the first view the layout lacks.
        int missingId = R.id.homeTabs;
        lookup:
        {
            TabLayout tabLayout = ViewFinder.findChildViewById(view, R.id.homeTabs);
            // break lookup leaves the labeled block and falls through to the throw. Only a layout
            // with all four views reaches the binding and initialize.
            if (tabLayout == null) break lookup;
            missingId = R.id.homePager;
            ViewPager2 viewPager = ViewFinder.findChildViewById(view, R.id.homePager);
            if (viewPager == null) break lookup;
            missingId = R.id.boothsTabs;
            TabLayout boothsTabs = ViewFinder.findChildViewById(view, R.id.boothsTabs);
            if (boothsTabs == null) break lookup;
            missingId = R.id.boothsPager;
            ViewPager2 boothsPager = ViewFinder.findChildViewById(view, R.id.boothsPager);
            if (boothsPager == null) break lookup;
            // The inflated view is cast to FrameLayout, so fragment_shop's top view must be one.
            binding = new Binding((FrameLayout) view, tabLayout, viewPager, boothsTabs, boothsPager);
            initialize();
            return binding.root;
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    private void initialize() {
        // Type 5 picks the shop categories out of those kept in the preference store. The same
        // type is read again when the picker is launched.
        categories = GeneralCategory.toListItem(MyApp.getPreferenceStore(getContext()).getCategories(SHOP_CATEGORY_TYPE));
        AccountViewModel pagerAdapter = new AccountViewModel(getActivity());
        // This callback is a separate instance from the one registered in onCreate. It still works
        // with the result handler, because both write and read the same fragment's
        // selectedCategory.
        MyApp.getMessageHelper().fetchItems(categories, pagerAdapter, PAGE_SIZE, new ShopFragmentCallback(this));
        binding.viewPager.setAdapter(pagerAdapter);
        // The category tabs appear only when the categories outnumber PAGE_SIZE. For example, 9
        // categories show them, while 8 or fewer hide them.
        binding.tabLayout.setVisibility(categories.size() > PAGE_SIZE ? View.VISIBLE : View.GONE);
        pagerAdapter.attachTabs(binding.tabLayout, binding.viewPager);

        AccountViewModel boothsAdapter = new AccountViewModel(this);
        // Tab order follows the adds: the city's booth list first and the city tour second.
        boothsAdapter.addTab(new FragmentTab(getString(R.string.tab_city_booths), new BoothListFragment()));
        boothsAdapter.addTab(new FragmentTab(getString(R.string.tab_city_tour), new CityTourFragment()));
        binding.boothsPager.setAdapter(boothsAdapter);
        boothsAdapter.attachTabs(binding.boothsTabs, binding.boothsPager);
    }

    /**
     * The views of the tab, each looked up once by id.
     */
    public static final class Binding {
        public final FrameLayout root;
        public final TabLayout tabLayout;
        public final ViewPager2 viewPager;
        public final TabLayout boothsTabs;
        public final ViewPager2 boothsPager;

        public Binding(FrameLayout root, TabLayout tabLayout, ViewPager2 viewPager, TabLayout boothsTabs, ViewPager2 boothsPager) {
            this.root = root;
            this.tabLayout = tabLayout;
            this.viewPager = viewPager;
            this.boothsTabs = boothsTabs;
            this.boothsPager = boothsPager;
        }
    }
}
