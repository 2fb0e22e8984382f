/*
 * Requests a list of experts narrowed by city, general category, sub-category and search text, and
 * shows the list in a RecyclerView. onCreate checks and binds the required views, fills one shared
 * ExpertFilter from the launching intent and the selected city, and wires the search box, filter
 * button, chip group, category strip and pull-to-refresh to listeners. It then calls loadExperts,
 * which redraws the active-filter chips, shows the loading views and sends the filter to the
 * expert API. submitSearch and resetFilters both return the filter to its first page, and only
 * submitSearch also starts a load. Because every request reads the same filter object, its current
 * fields decide what each load asks for.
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
import ir.sellera.shahrinja.Models.ExpertFilter;
import ir.sellera.shahrinja.Models.GeneralCategory;
import ir.sellera.shahrinja.Models.GeneralSubCategory;
import ir.sellera.shahrinja.Models.Paginate;

import java.util.ArrayList;

import unnamed.ActivityLauncher;
import unnamed.AppComponent;
import unnamed.BaseActivity;
import unnamed.ClientExpertsBinding;
import unnamed.EditorActionListener;
import unnamed.ExpertsActivityClickListener;
import unnamed.MultiTypeAdapter;
import unnamed.PickerContract;
import unnamed.ResultCallbackDispatcher;
import unnamed.SwitchingCallback;
import unnamed.ViewFinder;

public class ExpertsActivity extends BaseActivity
{
    public ClientExpertsBinding binding;
    public Paginate pagination;
    /**
     * Attached to the list in onCreate; it is created after itemCallback, which it receives.
     */
    public MultiTypeAdapter expertAdapter;
    public SwitchingCallback itemCallback;
    /**
     * Result launcher registered once in onCreate; its results go to the ResultCallbackDispatcher
     * registered with it.
     */
    public ActivityLauncher activityLauncher;
    /**
     * Taken from the intent when the extra is present; otherwise a new instance is used, so later
     * getId calls have an object to work on.
     */
    public GeneralCategory generalCategory;
    public GeneralSubCategory generalSubCategory;
    /**
     * A single filter reused for every request; it is final, so searches and paging change its
     * fields rather than replace it.
     */
    public final ExpertFilter filter = new ExpertFilter();

    /**
     * Prepares the screen for a new request and sends the filter to getExperts, with two separate
     * ExpertsListener instances. Old chip views are removed before the filter list is set, so
     * chips from an earlier call are not left behind.
     */
    public final void loadExperts(){
        binding.chipGroup.getValueControl().removeAllViews();
        binding.chipGroup.setFilterList(filter.getFilterList());
        // The chip group shows only when the filter list is not empty: no active filters gives
        // GONE, one or more gives VISIBLE.
        binding.chipGroup.setVisibility(binding.chipGroup.getFilterList().size() > 0 ?
                View.VISIBLE : View.GONE);
        // The empty-result panel is hidden before each request, so an earlier empty state does not
        // stay up during loading.
        binding.emptyResult.setContainerVisible(false);
        binding.loading.show();
        // Only a first-page request starts the shimmer; a later page shows just the loading view.
        if (filter.isFirstPage())
            binding.shimmer.startShimmer();
        ((AppComponent) MyApp.getApiClient().service).expertApi.getExperts(this, filter,
                new ExpertsListener(this),
                new ExpertsListener(this)
        );
    }

    /**
     * Builds the binding, seeds the filter and attaches listeners before the first load; a missing
     * view ends in a NullPointerException naming it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_experts, null, false);
        // Each required child view is looked up in turn; the id of the first missing one is reported
        int id = R.id.coordinator;
        // The coordinator and the title view are only checked for presence; neither is kept.
        if ((CoordinatorLayout) ViewFinder.find(view, R.id.coordinator) != null) {
            id = R.id.loading;
            Loading loading = (Loading) ViewFinder.find(view, R.id.loading);
            if (loading != null) {
                id = R.id.shimmer;
                ShimmerEffect shimmer = (ShimmerEffect) ViewFinder.find(view, R.id.shimmer);
                if (shimmer != null) {
                    // Casting the inflated root requires the layout's top element to be a
                    // DrawerLayout.
                    DrawerLayout root = (DrawerLayout) view;
                    id = R.id.emptyResult;
                    EmptyResult emptyResult = (EmptyResult) ViewFinder.find(view, R.id.emptyResult);
                    if (emptyResult != null) {
                        id = R.id.chipGroupBox;
                        ChipGroupBox chipGroup = (ChipGroupBox) ViewFinder.find(view, R.id.chipGroupBox);
                        if (chipGroup != null) {
                            id = R.id.filterList;
                            FilterListView filterList = (FilterListView) ViewFinder.find(view, R.id.filterList);
                            if (filterList != null) {
                                id = R.id.filterButton;
                                ImageView imageView = (ImageView) ViewFinder.find(view, R.id.filterButton);
                                if (imageView != null) {
                                    id = R.id.titleView;
                                    if ((TextView) ViewFinder.find(view, R.id.titleView) != null) {
                                        id = R.id.itemsList;
                                        RecyclerView recyclerView = (RecyclerView) ViewFinder.find(view, R.id.itemsList);
                                        if (recyclerView != null) {
                                            id = R.id.searchBox;
                                            SearchBox searchBox = (SearchBox) ViewFinder.find(view, R.id.searchBox);
                                            if (searchBox != null) {
                                                id = R.id.swipeRefresh;
                                                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.find(view,
                                                        R.id.swipeRefresh);
                                                if (swipeRefresh != null) {
                                                    setContentView((binding = new ClientExpertsBinding(root, loading, shimmer,
                                                            emptyResult, chipGroup, filterList, imageView, recyclerView,
                                                            searchBox, swipeRefresh, 2)).getRoot());
                                                    // Search text defaults to an empty string when the
                                                    // intent has no searchText extra.
                                                    filter.setTextSearch(getIntent().hasExtra("searchText") ? getIntent().getStringExtra("searchText") : "");
                                                    // Category and sub-category come from serialized
                                                    // extras only when the intent has the key; otherwise
                                                    // fresh instances are used.
                                                    generalCategory = getIntent().hasExtra("generalCategory") ? (GeneralCategory)
                                                            MyApp.getMessageHelper().getSerialized(this, "generalCategory")
                                                            : new GeneralCategory();
                                                    generalSubCategory = getIntent().hasExtra("generalSubCategory") ? (GeneralSubCategory)
                                                            MyApp.getMessageHelper().getSerialized(this, "generalSubCategory")
                                                            : new GeneralSubCategory();
                                                    // This id is set before the category strip is built,
                                                    // because the stored categories below are filtered
                                                    // with this same id.
                                                    filter.setGeneralCategoryId(generalCategory.getId());
                                                    itemCallback = new SwitchingCallback(this, 5);
                                                    activityLauncher = (ActivityLauncher) registerForResult(new PickerContract()
                                                            , new ResultCallbackDispatcher(this, 11));
                                                    // The location label and the filter's city id both
                                                    // come from the currently selected city, so the
                                                    // first request is limited to that city.
                                                    binding.searchBox.setLocationText(MyApp.getSetting().getSelectedCity().getCity());
                                                    filter.setCityId(MyApp.getSetting().getSelectedCity().getId());
                                                    // Tapping the location area uses click-listener
                                                    // index 2; the filter button and search box use 0
                                                    // and 1 further down.
                                                    binding.searchBox.getLayoutLocation().setOnClickListener(new ExpertsActivityClickListener(this, 2));
                                                    // Needs binding and generalSubCategory already set;
                                                    // it only edits the filter and the search box, and
                                                    // the request waits for loadExperts at the end.
                                                    resetFilters();
                                                    // A grid with span count 1 lays the items out in a
                                                    // single column.
                                                    binding.recyclerView.setLayoutManager(new GridLayoutManager(this , 1));
                                                    expertAdapter = new MultiTypeAdapter(this, itemCallback, 8);
                                                    binding.recyclerView.addItemDecoration(MyApp.getMessageHelper().getItemDecoration(this
                                                            , binding.recyclerView.getContext()));
                                                    binding.recyclerView.setAdapter(expertAdapter);
                                                    // Pull-to-refresh, the category strip, the search
                                                    // button and chip removal each get their own
                                                    // ExpertsListener bound to this activity.
                                                    binding.swipeRefresh.setOnRefreshListener(new ExpertsListener(this));
                                                    binding.imageView.setOnClickListener(new ExpertsActivityClickListener(this, 0));
                                                    binding.filterList.getAdapter().listener = new ExpertsListener(this);
                                                    binding.searchBox.setOnClickListener(new ExpertsActivityClickListener(this, 1));
                                                    binding.searchBox.setOnSearchClick(new ExpertsListener(this));
                                                    // The keyboard action on the search field goes to
                                                    // EditorActionListener with index 6.
                                                    binding.searchBox.getTxtSearch().setOnEditorActionListener(new EditorActionListener(this, 6));
                                                    // Hidden here; loadExperts then sets the visibility
                                                    // from the filter list.
                                                    binding.chipGroup.setVisibility(View.GONE);
                                                    binding.chipGroup.setItemRemoveListener(new ExpertsListener(this));
                                                    // Categories stored under 1 are narrowed by
                                                    // filterCategories using the current category id,
                                                    // and the strip scrolls to its selected position so
                                                    // that entry is in view.
                                                    ArrayList<GeneralCategory> dbCategories = MyApp.getPreferenceStore(this)
                                                            .getCategories(1);
                                                    binding.filterList.setFilterList(MyApp.getMessageHelper().filterCategories(dbCategories
                                                            , filter.getGeneralCategoryId()));
                                                    binding.filterList.getRecyclerView().scrollToPosition(binding.filterList.getSelectedPosition());
                                                    // The first load comes last, after every adapter and
                                                    // listener has been attached.
                                                    loadExperts();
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
        // Reached only when a lookup returned null; the message names the first missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the filter to the first page, reapplies the sub-category id and writes the filter's
     * search text back into the box; it starts no request.
     */
    public final void resetFilters(){
        filter.setFirstPage();
        filter.setGeneralSubCategoryId(generalSubCategory.getId());
        binding.searchBox.setText(filter.getTextSearch());
    }

    /**
     * Restarts paging at the first page, takes the box text as the new search text, hides the
     * keyboard and reloads; because the page is now the first, loadExperts also starts the
     * shimmer.
     */
    public final void submitSearch(){
        filter.setFirstPage();
        filter.setTextSearch(binding.searchBox.getText());
        MyApp.getMessageHelper().hideKeyboard(this, binding.searchBox.getTxtSearch(), false);
        loadExperts();
    }

    public static final int INITIAL_STATE = 0;
}
