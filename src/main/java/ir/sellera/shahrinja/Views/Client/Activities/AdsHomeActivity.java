/*
 * Builds the ads home screen: it inflates a drawer layout, checks that every required view exists,
 * and wraps the views in a binding that all later code reads. onCreate fills a category pager from
 * locally stored categories and a banner slider from locally stored banners. It also wires the
 * search, location, filter and submit controls to listener objects told apart by integer codes. A
 * shared filter, set to the selected city and a special item type, goes to the special item API in
 * loadAds, the last step of creation. onResume keeps the search box's location label in step with
 * the selected city.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import android.os.Bundle;
import android.view.LayoutInflater;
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
import unnamed.AdsHomeClickListener;
import unnamed.ApiClientPools;
import unnamed.SimpleBaseActivity;
import unnamed.BasketManager;
import unnamed.EditorActionListener;
import unnamed.ImageListAdapter;
import unnamed.ItemAdapter;
import unnamed.PickerContract;
import unnamed.ViewFinder;

public class AdsHomeActivity extends SimpleBaseActivity {
    public AdsHomeBinding binding;
    public AccountViewModel pagerAdapter;
    public ItemAdapter categoryAdapter;
    public ImageListAdapter bannerAdapter;
    /**
     * Starts empty, so the category block in onCreate runs when the activity is created; it is
     * then replaced by the list built from the locally stored categories.
     */
    public List ads = new ArrayList<>();
    public ActivityLauncher launcher;
    /**
     * Final but changed in place: onCreate sets the city and item type, and loadAds sends this
     * same instance with every request.
     */
    public final GeneralFilter filter = new GeneralFilter();
    /**
     * Shared zero used as a listener code, as an adapter argument and as the key passed to
     * getCategories.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Given to the ItemAdapter built in initAdapters; loadCallback goes to the category pager
     * setup instead.
     */
    public AdsHomeCallback adsCallback;
    public AdsHomeCallback loadCallback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inflate the layout and look up every required view
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent and not attached; the root only becomes the content view through
        // the binding's getRoot in setContentView.
        View root = inflater.inflate(R.layout.activity_ads_home, null, false);
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(root, R.id.adsList);
        // Each lookup below fails at once with a NullPointerException naming the resource, so a
        // layout without one of these ids stops creation here rather than later.
        if (recyclerView == null) throw missingView(root, R.id.adsList);
        Slider slider = (Slider) ViewFinder.findChildViewById(root, R.id.slider);
        if (slider == null) throw missingView(root, R.id.slider);
        ProgressButton progressButton = (ProgressButton) ViewFinder.findChildViewById(root, R.id.submitButton);
        if (progressButton == null) throw missingView(root, R.id.submitButton);
        CoordinatorLayout coordinator = (CoordinatorLayout) ViewFinder.findChildViewById(root, R.id.coordinator);
        if (coordinator == null) throw missingView(root, R.id.coordinator);
        Loading loading = (Loading) ViewFinder.findChildViewById(root, R.id.loading);
        if (loading == null) throw missingView(root, R.id.loading);
        // The root is used as the drawer itself, so the layout's top element must be a
        // DrawerLayout or this cast throws ClassCastException.
        DrawerLayout drawerLayout = (DrawerLayout) root;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(root, R.id.filterButton);
        if (imageView == null) throw missingView(root, R.id.filterButton);
        TextView textView = (TextView) ViewFinder.findChildViewById(root, R.id.titleView);
        if (textView == null) throw missingView(root, R.id.titleView);
        SearchBox searchBox = (SearchBox) ViewFinder.findChildViewById(root, R.id.searchBox);
        if (searchBox == null) throw missingView(root, R.id.searchBox);
        PanelView panelView = (PanelView) ViewFinder.findChildViewById(root, R.id.adsPanel);
        if (panelView == null) throw missingView(root, R.id.adsPanel);
        TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(root, R.id.homeTabs);
        if (tabLayout == null) throw missingView(root, R.id.homeTabs);
        ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(root, R.id.homePager);
        if (viewPager == null) throw missingView(root, R.id.homePager);
        // The binding is assigned inside the setContentView call, and every later step reaches
        // views only through it.
        setContentView((binding = new AdsHomeBinding(drawerLayout, recyclerView, slider, progressButton, imageView,
                searchBox, panelView, tabLayout, viewPager)).getRoot());

        pagerAdapter = new AccountViewModel(this);
        // Registers the picker contract so its result is delivered to an AdsHomeCallback bound to
        // this activity.
        launcher = (ActivityLauncher) registerLauncher(new PickerContract(), new AdsHomeCallback(this));
        loadCallback = new AdsHomeCallback(this);
        adsCallback = new AdsHomeCallback(this);
        // The filter must hold the city before loadAds runs at the end of onCreate, because that
        // request reads it.
        filter.setCityId(MyApp.getSettings().getSelectedCity().getId());
        filter.setSpecialItemType(5);
        bannerAdapter = new ImageListAdapter(new ArrayList<>(), DEFAULT_VALUE);
        binding.recyclerView.setAdapter(categoryAdapter);
        setPanelVisible(false);
        binding.searchBox.setLocationText(MyApp.getSettings().getSelectedCity().getCity());
        // The listener codes tell the actions apart: 2 for the location area, 0 for the submit
        // button and 1 for the filter image; the editor action listener on the search text also
        // uses 1.
        binding.searchBox.getLayoutLocation().setOnClickListener(new AdsHomeClickListener(this, 2));
        binding.progressButton.setOnClickListener(new AdsHomeClickListener(this, DEFAULT_VALUE));
        binding.searchBox.setOnSearchClick(new AdsHomeCallback(this));
        binding.imageView.setOnClickListener(new AdsHomeClickListener(this, 1));
        binding.searchBox.getTxtSearch().setOnEditorActionListener(new EditorActionListener(this, 1));
        if (ads.isEmpty()) {
            ads = GeneralCategory.toListItem(MyApp.getLocalData(this).getCategories(DEFAULT_VALUE));
            MyApp.getHelper().setupCategoryPager(ads, pagerAdapter, 12, loadCallback);
            binding.viewPager.setAdapter(pagerAdapter);
            // The tab strip is shown only when the category count exceeds 12: 12 categories give
            // GONE, 13 give VISIBLE.
            binding.tabLayout.setVisibility(ads.size() > 12 ? View.VISIBLE : View.GONE);
            // Tabs are attached after the pager has its adapter, so the tabs are made from the
            // pages just set.
            pagerAdapter.attachTabs(binding.tabLayout, binding.viewPager);
        }
        // This replaces the empty banner adapter built earlier with one holding the stored
        // banners, so it must run before the slider receives bannerAdapter below.
        initAdapters();
        Slider aadBanner = binding.slider;
        // The image loading service is a static field, so it applies to every Slider in the
        // process; it is set before this slider's adapter is attached.
        Slider.imageLoadingService = new BasketManager(getApplicationContext(), ImageView.ScaleType.FIT_XY);
        aadBanner.setAdapter(bannerAdapter);
        // check count banner if equal 1 time auto slide = false
        if (bannerAdapter.getCount() == 1) {
            binding.slider.setInterval(0);
        }
        // A banner list with no entries hides the slider entirely instead of leaving an empty
        // strip.
        binding.slider.setVisibility(bannerAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        binding.slider.setOnSlideClickListener(new AdsHomeCallback(this));
        // Runs last so the request sees the filter's city and item type set above.
        loadAds();
    }

    /**
     * getResourceName turns the id into its resource name for the message, for example a
     * package-qualified name ending in id/adsList.
     */
    private static NullPointerException missingView(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final void loadAds() {
        ApiClientPools apis = (ApiClientPools) MyApp.getInstance().apiPool;
        // The special item request receives two separate AdsHomeCallback instances, both bound to
        // this activity.
        apis.specialItemApi.getSpecialItems(this, filter, new AdsHomeCallback(this), new AdsHomeCallback(this));
    }

    public final void initAdapters() {
        // Banners are read from local data with key 5, and the category item adapter is given
        // adsCallback with mode 0.
        bannerAdapter = new ImageListAdapter(MyApp.getLocalData(this).getBanners(5), DEFAULT_VALUE);
        categoryAdapter = new ItemAdapter(this, adsCallback, 0);
    }

    public final void setPanelVisible(boolean show) {
        // GONE rather than INVISIBLE, so a hidden panel takes no layout space; onCreate starts it
        // hidden.
        binding.panelView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reads the selected city again each time the screen returns to the foreground, so the
        // label follows a city chosen elsewhere.
        binding.searchBox.setLocationText(MyApp.getSettings().getSelectedCity().getCity());
    }
}
