/*
 * Builds the booths home screen: it inflates a drawer layout, checks that each required child view
 * exists, and wraps the views in a binding. It then sets up the filters, listeners, category
 * pages, a banner slider and two recycler lists, and finally asks the server for special items.
 * BoothsHomeCallback, HomeClickListener and EditorActionListener objects each receive this
 * activity plus an integer code that differs per use. generalFilter must hold the selected city
 * and item type before observeProducts sends it. onResume refreshes only the location label;
 * everything else is set up once in onCreate.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import ir.sellera.shahrinja.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.PanelView;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SearchBox;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.GeneralCategory;
import ir.sellera.shahrinja.Models.GeneralFilter;
import ir.sellera.shahrinja.Models.ProductsFilter;

import java.util.ArrayList;
import java.util.List;

import ss.com.bannerslider.Slider;

import unnamed.AccountViewModel;
import unnamed.ActivityLauncher;
import unnamed.AdvertiseItemBinding;
import unnamed.AppComponent;
import unnamed.SimpleBaseActivity;
import unnamed.EditorActionListener;
import unnamed.HomeClickListener;
import unnamed.ImageListAdapter;
import unnamed.ItemAdapter;
import unnamed.PickerContract;
import unnamed.SliderImageLoader;
import unnamed.ViewFinder;

/**
 * Keeps its adapters, filters, launchers and binding in public fields; the callback and listener
 * objects created in onCreate receive this activity as their first argument.
 */
public class BoothsHomeActivity extends SimpleBaseActivity {


    /**
     * Product request filter; onCreate sets it to the first page and product type 4, and since the
     * field is final only its contents ever change.
     */
    public final ProductsFilter productsFilter = new ProductsFilter();

    /**
     * productAdapter and categoryAdapter are built in initAdapters from the listeners created in
     * onCreate.
     */
    public ItemAdapter productAdapter;
    /**
     * Starts as an ImageListAdapter over an empty list and is replaced in initAdapters by one
     * built from the stored banners; the Slider is given the replacement.
     */
    public ImageListAdapter sliderAdapter;
    public ItemAdapter categoryAdapter;
    /**
     * Holds the views found in onCreate; every method below reads views through it, so it must be
     * set before any of them runs.
     */
    public AdvertiseItemBinding binding;


    /**
     * Both launchers are registered with a PickerContract in onCreate, with callback codes 0 and
     * 2.
     */
    public ActivityLauncher resultLauncher, secondResultLauncher;
    /**
     * Plain callbacks with codes 3, 1 and 4: productListener goes to the product adapter,
     * categoryListener to setupCategories and boothListener to categoryAdapter.
     */
    public BoothsHomeCallback productListener, categoryListener, boothListener;
    /**
     * Adapter for the category ViewPager2; setupCategories fills it, and it is then linked to the
     * tab layout.
     */
    public AccountViewModel pagerAdapter;
    /**
     * Category items for the pager; it is a new empty list on each creation, so the category block
     * in onCreate runs every time the activity is created.
     */
    public List items = new ArrayList();


    /**
     * Filter for the special-items request, carrying the selected city's id and special item type
     * 7, both set in onCreate.
     */
    public final GeneralFilter generalFilter = new GeneralFilter();
    public GeneralCategory category = new GeneralCategory();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent; the root is later cast to DrawerLayout and used as the
        // content view.
        View view = layoutInflater.inflate(R.layout.activity_booths_home, null, false);
        // Id of the view being looked up; reported if it is missing
        int missingId = R.id.slider;
        // Views are looked up one after another, and missingId is updated just before each lookup
        // so that a null result drops out of every nested if and reaches the exception with that
        // id.
        Slider slider = (Slider) ViewFinder.findChildViewById(view, R.id.slider);
        if (slider != null) {
            missingId = R.id.boothsList;
            RecyclerView boothsList = (RecyclerView) ViewFinder.findChildViewById(view, R.id.boothsList);
            if (boothsList != null) {
                missingId = R.id.submitButton;
                ProgressButton progressButton = (ProgressButton) ViewFinder.findChildViewById(view, R.id.submitButton);
                if (progressButton != null) {
                    missingId = com.karumi.dexter.R.id.coordinator;
                    CoordinatorLayout coordinator = (CoordinatorLayout) ViewFinder.findChildViewById(view, com.karumi.dexter.R.id.coordinator);
                    if (coordinator != null) {
                        missingId = R.id.loading;
                        Loading loading = (Loading) ViewFinder.findChildViewById(view, R.id.loading);
                        if (loading != null) {
                            // The root itself is the drawer, so it needs no lookup; it is passed
                            // to the binding twice, as root and as drawer view.
                            DrawerLayout drawer = (DrawerLayout) view;
                            missingId = R.id.filterButton;
                            ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.filterButton);
                            if (imageView != null) {
                                missingId = R.id.titleView;
                                TextView titleText = (TextView) ViewFinder.findChildViewById(view, R.id.titleView);
                                if (titleText != null) {
                                    missingId = R.id.productsList;
                                    RecyclerView productsList = (RecyclerView) ViewFinder.findChildViewById(view, R.id.productsList);
                                    if (productsList != null) {
                                        missingId = R.id.searchBox;
                                        SearchBox searchBox = (SearchBox) ViewFinder.findChildViewById(view, R.id.searchBox);
                                        if (searchBox != null) {
                                            missingId = R.id.productsPanel;
                                            PanelView firstPanelView = (PanelView) ViewFinder.findChildViewById(view, R.id.productsPanel);
                                            if (firstPanelView != null) {
                                                missingId = R.id.boothsPanel;
                                                PanelView secondPanelView = (PanelView) ViewFinder.findChildViewById(view, R.id.boothsPanel);
                                                if (secondPanelView != null) {
                                                    missingId = R.id.homeTabs;
                                                    TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(view, R.id.homeTabs);
                                                    if (tabLayout != null) {
                                                        missingId = R.id.homePager;
                                                        ViewPager2 pager = (ViewPager2) ViewFinder.findChildViewById(view, R.id.homePager);
                                                        if (pager != null) {
                                                            // Created only after every lookup succeeded, so none
                                                            // of the views the binding holds is null.
                                                            binding = new AdvertiseItemBinding(drawer, slider, boothsList, progressButton,
                                                                    coordinator, loading, drawer, imageView, titleText, productsList,
                                                                    searchBox, firstPanelView, secondPanelView, tabLayout, pager);
                                                            setContentView(drawer);

                                                            // Created here because the category block below
                                                            // fills it and sets it on the pager.
                                                            pagerAdapter = new AccountViewModel(this);

                                                            // The codes 0 to 4 given to BoothsHomeCallback are
                                                            // distinct, so the one callback class serves both
                                                            // launchers and all three listeners.
                                                            resultLauncher = (ActivityLauncher) registerLauncher(new PickerContract(), new BoothsHomeCallback(this, 0));
                                                            categoryListener = new BoothsHomeCallback(this, 1);
                                                            secondResultLauncher = (ActivityLauncher) registerLauncher(new PickerContract(), new BoothsHomeCallback(this, 2));
                                                            productListener = new BoothsHomeCallback(this, 3);
                                                            boothListener = new BoothsHomeCallback(this, 4);


                                                            // Resets paging to the first page and then sets
                                                            // product type 4 on the shared final filter.
                                                            productsFilter.setFirstPage();
                                                            productsFilter.setProductType(4);

                                                            // Reads the city chosen in the app settings;
                                                            // getSelectedCity must return a city here or
                                                            // onCreate fails on getId.
                                                            generalFilter.setCityId(MyApp.getSetting().getSelectedCity().getId());
                                                            generalFilter.setSpecialItemType(7);

                                                            sliderAdapter = new ImageListAdapter(new ArrayList<>(), 0);

                                                            setupRecyclerViews();

                                                            // Both panels start out GONE, so they take no space
                                                            // until a setter is called with true.
                                                            setSecondPanelVisible(false);
                                                            setFirstPanelVisible(false);

                                                            // Puts the selected city's name in the search box
                                                            // location label; onResume repeats this step.
                                                            updateLocationText();

                                                            ((SearchBox) binding.searchBox).getLayoutLocation().setOnClickListener(new HomeClickListener(this, 2));
                                                            ((ProgressButton) binding.actionButton).setOnClickListener(new HomeClickListener(this, 0));
                                                            ((SearchBox) binding.searchBox).setOnSearchClick(new BoothsHomeCallback(this, 5));
                                                            ((ImageView) binding.filterIcon).setOnClickListener(new HomeClickListener(this, 1));
                                                            ((SearchBox) binding.searchBox).getTxtSearch().setOnEditorActionListener(new EditorActionListener(this, 3));

                                                            // items is empty on each new creation, so stored
                                                            // categories are always loaded here; the check skips
                                                            // the load only when items already holds entries.
                                                            if (items.isEmpty()) {
                                                                // Reads the stored categories with argument 5 and
                                                                // converts them to list items.
                                                                items = GeneralCategory.toListItem(MyApp.getPreferenceStore(this).getCategories(5));
                                                                // setupCategories gets the value 12 and
                                                                // categoryListener; the tab strip uses the same 12
                                                                // as its threshold, so 13 items show the tabs while
                                                                // 12 or fewer hide them.
                                                                MyApp.getMessageHelper().setupCategories(items, pagerAdapter, 12, categoryListener);
                                                                ((ViewPager2) binding.pager).setAdapter(pagerAdapter);
                                                                ((TabLayout) binding.tabLayout).setVisibility(items.size() > 12 ? View.VISIBLE : View.GONE);
                                                                // Links the tabs to the pager only after the pager
                                                                // has its adapter.
                                                                pagerAdapter.attachToTabLayout((TabLayout) binding.tabLayout, (ViewPager2) binding.pager);
                                                            }

                                                            // Creates the product, slider and category adapters;
                                                            // it depends on productListener and boothListener,
                                                            // which are assigned above.
                                                            initAdapters();

                                                            // Slider.imageLoadingService is static,
                                                            // so this assignment affects every
                                                            // Slider in the process. It is made
                                                            // before setAdapter binds the banners.
                                                            Slider.imageLoadingService = new SliderImageLoader(getApplicationContext(), ImageView.ScaleType.FIT_XY);
                                                            ((Slider) binding.slider).setAdapter(sliderAdapter);

                                                            // With exactly one banner the slider interval is set
                                                            // to 0; zero or several banners keep the slider's
                                                            // default interval.
                                                            if (sliderAdapter.getCount() == 1) {
                                                                ((Slider) binding.slider).setInterval(0);
                                                            }

                                                            ((Slider) binding.slider).setVisibility(sliderAdapter.isEmpty() ? View.GONE : View.VISIBLE);
                                                            ((Slider) binding.slider).setOnSlideClickListener(new BoothsHomeCallback(this, 6));

                                                            // Starts the special-items request last, after the
                                                            // filter, adapters and slider are ready.
                                                            observeProducts();
                                                            // Returning here skips the exception below, which is
                                                            // reached only when some lookup returned null.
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
            }
        }
        // getResourceName turns the last id tried into a readable name for the message; for
        // example, the slider id appears if the very first lookup fails.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each call adds two more grid dividers because addItemDecoration accumulates, and onCreate
     * calls it once; both dividers use the same drawable and differ only in the numeric argument,
     * 2 and then 1.
     */
    public final void setupRecyclerViews() {
        ((RecyclerView) binding.productsView).setAdapter(productAdapter);
        ((RecyclerView) binding.productsView).addItemDecoration(MyApp.getMessageHelper().createGridDivider(this, ((RecyclerView) binding.productsView).getContext(), 2, R.drawable.divider_grid));
        ((RecyclerView) binding.productsView).addItemDecoration(MyApp.getMessageHelper().createGridDivider(this, ((RecyclerView) binding.productsView).getContext(), 1, R.drawable.divider_grid));

        ((RecyclerView) binding.categoriesView).setAdapter(categoryAdapter);
    }

    /**
     * Reads the selected city's name from settings on each call, so the label matches the current
     * setting whenever it runs.
     */
    public final void updateLocationText() {
        ((SearchBox) binding.searchBox).setLocationText(MyApp.getSetting().getSelectedCity().getCity());
    }

    /**
     * Sends generalFilter with two callbacks, codes 7 and 8; generalFilter must already hold the
     * city id and type set in onCreate.
     */
    public final void observeProducts() {
        ((AppComponent) MyApp.getApiClient().component).specialItemsRequester.loadSpecialItems(this, generalFilter,
                new BoothsHomeCallback(this, 7), new BoothsHomeCallback(this, 8));
    }

    /**
     * Builds each adapter from a listener field and a numeric argument (6 for products, 2 for
     * categories); it must run after productListener and boothListener are assigned.
     */
    public final void initAdapters() {

        productAdapter = new ItemAdapter(this, productListener, 6);
        // Replaces the empty placeholder slider adapter with one built from banners read from the
        // preference store with argument 1.
        sliderAdapter = new ImageListAdapter(MyApp.getPreferenceStore(this).getBanners(1), 0);
        categoryAdapter = new ItemAdapter(this, boothListener, 2);

    }


    /**
     * Uses GONE rather than INVISIBLE, so a hidden panel leaves no gap in the layout.
     */
    public final void setFirstPanelVisible(boolean visible) {
        ((PanelView) binding.firstPanel).setVisibility(visible ? View.VISIBLE : View.GONE);

    }

    /**
     * Applies the same rule as setFirstPanelVisible to the second panel view.
     */
    public final void setSecondPanelVisible(boolean visible) {
        ((PanelView) binding.secondPanel).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only the location label is refreshed on each return to the foreground; lists and filters
        // are not reloaded.
        updateLocationText();
    }

    public static final int DEFAULT_CODE = 0;
}
