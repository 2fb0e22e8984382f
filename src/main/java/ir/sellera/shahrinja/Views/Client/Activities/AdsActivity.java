/*
 * Shows a searchable, filterable list of ads. onCreate checks and binds the layout views, then
 * seeds one shared AdsFilter from intent extras (search text, general category, sub-category) and
 * from the city selected in settings. It wires the search box, location row, filter list, chips
 * and pull-to-refresh, and starts the first load. resetFilter, searchAds, loadAds and
 * refreshFilterChips all read or change that same filter, and loadAds always redraws the chips
 * from it before sending the ads request. resetFilter reads binding and subCategory, so it may run
 * only after both are assigned.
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
import ir.sellera.shahrinja.Models.AdsFilter;
import ir.sellera.shahrinja.Models.GeneralCategory;
import ir.sellera.shahrinja.Models.GeneralSubCategory;
import ir.sellera.shahrinja.Models.Paginate;

import java.util.ArrayList;

import unnamed.ActivityLauncher;
import unnamed.AdsBinding;
import unnamed.AdsActivityClickListener;
import unnamed.ApiClientPools;
import unnamed.SimpleBaseActivity;
import unnamed.EditorActionListener;
import unnamed.LocationResultCallback;
import unnamed.MultiTypeAdapter;
import unnamed.PickerContract;
import unnamed.SwitchingCallback;
import unnamed.ViewFinder;

public class AdsActivity extends SimpleBaseActivity {
    /**
     * Holds what registerLauncher returns when called in onCreate with a PickerContract and a
     * LocationResultCallback.
     */
    public ActivityLauncher resultLauncher;
    /**
     * Created with the activity and never replaced; each search, page reset and category choice
     * changes this one instance, which is then passed to every ads request.
     */
    public final AdsFilter filter = new AdsFilter();
    public Paginate paginate;
    /**
     * Comes from the "generalCategory" extra when present, otherwise from a freshly constructed
     * GeneralCategory; onCreate copies its id into the filter.
     */
    public GeneralCategory category;
    /**
     * Item callback created in onCreate and handed to the adapter.
     */
    public SwitchingCallback listener;
    public AdsBinding binding;
    /**
     * Follows the same extra-or-default rule with "generalSubCategory"; resetFilter reads its id,
     * so it must be set before resetFilter runs.
     */
    public GeneralSubCategory subCategory;
    /**
     * Built in onCreate from this activity and the listener, then attached to the item list.
     */
    public MultiTypeAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated detached from any parent, so the returned view is the layout root that
        // setContentView receives later.
        View view = getLayoutInflater().inflate(R.layout.activity_ads, null, false);
        // Look up every view of the layout; the first one missing is reported below
        int missingId = R.id.coordinator;
        // The coordinator and titleView are only checked for presence and are not passed to the
        // binding. As in each later step, missingId is updated before a lookup, so a null result
        // reports that view's id at the throw below.
        if ((CoordinatorLayout) ViewFinder.findChildViewById(view, R.id.coordinator) != null) {
            missingId = R.id.loading;
            Loading loading = (Loading) ViewFinder.findChildViewById(view, R.id.loading);
            if (loading != null) {
                missingId = R.id.shimmer;
                ShimmerEffect shimmer = (ShimmerEffect) ViewFinder.findChildViewById(view, R.id.shimmer);
                if (shimmer != null) {
                    // The root must be a DrawerLayout, otherwise this cast throws
                    // ClassCastException.
                    DrawerLayout drawerLayout = (DrawerLayout) view;
                    missingId = R.id.emptyResult;
                    EmptyResult emptyResult = (EmptyResult) ViewFinder.findChildViewById(view, R.id.emptyResult);
                    if (emptyResult != null) {
                        missingId = R.id.chipGroupBox;
                        ChipGroupBox filterChips = (ChipGroupBox) ViewFinder.findChildViewById(view, R.id.chipGroupBox);
                        if (filterChips != null) {
                            missingId = R.id.filterList;
                            FilterListView filterList = (FilterListView) ViewFinder.findChildViewById(view, R.id.filterList);
                            if (filterList != null) {
                                missingId = R.id.filterButton;
                                ImageView filterButton = (ImageView) ViewFinder.findChildViewById(view, R.id.filterButton);
                                if (filterButton != null) {
                                    missingId = R.id.titleView;
                                    if ((TextView) ViewFinder.findChildViewById(view, R.id.titleView) != null) {
                                        missingId = R.id.itemsList;
                                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.itemsList);
                                        if (recyclerView != null) {
                                            missingId = R.id.searchBox;
                                            SearchBox searchBox = (SearchBox) ViewFinder.findChildViewById(view, R.id.searchBox);
                                            if (searchBox != null) {
                                                missingId = R.id.swipeRefresh;
                                                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(view,
                                                        R.id.swipeRefresh);
                                                if (swipeRefresh != null) {
                                                    // From here on the activity uses the binding's
                                                    // fields rather than these locals.
                                                    binding = new AdsBinding(drawerLayout, loading, shimmer,
                                                            emptyResult, filterChips, filterList, filterButton,
                                                            recyclerView, searchBox, swipeRefresh, 0);
                                                    setContentView(binding.getRoot());
                                                    // When the "searchText" extra is absent, the empty
                                                    // string is used, so this line never leaves the
                                                    // filter with a null search text.
                                                    filter.setTextSearch(getIntent().hasExtra("searchText") ?
                                                            getIntent().getStringExtra("searchText") : "");
                                                    category = getIntent().hasExtra("generalCategory") ?
                                                            (GeneralCategory) MyApp.getMessageHelper()
                                                                    .readExtra(this, "generalCategory") :
                                                            new GeneralCategory();
                                                    subCategory = getIntent().hasExtra("generalSubCategory") ?
                                                            (GeneralSubCategory) MyApp.getMessageHelper()
                                                                    .readExtra(this, "generalSubCategory") :
                                                            new GeneralSubCategory();
                                                    // This must follow the category assignment above;
                                                    // without the extra, the id comes from a default
                                                    // GeneralCategory.
                                                    filter.setGeneralCategoryId(category.getId());
                                                    listener = new SwitchingCallback(this, 0);
                                                    resultLauncher = (ActivityLauncher) registerLauncher(
                                                            new PickerContract(), new LocationResultCallback(this, 9));
                                                    // The location label and the filter's city id both
                                                    // come from the city selected in settings, so the
                                                    // first request carries that city's id.
                                                    binding.searchBox.setLocationText(
                                                            MyApp.getSetting().getSelectedCity().getCity());
                                                    filter.setCityId(MyApp.getSetting().getSelectedCity().getId());
                                                    // The integer given to AdsActivityClickListener
                                                    // tells the three click targets apart: 2 for the
                                                    // location row, 0 for the filter button and 1 for
                                                    // the search box.
                                                    binding.searchBox.getLayoutLocation()
                                                            .setOnClickListener(new AdsActivityClickListener(this, 2));
                                                    // Puts the filter on its first page, writes its
                                                    // search text back into the search box and copies
                                                    // the sub-category id. It runs here because binding
                                                    // and subCategory are both set by now.
                                                    resetFilter();
                                                    // A span count of 1 lays the items out in a single
                                                    // column.
                                                    binding.recyclerView.setLayoutManager(
                                                            new GridLayoutManager(this, 1));
                                                    adapter = new MultiTypeAdapter(this, listener, 0);
                                                    binding.recyclerView.addItemDecoration(
                                                            MyApp.getMessageHelper().createDecoration(this,
                                                                    binding.recyclerView.getContext()));
                                                    binding.recyclerView.setAdapter(adapter);
                                                    // Pull-to-refresh, the filter list, the search
                                                    // button and chip removal each get their own
                                                    // AdsListCallback instance.
                                                    binding.swipeRefresh.setOnRefreshListener(
                                                            new AdsListCallback(this));
                                                    binding.filterButton.setOnClickListener(
                                                            new AdsActivityClickListener(this, 0));
                                                    binding.filterList.getAdapter().callback =
                                                            new AdsListCallback(this);
                                                    binding.searchBox.setOnClickListener(
                                                            new AdsActivityClickListener(this, 1));
                                                    binding.searchBox.setOnSearchClick(new AdsListCallback(this));
                                                    binding.searchBox.getTxtSearch().setOnEditorActionListener(
                                                            new EditorActionListener(this, 0));
                                                    // The chips start hidden; refreshFilterChips, called
                                                    // from loadAds, shows them again whenever the filter
                                                    // lists any entries.
                                                    binding.filterChips.setVisibility(View.GONE);
                                                    binding.filterChips.setItemRemoveListener(
                                                            new AdsListCallback(this));
                                                    // Filter items saved in the preference store under 0
                                                    // are combined with the current general category id
                                                    // to build the filter list, and the list is then
                                                    // scrolled so the selected entry is on screen.
                                                    ArrayList storedList =
                                                            MyApp.getPreferenceStore(this).getFilterItems(0);
                                                    binding.filterList.setFilterList(MyApp.getMessageHelper()
                                                            .buildFilterList(storedList,
                                                                    filter.getGeneralCategoryId()));
                                                    binding.filterList.getRecyclerView()
                                                            .scrollToPosition(binding.filterList.getSelectedPosition());
                                                    // The first request goes out with the filter as
                                                    // seeded above: first page, search text, category,
                                                    // sub-category and city.
                                                    loadAds();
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
        // This is reached only when a lookup returned null; the message ends with the full
        // resource name of the first missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Used during setup to put paging back to page one and sync the search box and sub-category
     * with the filter. The search box is written from the filter, not read, so any text the user
     * typed is replaced.
     */
    public final void resetFilter() {
        filter.setFirstPage();
        binding.searchBox.setText(filter.getTextSearch());
        filter.setGeneralSubCategoryId(subCategory.getId());
    }

    /**
     * Every load redraws the chips, hides the empty view and shows the loading indicator. The
     * shimmer starts only when the filter is on its first page, so later pages show just the
     * loading view. Two separate AdsListCallback instances fill the request's two callback
     * arguments.
     */
    public final void loadAds() {
        refreshFilterChips();
        binding.emptyResult.show(false);
        binding.loading.show();
        if (filter.isFirstPage()) binding.shimmer.startShimmer();
        ((ApiClientPools) MyApp.getInstance().apiClient).adsApi.getAds(this, filter, new AdsListCallback(this),
                new AdsListCallback(this));
    }

    /**
     * Declared final without an initializer, so the language requires the static block below to
     * assign it exactly once; it gets 0.
     */
    public static final int initialValue;

    static {
        initialValue = 0;
    }

    /**
     * Starts a new search from page one using the text now in the search box, calls setSearchFocus
     * with false on the search field, and loads. The chips are refreshed here and again inside
     * loadAds.
     */
    public final void searchAds() {
        filter.setFirstPage();
        filter.setTextSearch(binding.searchBox.getText());
        refreshFilterChips();
        MyApp.getMessageHelper().setSearchFocus(this, binding.searchBox.getTxtSearch(), false);
        loadAds();
    }

    /**
     * Removes every chip view first, so chips are never duplicated, then rebuilds them from the
     * filter's current list. The box is visible only for a non-empty list: a size of 0 gives GONE,
     * and a size of 3 gives VISIBLE.
     */
    public final void refreshFilterChips() {
        binding.filterChips.getValueControl().removeAllViews();
        binding.filterChips.setFilterList(filter.getFilterList());
        binding.filterChips.setVisibility(binding.filterChips.getFilterList().size() > 0 ?
                View.VISIBLE : View.GONE);
    }
}
