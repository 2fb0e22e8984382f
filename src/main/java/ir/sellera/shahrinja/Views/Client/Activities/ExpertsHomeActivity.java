/*
 * Builds a home screen with a banner slider, a tabbed pager of categories, a search box and a list
 * view. onCreate checks and binds the views, then creates the tab adapter and several
 * ExpertsHomeListener instances. It sets a GeneralFilter with the selected city and special-item
 * type 2, fills the category tabs from stored categories, and builds the banner adapter from
 * stored banners before handing it to the slider. It ends by calling observeFilter, which passes
 * that filter and two listeners to the special-item API. The order matters: the callbacks and the
 * tab adapter must exist before the methods that receive them run.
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

import unnamed.ActivityLauncher;
import unnamed.AppComponent;
import unnamed.AppExpertsHomeBinding;
import unnamed.BaseActivity;
import unnamed.EditorActionListener;
import unnamed.ExpertsHomeClickListener;
import unnamed.ImageListAdapter;
import unnamed.ItemAdapter;
import unnamed.PickerContract;
import unnamed.SlideImageLoader;
import unnamed.TabAdapter;
import unnamed.ViewFinder;

public class ExpertsHomeActivity extends BaseActivity
{
    public AppExpertsHomeBinding binding;
    /**
     * Starts as an empty placeholder; setupAdapters replaces it with stored banners before the
     * slider receives it.
     */
    public ImageListAdapter bannerAdapter;
    /**
     * Created in setupAdapters from expertCallback.
     */
    public ItemAdapter expertAdapter;
    public TabAdapter tabPagerAdapter;
    public ActivityLauncher activityLauncher;
    /**
     * Both callbacks are created in onCreate before setupCategoryList and setupAdapters, which
     * take them.
     */
    public ExpertsHomeListener categoryCallback;
    public ExpertsHomeListener expertCallback;
    /**
     * Raw list; it is filled from the stored categories only while it is still empty.
     */
    public List categories = new ArrayList<>();
    /**
     * City id and special-item type are set in onCreate; observeFilter sends it.
     */
    public final GeneralFilter generalFilter = new GeneralFilter();

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_experts_home, null, false);
        // Each required child view is looked up in turn; the id of the first missing one is reported
        int id = R.id.slider;
        Slider slider = (Slider) ViewFinder.find(view, R.id.slider);
        if (slider != null) {
            id = R.id.submitButton;
            ProgressButton progressButton = (ProgressButton) ViewFinder.find(view, R.id.submitButton);
            if (progressButton != null) {
                id = R.id.coordinator;
                CoordinatorLayout coordinator = (CoordinatorLayout) ViewFinder.find(view, R.id.coordinator);
                if (coordinator != null) {
                    id = R.id.loading;
                    Loading loading = (Loading) ViewFinder.find(view, R.id.loading);
                    if (loading != null) {
                        // Casting the inflated root requires the layout's top element to be a
                        // DrawerLayout.
                        DrawerLayout root = (DrawerLayout) view;
                        id = R.id.expertsList;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.find(view, R.id.expertsList);
                        if (recyclerView != null) {
                            id = R.id.filterButton;
                            ImageView imageView = (ImageView) ViewFinder.find(view, R.id.filterButton);
                            if (imageView != null) {
                                id = R.id.titleView;
                                TextView textView = (TextView) ViewFinder.find(view, R.id.titleView);
                                if (textView != null) {
                                    id = R.id.searchBox;
                                    SearchBox searchBox = (SearchBox) ViewFinder.find(view, R.id.searchBox);
                                    if (searchBox != null) {
                                        id = R.id.expertsPanel;
                                        PanelView panelView = (PanelView) ViewFinder.find(view, R.id.expertsPanel);
                                        if (panelView != null) {
                                            id = R.id.homeTabs;
                                            TabLayout tabLayout = (TabLayout) ViewFinder.find(view, R.id.homeTabs);
                                            if (tabLayout != null) {
                                                id = R.id.homePager;
                                                ViewPager2 viewPager = (ViewPager2) ViewFinder.find(view, R.id.homePager);
                                                if (viewPager != null) {
                                                    // The root fills two constructor slots of the
                                                    // binding, and getRoot gives the view set as
                                                    // content.
                                                    setContentView((binding = new AppExpertsHomeBinding(root, slider,
                                                            progressButton, coordinator, loading, root, recyclerView,
                                                            imageView, textView, searchBox, panelView, tabLayout, viewPager))
                                                            .getRoot());
                                                    // Must exist before setupCategoryList, which fills
                                                    // it, and before the pager is given it.
                                                    tabPagerAdapter = new TabAdapter(this);
                                                    // The picker launcher and its result listener are
                                                    // registered here, in onCreate.
                                                    activityLauncher = (ActivityLauncher) registerForResult(new PickerContract()
                                                            , new ExpertsHomeListener(this));
                                                    categoryCallback = new ExpertsHomeListener(this);
                                                    expertCallback = new ExpertsHomeListener(this);
                                                    generalFilter.setCityId(MyApp.getSetting().getSelectedCity().getId());
                                                    generalFilter.setSpecialItemType(2);
                                                    bannerAdapter = new ImageListAdapter(new ArrayList<>(), 0);
                                                    binding.recyclerView.setAdapter(expertAdapter);
                                                    // The panel starts hidden; setButtonVisible is the
                                                    // only place in this class that changes it.
                                                    setButtonVisible(false);
                                                    binding.searchBox.setLocationText(MyApp.getSetting().getSelectedCity().getCity());
                                                    // Click-listener indexes: location area 0, progress
                                                    // button 1, filter button 2; the search button gets
                                                    // an ExpertsHomeListener, and the keyboard action
                                                    // uses EditorActionListener index 7.
                                                    binding.searchBox.getLayoutLocation().setOnClickListener(new ExpertsHomeClickListener(this, 0));
                                                    binding.progressButton.setOnClickListener(new ExpertsHomeClickListener(this, 1));
                                                    binding.searchBox.setOnSearchClick(new ExpertsHomeListener(this));
                                                    binding.imageView.setOnClickListener(new ExpertsHomeClickListener(this, 2));
                                                    binding.searchBox.getTxtSearch().setOnEditorActionListener(new EditorActionListener(this, 7));
                                                    // Tabs are built only when no categories are held
                                                    // yet; the categories stored under 1 are first
                                                    // turned into list items.
                                                    if (categories.isEmpty()) {
                                                        categories = GeneralCategory.toListItem(MyApp.getPreferenceStore(this)
                                                                .getCategories(1));
                                                        // The number 12 is passed to setupCategoryList and
                                                        // is also the threshold for showing the tab strip
                                                        // below.
                                                        MyApp.getMessageHelper().setupCategoryList(categories
                                                                , tabPagerAdapter
                                                                , 12
                                                                , categoryCallback
                                                        );
                                                        binding.viewPager.setAdapter(tabPagerAdapter);
                                                        // The tab strip shows only with more than 12
                                                        // categories: 12 gives GONE, 13 gives VISIBLE.
                                                        binding.tabLayout.setVisibility(categories.size() > 12 ? View.VISIBLE
                                                                : View.GONE);
                                                        // Tabs are attached after the pager has its adapter.
                                                        tabPagerAdapter.attachTabs(binding.tabLayout, binding.viewPager);
                                                    }
                                                    // Runs before the slider is set up, so the slider
                                                    // gets the stored-banner adapter rather than the
                                                    // empty placeholder.
                                                    setupAdapters();
                                                    Slider bannerSlider = binding.slider;
                                                    // The loader is a static field, so it is shared by
                                                    // every Slider; it is set here before the adapter is
                                                    // given.
                                                    Slider.imageLoadingService = new SlideImageLoader(getApplicationContext(), ImageView.ScaleType.FIT_XY);
                                                    bannerSlider.setAdapter(bannerAdapter);
                                                    // With exactly one banner the interval is set to 0;
                                                    // with none the slider is hidden; with two or more
                                                    // it keeps its interval and is shown.
                                                    if (bannerAdapter.getCount() == 1)
                                                        binding.slider.setInterval(0);
                                                    binding.slider.setVisibility(bannerAdapter.isEmpty() ? View.GONE : View.VISIBLE);
                                                    binding.slider.setOnSlideClickListener(new ExpertsHomeListener(this));
                                                    // Requests special items last, once the filter holds
                                                    // the city id and type.
                                                    observeFilter();
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sends generalFilter to the special-item API with two separate ExpertsHomeListener instances,
     * reading the filter as it stands at call time.
     */
    public final void observeFilter(){
        ((AppComponent) MyApp.getApiClient().service).specialItemApi.getSpecialItems(this, generalFilter
                , new ExpertsHomeListener(this)
                , new ExpertsHomeListener(this)
        );
    }

    /**
     * Replaces bannerAdapter with one over the banners stored under 2 and creates expertAdapter
     * from expertCallback, so expertCallback must be set before this runs.
     */
    public final void setupAdapters(){
        bannerAdapter = new ImageListAdapter(MyApp.getPreferenceStore(this)
                .getBanners(2), 0);
        expertAdapter = new ItemAdapter(this, expertCallback, 5);
    }

    /**
     * Shows or hides the panel view; false gives GONE.
     */
    public final void setButtonVisible(boolean shown){
        binding.panelView.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * Re-reads the selected city on every resume, so the location label follows a city change made
     * while the screen was paused.
     */
    @Override
    public final void onResume(){
        super.onResume();
        binding.searchBox.setLocationText(MyApp.getSetting().getSelectedCity().getCity());
    }

    public static final int INITIAL_STATE = 0;
}
