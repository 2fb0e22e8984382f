/*
 * Lists clinics filtered by category, subcategory, search text and the selected city, and reloads
 * them through one shared ClinicFilter. onCreate checks and binds the layout, fills the filter
 * from intent extras and settings, wires the search, category, refresh and chip listeners, then
 * calls loadClinics. loadClinics redraws the active-filter chips, shows progress views and posts
 * the filter as JSON to the clinic index API, with ClinicsCallback instances handling the reply.
 * Actions that change the query, such as onSearchSubmit, reset the filter to its first page before
 * reloading, so results restart from the top.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.karumi.dexter.R;

import ir.sellera.devtools.Views.ChipGroupBox;
import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.FilterListView;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.SearchBox;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.ClinicFilter;
import ir.sellera.shahrinja.Models.GeneralCategory;
import ir.sellera.shahrinja.Models.GeneralSubCategory;
import ir.sellera.shahrinja.Models.Paginate;

import java.util.ArrayList;

import unnamed.ActivityLauncher;
import unnamed.AdsBinding;
import unnamed.ApiRequester;
import unnamed.AppComponent;
import unnamed.SimpleBaseActivity;
import unnamed.ClickListener;
import unnamed.EditorActionListener;
import unnamed.LauncherCallback;
import unnamed.MultiTypeAdapter;
import unnamed.PickerContract;
import unnamed.SwitchingCallback;
import unnamed.ViewFinder;

public class ClinicsActivity extends SimpleBaseActivity {
    public static final int INITIAL_STATE = 0;
    /**
     * Built in onCreate with loadCallback and set on the items RecyclerView.
     */
    public MultiTypeAdapter adapter;
    /**
     * Holds the views found in onCreate; every other method reads views through it, so none of
     * them may run before onCreate assigns it.
     */
    public AdsBinding binding;
    /**
     * Created before the adapter because the adapter constructor receives it.
     */
    public SwitchingCallback loadCallback;
    public ActivityLauncher cityLauncher;
    /**
     * Category and subcategory come from the caller when the intent carries them, or are fresh
     * default objects otherwise; their ids go into clinicFilter.
     */
    public GeneralCategory generalCategory;
    public GeneralSubCategory generalSubCategory;
    public Paginate paginate;
    /**
     * The screen's single query object: onCreate and the search handlers change it, and
     * loadClinics sends it on every request, so page, text, category and city carry over between
     * loads.
     */
    public final ClinicFilter clinicFilter = new ClinicFilter();

    /**
     * Views are looked up one by one in a fixed order; setup happens only when every lookup
     * succeeds, otherwise control falls through to the exception at the end.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, so the root can be passed to setContentView
        // directly.
        View view = getLayoutInflater().inflate(R.layout.activity_clinics, null, false);
        // Look up every required view; the id of the first missing one is reported below.
        int id = R.id.coordinator;
        if ((CoordinatorLayout) ViewFinder.findChildViewById(view, R.id.coordinator) != null) {
            id = R.id.loading;
            Loading loading = (Loading) ViewFinder.findChildViewById(view, R.id.loading);
            if (loading != null) {
                id = R.id.shimmer;
                ShimmerEffect shimmer = (ShimmerEffect) ViewFinder.findChildViewById(view, R.id.shimmer);
                if (shimmer != null) {
                    // The layout root is assumed to be a DrawerLayout; any other root type would
                    // throw ClassCastException here.
                    DrawerLayout root = (DrawerLayout) view;
                    id = R.id.emptyResult;
                    EmptyResult emptyResult = (EmptyResult) ViewFinder.findChildViewById(view, R.id.emptyResult);
                    if (emptyResult != null) {
                        id = R.id.chipGroupBox;
                        ChipGroupBox chipGroup = (ChipGroupBox) ViewFinder.findChildViewById(view, R.id.chipGroupBox);
                        if (chipGroup != null) {
                            id = R.id.filterList;
                            FilterListView filterList = (FilterListView) ViewFinder.findChildViewById(view, R.id.filterList);
                            if (filterList != null) {
                                id = R.id.filterButton;
                                ImageView imgFilter = (ImageView) ViewFinder.findChildViewById(view, R.id.filterButton);
                                if (imgFilter != null) {
                                    id = R.id.titleView;
                                    if ((TextView) ViewFinder.findChildViewById(view, R.id.titleView) != null) {
                                        id = R.id.itemsList;
                                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.itemsList);
                                        if (recyclerView != null) {
                                            id = R.id.searchBox;
                                            SearchBox searchBox = (SearchBox) ViewFinder.findChildViewById(view, R.id.searchBox);
                                            if (searchBox != null) {
                                                id = R.id.swipeRefresh;
                                                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.swipeRefresh);
                                                if (swipeRefresh != null) {
                                                    this.binding = new AdsBinding(root, loading, shimmer, emptyResult, chipGroup,
                                                            filterList, imgFilter, recyclerView, searchBox, swipeRefresh, 1);
                                                    setContentView(this.binding.getRoot());
                                                    // Without a "searchText" extra the search text is an
                                                    // empty string rather than null.
                                                    this.clinicFilter.setTextSearch(getIntent().hasExtra("searchText") ? getIntent().getStringExtra("searchText") : "");
                                                    // readExtra is called only when the extra exists;
                                                    // otherwise a new default object is used, so the
                                                    // getId calls below always have an object to call
                                                    // on.
                                                    this.generalCategory = getIntent().hasExtra("generalCategory") ? (GeneralCategory) MyApp.getMessageHelper().readExtra(this, "generalCategory") : new GeneralCategory();
                                                    this.generalSubCategory = getIntent().hasExtra("generalSubCategory") ? (GeneralSubCategory) MyApp.getMessageHelper().readExtra(this, "generalSubCategory") : new GeneralSubCategory();
                                                    // The category id must be in the filter before
                                                    // toFilterList runs, because that call receives it
                                                    // when building the category strip.
                                                    this.clinicFilter.setGeneralCategoryId(this.generalCategory.getId());
                                                    this.loadCallback = new SwitchingCallback(this, 4);
                                                    this.cityLauncher = (ActivityLauncher) v(new PickerContract(), new LauncherCallback(this, 10));
                                                    // The location label and the filter's city id both
                                                    // come from the same selected city in settings, so
                                                    // the label and the query match.
                                                    this.binding.searchBox.setLocationText(MyApp.getSetting().getSelectedCity().getCity());
                                                    this.clinicFilter.setCityId(MyApp.getSetting().getSelectedCity().getId());
                                                    this.binding.searchBox.getLayoutLocation().setOnClickListener(new ClickListener(this, 0));
                                                    // Must follow the search-text and subcategory
                                                    // assignments above: it copies the subcategory id
                                                    // into the filter and puts the filter's text into
                                                    // the search box.
                                                    applyInitialFilter();
                                                    // A span count of 1 makes the grid a single-column
                                                    // list.
                                                    this.binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
                                                    this.adapter = new MultiTypeAdapter(this, this.loadCallback, 7);
                                                    this.binding.recyclerView.addItemDecoration(MyApp.getMessageHelper().getDivider(this, this.binding.recyclerView.getContext()));
                                                    this.binding.recyclerView.setAdapter(this.adapter);
                                                    // ClinicsCallback instances serve the refresh
                                                    // gesture, category-strip clicks, the search button,
                                                    // chip removal and the API reply alike.
                                                    this.binding.swipeRefresh.setOnRefreshListener(new ClinicsCallback(this));
                                                    this.binding.imgFilter.setOnClickListener(new ClickListener(this, 1));
                                                    this.binding.filterList.getAdapter().itemClickListener = new ClinicsCallback(this);
                                                    this.binding.searchBox.setOnClickListener(new ClickListener(this, 2));
                                                    this.binding.searchBox.setOnSearchClick(new ClinicsCallback(this));
                                                    this.binding.searchBox.getTxtSearch().setOnEditorActionListener(new EditorActionListener(this, 4));
                                                    // Chips start GONE (8); loadClinics shows them again
                                                    // only when the filter has active entries.
                                                    this.binding.chipGroup.setVisibility(8);
                                                    this.binding.chipGroup.setItemRemoveListener(new ClinicsCallback(this));
                                                    // Categories are read from the local preference
                                                    // store, not from the network.
                                                    ArrayList readListGeneralCategory = MyApp.getPreferenceStore(this).readGeneralCategories(3);
                                                    this.binding.filterList.setFilterList(MyApp.getMessageHelper().toFilterList(readListGeneralCategory, this.clinicFilter.getGeneralCategoryId()));
                                                    // Scrolls the category strip to the selected entry,
                                                    // so a preselected category is visible even when it
                                                    // sits far along the strip.
                                                    this.binding.filterList.getRecyclerView().scrollToPosition(this.binding.filterList.getSelectedPosition());
                                                    // The first request is sent only after the adapter
                                                    // and every listener exist, so the reply has views
                                                    // and callbacks to update.
                                                    loadClinics();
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
        // getResourceName turns the numeric id into its readable package:type/name form for the
        // exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Resets paging and reapplies the caller's subcategory; it needs binding and
     * generalSubCategory, so it must run after both are assigned in onCreate.
     */
    public final void applyInitialFilter() {
        this.clinicFilter.setFirstPage();
        this.clinicFilter.setGeneralSubCategoryId(this.generalSubCategory.getId());
        this.binding.searchBox.setText(this.clinicFilter.getTextSearch());
    }

    /**
     * Serves the first page and later pages alike: chips, empty view and loading indicator are
     * refreshed every time, while the shimmer appears only for the first page.
     */
    public final void loadClinics() {
        // Old chip views are removed first so chips from the previous query are not left beside
        // the new ones.
        this.binding.chipGroup.getValueControl().removeAllViews();
        this.binding.chipGroup.setFilterList(this.clinicFilter.getFilterList());
        ChipGroupBox chipGroup = this.binding.chipGroup;
        // 0 is VISIBLE and 8 is GONE: a non-empty filter list shows the group, an empty one hides
        // it.
        chipGroup.setVisibility(chipGroup.getFilterList().size() > 0 ? 0 : 8);
        // Any earlier empty-result message is hidden before the new request starts.
        this.binding.emptyResult.show(false);
        this.binding.loading.show();
        if (this.clinicFilter.isFirstPage()) {
            this.binding.shimmer.show();
        }
        // The requester comes from the app-wide API component; the cast assumes that component is
        // an AppComponent.
        ApiRequester requester = ((AppComponent) MyApp.getApiClient().component).clinicApi;
        ClinicFilter clinicFilter = this.clinicFilter;
        // The current filter is sent as JSON to the clinic index endpoint; two ClinicsCallback
        // instances are passed to handle the reply.
        requester.post(this, "https://cityapp.example/api/client/v1/clinic/index", clinicFilter.toJSONObject(), new ClinicsCallback(this), new ClinicsCallback(this));
    }

    /**
     * Applies the typed search text: the page resets first so results start from page one, the
     * keyboard is hidden, then the list reloads.
     */
    public final void onSearchSubmit() {
        this.clinicFilter.setFirstPage();
        this.clinicFilter.setTextSearch(this.binding.searchBox.getText());
        MyApp.getMessageHelper().setKeyboard(this, this.binding.searchBox.getTxtSearch(), false);
        loadClinics();
    }
}
