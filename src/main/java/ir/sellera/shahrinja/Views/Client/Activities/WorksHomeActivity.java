/*
 * Builds the works home screen. onCreate binds the required views or throws with the first missing
 * id. It sets up a GeneralFilter for the selected city with item type 3, category tabs from stored
 * categories, and a banner slider from stored banners. It also wires the search, location, panel
 * and filter listeners, then observes the general feed through the API client's pool with that
 * filter. Listeners are WorksHomeCallbacks or WorksHomeClickListener instances, the latter told
 * apart by integer codes, and they share the public binding, adapters and filter.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.R;

import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.PanelView;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SearchBox;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.GeneralCategory;
import ir.sellera.shahrinja.Models.GeneralFilter;

import java.util.ArrayList;
import java.util.List;

import ss.com.bannerslider.Slider;

import unnamed.AccountViewModel;
import unnamed.ActivityLauncher;
import unnamed.AdsHomeBinding;
import unnamed.ApiClientPools;
import unnamed.SimpleBaseActivity;
import unnamed.EditorActionListener;
import unnamed.ImageListAdapter;
import unnamed.ItemAdapter;
import unnamed.PickerContract;
import unnamed.SliderImageLoader;
import unnamed.ViewFinder;
import unnamed.WorksHomeClickListener;

public class WorksHomeActivity extends SimpleBaseActivity {

    public AdsHomeBinding binding;
    /**
     * Starts as an empty placeholder and is replaced by loadBanners before the slider receives it.
     */
    public ImageListAdapter bannerAdapter;
    /**
     * Serves as the view pager's adapter and is tied to the tab layout.
     */
    public AccountViewModel subCategoryAdapter;

    /**
     * Starts empty, so the category setup in onCreate runs on each creation of the activity.
     */
    public List categories = new ArrayList();
    public final GeneralFilter filter = new GeneralFilter();
    public ActivityLauncher filterLauncher;
    public ItemAdapter categoryAdapter;
    /**
     * categoryCallback is handed to fetchItems, and listCallback to the ItemAdapter built in
     * loadBanners.
     */
    public WorksHomeCallbacks categoryCallback, listCallback;

    public static final int NO_VALUE_SENT = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_works_home, null, false);
        // Required views are looked up in order; the id of the first missing one is reported
        int missingId;
        lookup:
        {
            missingId = R.id.slider;
            Slider slider = (Slider) ViewFinder.findChildViewById(root, R.id.slider);
            if (slider == null) break lookup;
            missingId = R.id.submitButton;
            ProgressButton progressButton = (ProgressButton) ViewFinder.findChildViewById(root, R.id.submitButton);
            if (progressButton == null) break lookup;
            missingId = R.id.coordinator;
            if ((CoordinatorLayout) ViewFinder.findChildViewById(root, R.id.coordinator) == null) break lookup;
            missingId = R.id.loading;
            if ((Loading) ViewFinder.findChildViewById(root, R.id.loading) == null) break lookup;
            // The layout's root must be a DrawerLayout for this cast to succeed.
            DrawerLayout drawerLayout = (DrawerLayout) root;
            missingId = R.id.filterButton;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(root, R.id.filterButton);
            if (imageView == null) break lookup;
            missingId = R.id.titleView;
            if ((TextView) ViewFinder.findChildViewById(root, R.id.titleView) == null) break lookup;
            missingId = R.id.searchBox;
            SearchBox searchBox = (SearchBox) ViewFinder.findChildViewById(root, R.id.searchBox);
            if (searchBox == null) break lookup;
            missingId = R.id.worksPanel;
            PanelView panelView = (PanelView) ViewFinder.findChildViewById(root, R.id.worksPanel);
            if (panelView == null) break lookup;
            missingId = R.id.homeTabs;
            TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(root, R.id.homeTabs);
            if (tabLayout == null) break lookup;
            missingId = R.id.homePager;
            ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(root, R.id.homePager);
            if (viewPager == null) break lookup;
            missingId = R.id.worksList;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(root, R.id.worksList);
            if (recyclerView == null) break lookup;

            setContentView((binding = new AdsHomeBinding(drawerLayout, slider, progressButton, imageView, searchBox,
                    panelView, tabLayout, viewPager, recyclerView)).getRoot());

            subCategoryAdapter = new AccountViewModel(this);

            filterLauncher = (ActivityLauncher) registerForResult(new PickerContract(), new WorksHomeCallbacks(this));
            categoryCallback = new WorksHomeCallbacks(this);
            listCallback = new WorksHomeCallbacks(this);
            filter.setCityId(MyApp.getSetting().getSelectedCity().getId());
            // Type 3 matches the banner type read in loadBanners.
            filter.setSpecialItemType(3);
            bannerAdapter = new ImageListAdapter(new ArrayList(), 0);
            binding.recyclerView.setAdapter(categoryAdapter);
            // The progress button starts hidden; setProgressVisible toggles it later.
            setProgressVisible(false);
            binding.searchBox.setLocationText(MyApp.getSetting().getSelectedCity().getCity());
            binding.searchBox.getLayoutLocation().setOnClickListener(new WorksHomeClickListener(this, 2));
            binding.imageView.setOnClickListener(new WorksHomeClickListener(this, NO_VALUE_SENT));
            binding.searchBox.setOnSearchClick(new WorksHomeCallbacks(this));
            binding.panelView.setOnClickListener(new WorksHomeClickListener(this, 1));
            binding.searchBox.getTxtSearch().setOnEditorActionListener(new EditorActionListener(this, 11));

            if (categories.isEmpty()) {
                // Stored categories of type 2 are converted to list items before being paged.
                categories = GeneralCategory.toListItem(MyApp.getPreferenceStore(WorksHomeActivity.this).getCategories(2));
                MyApp.getMessageHelper().fetchItems(categories, subCategoryAdapter, 12, categoryCallback);

                binding.viewPager.setAdapter(subCategoryAdapter);
                // Tabs appear only above 12 categories: 12 hides them, 13 shows them.
                binding.tabLayout.setVisibility(categories.size() > 12 ? View.VISIBLE : View.GONE);
                // Called after the pager has its adapter, so tabs can be tied to its pages.
                subCategoryAdapter.bind(binding.tabLayout, binding.viewPager);
            }

            // Must run before the slider gets its adapter, because it replaces bannerAdapter. It
            // also relies on listCallback having been set above.
            loadBanners();

            // Slider.imageLoadingService is static, so this loader applies to every Slider. It is
            // set before setAdapter so binding has a loader.
            Slider.imageLoadingService = new SliderImageLoader(getApplicationContext(), ImageView.ScaleType.FIT_XY);
            binding.slider.setAdapter(bannerAdapter);
            // The interval changes only for a single banner; other counts keep the Slider's own
            // setting.
            if (bannerAdapter.getCount() == 1)
                binding.slider.setInterval(NO_VALUE_SENT);
            // With no stored banners the slider is hidden.
            binding.slider.setVisibility(bannerAdapter.isEmpty() ? View.GONE : View.VISIBLE);
            binding.slider.setOnSlideClickListener(new WorksHomeCallbacks(this));
            // Runs last, once the filter holds the city and item type.
            observeFeed();
            return;
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Ties the feed observation to this activity and passes the shared filter, with separate
     * WorksHomeCallbacks instances as the two handlers.
     */
    public final void observeFeed() {
        ((ApiClientPools) MyApp.getApiClient().pools).generalPool.observe(this, filter, new WorksHomeCallbacks(this), new WorksHomeCallbacks(this));
    }

    /**
     * Rebuilds the banner adapter from stored banners of type 3 and creates the category list
     * adapter with listCallback and code 9.
     */
    public final void loadBanners() {
        bannerAdapter = new ImageListAdapter(MyApp.getPreferenceStore(WorksHomeActivity.this).getBanners(3), 0);
        categoryAdapter = new ItemAdapter(WorksHomeActivity.this, listCallback, 9);
    }

    public final void setProgressVisible(boolean visible) {
        binding.progressButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Refreshes the location label on return, so a city chosen elsewhere shows here; the filter's
     * city id is set only in onCreate.
     */
    @Override
    public final void onResume() {
        super.onResume();
        binding.searchBox.setLocationText(MyApp.getSetting().getSelectedCity().getCity());
    }
}
