/*
 * Builds the clinics home screen: a banner slider, a paged category grid with tabs, a clinics list
 * and a search box tied to the selected city. onCreate checks and binds the layout, prepares the
 * filter and callbacks, fills category pages from the preference store, builds the banner and
 * clinic adapters through loadClinicsBanners, then calls observeFilter to request special items.
 * ClinicsHomeListener instances act as the city picker callback, search action, slide click
 * handler and API reply handlers. onResume refreshes only the city label.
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
import unnamed.AppComponent;
import unnamed.SimpleBaseActivity;
import unnamed.ClickHandler;
import unnamed.EditorActionListener;
import unnamed.HomeClickListener;
import unnamed.ImageListAdapter;
import unnamed.ItemAdapter;
import unnamed.PickerContract;
import unnamed.SliderImageLoader;
import unnamed.ViewFinder;

public class ClinicsHomeActivity extends SimpleBaseActivity {
    public static final int INITIAL_STATE = 0;
    /**
     * Assigned in onCreate once every view is found; all later methods, including onResume and
     * setButtonVisible, read views through it.
     */
    public AdsHomeBinding binding;
    /**
     * Created by loadClinicsBanners rather than directly in onCreate, and it receives
     * listCallback.
     */
    public ItemAdapter clinicAdapter;
    /**
     * Used as the ViewPager2 adapter for the category pages and linked to the tab strip through
     * attachTabs.
     */
    public AccountViewModel categoryAdapter;
    /**
     * Raw list that starts empty; onCreate replaces it with category list items read from the
     * preference store.
     */
    public List categories = new ArrayList<>();
    /**
     * Request filter for special items: onCreate sets the selected city id and the special item
     * type, and observeFilter sends it.
     */
    public final GeneralFilter filter = new GeneralFilter();
    /**
     * loadCallback goes to the category pages through fillPages, and listCallback goes to the
     * clinic adapter; both must exist before those are built.
     */
    public ClinicsHomeListener loadCallback;
    public ClinicsHomeListener listCallback;
    public ActivityLauncher cityLauncher;
    /**
     * Replaced in loadClinicsBanners; the slider receives whichever instance is current when
     * setAdapter runs.
     */
    public ImageListAdapter bannerAdapter;

    /**
     * Each required view is checked in a fixed order; setup happens only when every lookup
     * succeeds, otherwise control reaches the exception at the end.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_clinics_home, null, false);
        // Look up every required view; the id of the first missing one is reported below.
        int id = R.id.slider;
        Slider slider = (Slider) ViewFinder.findChildViewById(view, R.id.slider);
        if (slider != null) {
            id = R.id.submitButton;
            ProgressButton button = (ProgressButton) ViewFinder.findChildViewById(view, R.id.submitButton);
            if (button != null) {
                id = R.id.clinicsList;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.clinicsList);
                if (recyclerView != null) {
                    id = R.id.coordinator;
                    if ((CoordinatorLayout) ViewFinder.findChildViewById(view, R.id.coordinator) != null) {
                        id = R.id.loading;
                        if ((Loading) ViewFinder.findChildViewById(view, R.id.loading) != null) {
                            // The layout root is assumed to be a DrawerLayout; any other root type
                            // would throw ClassCastException here.
                            DrawerLayout root = (DrawerLayout) view;
                            id = R.id.filterButton;
                            ImageView imgFilter = (ImageView) ViewFinder.findChildViewById(view, R.id.filterButton);
                            if (imgFilter != null) {
                                id = R.id.titleView;
                                if ((TextView) ViewFinder.findChildViewById(view, R.id.titleView) != null) {
                                    id = R.id.searchBox;
                                    SearchBox searchBox = (SearchBox) ViewFinder.findChildViewById(view, R.id.searchBox);
                                    if (searchBox != null) {
                                        id = R.id.clinicsPanel;
                                        PanelView panel = (PanelView) ViewFinder.findChildViewById(view, R.id.clinicsPanel);
                                        if (panel != null) {
                                            id = R.id.homeTabs;
                                            TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(view, R.id.homeTabs);
                                            if (tabLayout != null) {
                                                id = R.id.homePager;
                                                ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(view, R.id.homePager);
                                                if (viewPager != null) {
                                                    this.binding = new AdsHomeBinding(root, slider, button, recyclerView, imgFilter,
                                                            searchBox, panel, tabLayout, viewPager);
                                                    setContentView(this.binding.getRoot());
                                                    this.categoryAdapter = new AccountViewModel(this);
                                                    this.cityLauncher = (ActivityLauncher) v(new PickerContract(), new ClinicsHomeListener(this));
                                                    this.loadCallback = new ClinicsHomeListener(this);
                                                    // Both callbacks are created before the fillPages
                                                    // and loadClinicsBanners calls below, which pass
                                                    // them on.
                                                    this.listCallback = new ClinicsHomeListener(this);
                                                    // The city id comes from settings, matching the
                                                    // location label set a few lines later.
                                                    this.filter.setCityId(MyApp.getSetting().getSelectedCity().getId());
                                                    this.filter.setSpecialItemType(4);
                                                    // Starts as an empty adapter; loadClinicsBanners
                                                    // replaces it with one holding the stored sliders
                                                    // before the slider is given an adapter.
                                                    this.bannerAdapter = new ImageListAdapter(new ArrayList<>(), 0);
                                                    this.binding.recyclerView.setAdapter(this.clinicAdapter);
                                                    // The clinics panel starts hidden (GONE).
                                                    setButtonVisible(false);
                                                    this.binding.searchBox.setLocationText(MyApp.getSetting().getSelectedCity().getCity());
                                                    this.binding.searchBox.getLayoutLocation().setOnClickListener(new HomeClickListener(this, 0));
                                                    // The button uses a shared static click handler
                                                    // rather than a listener created for this activity.
                                                    this.binding.button.setOnClickListener(ClickHandler.CLINICS_CLICK);
                                                    this.binding.searchBox.setOnSearchClick(new ClinicsHomeListener(this));
                                                    this.binding.imgFilter.setOnClickListener(new HomeClickListener(this, 1));
                                                    this.binding.searchBox.getTxtSearch().setOnEditorActionListener(new EditorActionListener(this, 5));
                                                    // categories is still empty on a fresh create, so
                                                    // this block fills the category pager once per
                                                    // onCreate.
                                                    if (this.categories.isEmpty()) {
                                                        this.categories = GeneralCategory.toListItem(MyApp.getPreferenceStore(this).readGeneralCategories(3));
                                                        MyApp.getMessageHelper().fillPages(this.categories, this.categoryAdapter, 12, this.loadCallback);
                                                        this.binding.viewPager.setAdapter(this.categoryAdapter);
                                                        // The same 12 that is passed to fillPages decides
                                                        // tab visibility: 13 categories show the tabs, while
                                                        // 12 or fewer leave them GONE.
                                                        this.binding.tabLayout.setVisibility(this.categories.size() > 12 ? 0 : 8);
                                                        this.categoryAdapter.attachTabs(this.binding.tabLayout, this.binding.viewPager);
                                                    }
                                                    // Must run before the slider is set up, since it
                                                    // creates the bannerAdapter that is handed to the
                                                    // slider below.
                                                    loadClinicsBanners();
                                                    Slider bannerSlider = this.binding.slider;
                                                    // imageLoadingService is a static field of Slider,
                                                    // so this loader applies to every slider in the
                                                    // process; it is assigned before setAdapter here.
                                                    Slider.imageLoadingService = new SliderImageLoader(getApplicationContext(), ImageView.ScaleType.FIT_XY);
                                                    bannerSlider.setAdapter(this.bannerAdapter);
                                                    // The slide interval is set to 0 only when there is
                                                    // exactly one banner.
                                                    if (this.bannerAdapter.getItemCount() == 1) {
                                                        this.binding.slider.setInterval(0);
                                                    }
                                                    // With no stored banners the slider is hidden
                                                    // entirely (8 is GONE).
                                                    this.binding.slider.setVisibility(this.bannerAdapter.isEmpty() ? 8 : 0);
                                                    this.binding.slider.setOnSlideClickListener(new ClinicsHomeListener(this));
                                                    // Special items are requested last, after all views
                                                    // and adapters exist.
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
     * The city label is re-read from settings on every resume, so it shows the current selection
     * after another screen changes it; the filter's city id is not updated here.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.binding.searchBox.setLocationText(MyApp.getSetting().getSelectedCity().getCity());
    }

    /**
     * Sends the filter, with the city and type set in onCreate, to the special-item index API; two
     * ClinicsHomeListener instances receive the reply.
     */
    public final void observeFilter() {
        ((AppComponent) MyApp.getApiClient().component).specialItemApi.index(this, this.filter, new ClinicsHomeListener(this), new ClinicsHomeListener(this));
    }

    /**
     * Builds the banner adapter from sliders stored in preferences and creates the clinic adapter;
     * listCallback must already be set, because the adapter receives it.
     */
    public final void loadClinicsBanners() {
        this.bannerAdapter = new ImageListAdapter(MyApp.getPreferenceStore(this).readSliders(4), 0);
        this.clinicAdapter = new ItemAdapter(this, this.listCallback, 3);
    }

    /**
     * Shows or hides the whole clinics panel, not only the button: true gives VISIBLE (0), false
     * gives GONE (8).
     */
    public final void setButtonVisible(boolean visible) {
        this.binding.panel.setVisibility(visible ? 0 : 8);
    }
}
