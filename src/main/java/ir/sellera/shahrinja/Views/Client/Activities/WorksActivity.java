/*
 * Lists works in a paged, filterable single-column grid. onCreate binds the required views or
 * throws with the first missing id. It then seeds the WorkFilter from the "searchText",
 * "generalCategory" and "generalSubCategory" extras and the selected city, wires the search,
 * filter, refresh and chip listeners, and makes the first loadWorks call. loadWorks rebuilds the
 * filter chips and posts the filter JSON to the index endpoint, and WorksCallbacks receives the
 * outcome. searchWorks restarts from the first page with the typed text, and resetFilter returns
 * to page one without reloading. Binding, adapter and filter are public so those callback classes
 * can share them.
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
import ir.sellera.shahrinja.Models.GeneralCategory;
import ir.sellera.shahrinja.Models.GeneralSubCategory;
import ir.sellera.shahrinja.Models.Paginate;
import ir.sellera.shahrinja.Models.WorkFilter;

import unnamed.ActivityLauncher;
import unnamed.ActivityResultCallback;
import unnamed.ApiClientPools;
import unnamed.AdsBinding;
import unnamed.SimpleBaseActivity;
import unnamed.EditorActionListener;
import unnamed.MultiTypeAdapter;
import unnamed.PickerContract;
import unnamed.SwitchingCallback;
import unnamed.ViewFinder;
import unnamed.WorksClickListener;

public class WorksActivity extends SimpleBaseActivity {
    /**
     * Built with code 3 and holds the ten views found in onCreate.
     */
    public AdsBinding binding;
    public MultiTypeAdapter adapter;
    public Paginate paginate;
    /**
     * Passed to the adapter so item events reach this activity through SwitchingCallback code 6.
     */
    public SwitchingCallback itemListener;
    /**
     * Final and mutated in place by setters; each request serializes its current state.
     */
    public final WorkFilter filter = new WorkFilter();
    public GeneralCategory generalCategory;
    public GeneralSubCategory generalSubCategory;
    /**
     * Registered in onCreate; results arrive through ActivityResultCallback code 12.
     */
    public ActivityLauncher filterLauncher;
    public static final int NO_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(ir.sellera.shahrinja.R.layout.activity_works, null, false);
        // Required views are looked up in order; the id of the first missing one is reported
        int missingId;
        lookup:
        {
            missingId = R.id.coordinator;
            if ((CoordinatorLayout) ViewFinder.findChildViewById(root, R.id.coordinator) == null) break lookup;
            missingId = ir.sellera.shahrinja.R.id.loading;
            Loading loadingView = (Loading) ViewFinder.findChildViewById(root, ir.sellera.shahrinja.R.id.loading);
            if (loadingView == null) break lookup;
            missingId = ir.sellera.shahrinja.R.id.shimmer;
            ShimmerEffect shimmerEffect = (ShimmerEffect) ViewFinder.findChildViewById(root, ir.sellera.shahrinja.R.id.shimmer);
            if (shimmerEffect == null) break lookup;
            // The layout's root must be a DrawerLayout for this cast to succeed.
            DrawerLayout drawerLayout = (DrawerLayout) root;
            missingId = ir.sellera.shahrinja.R.id.emptyResult;
            EmptyResult emptyResult = (EmptyResult) ViewFinder.findChildViewById(root, ir.sellera.shahrinja.R.id.emptyResult);
            if (emptyResult == null) break lookup;
            missingId = ir.sellera.shahrinja.R.id.chipGroupBox;
            ChipGroupBox chipGroup = (ChipGroupBox) ViewFinder.findChildViewById(root, ir.sellera.shahrinja.R.id.chipGroupBox);
            if (chipGroup == null) break lookup;
            missingId = ir.sellera.shahrinja.R.id.filterList;
            FilterListView filterList = (FilterListView) ViewFinder.findChildViewById(root, ir.sellera.shahrinja.R.id.filterList);
            if (filterList == null) break lookup;
            missingId = ir.sellera.shahrinja.R.id.filterButton;
            ImageView imageButton = (ImageView) ViewFinder.findChildViewById(root, ir.sellera.shahrinja.R.id.filterButton);
            if (imageButton == null) break lookup;
            missingId = ir.sellera.shahrinja.R.id.titleView;
            if ((TextView) ViewFinder.findChildViewById(root, ir.sellera.shahrinja.R.id.titleView) == null) break lookup;
            missingId = ir.sellera.shahrinja.R.id.itemsList;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(root, ir.sellera.shahrinja.R.id.itemsList);
            if (recyclerView == null) break lookup;
            missingId = ir.sellera.shahrinja.R.id.searchBox;
            SearchBox searchBox = (SearchBox) ViewFinder.findChildViewById(root, ir.sellera.shahrinja.R.id.searchBox);
            if (searchBox == null) break lookup;
            missingId = ir.sellera.shahrinja.R.id.swipeRefresh;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(root, ir.sellera.shahrinja.R.id.swipeRefresh);
            if (refreshLayout == null) break lookup;

            // The binding is assigned inside the call, so it is set before any line below uses it.
            setContentView((binding = new AdsBinding(drawerLayout, loadingView, shimmerEffect, emptyResult,
                    chipGroup, filterList, imageButton, recyclerView, searchBox, refreshLayout, 3)).getRoot());
            // A missing "searchText" extra yields an empty search string rather than null.
            filter.setTextSearch(getIntent().hasExtra("searchText") ? getIntent().getStringExtra("searchText") : "");
            // Missing category extras fall back to fresh default objects, so the getId calls below
            // always have an object to read.
            generalCategory = getIntent().hasExtra("generalCategory") ? (GeneralCategory) MyApp.getMessageHelper().readExtra(WorksActivity.this, "generalCategory") : new GeneralCategory();
            generalSubCategory = getIntent().hasExtra("generalSubCategory") ? (GeneralSubCategory) MyApp.getMessageHelper().readExtra(WorksActivity.this, "generalSubCategory") : new GeneralSubCategory();
            filter.setGeneralCategoryId(generalCategory.getId());
            itemListener = new SwitchingCallback(this, 6);

            filterLauncher = (ActivityLauncher) registerForResult(new PickerContract(), new ActivityResultCallback(this, 12));

            // The location label and the filter's city id both come from the same selected-city
            // setting.
            binding.searchBox.setLocationText(MyApp.getSetting().getSelectedCity().getCity());
            filter.setCityId(MyApp.getSetting().getSelectedCity().getId());
            binding.searchBox.getLayoutLocation().setOnClickListener(new WorksClickListener(this, NO_VALUE));

            // Must run after the binding and generalSubCategory are set, since it writes the
            // search box and reads the subcategory id.
            resetFilter();

            // A span count of 1 gives a single column.
            binding.recyclerView.setLayoutManager(new GridLayoutManager(WorksActivity.this, 1));
            adapter = new MultiTypeAdapter(WorksActivity.this, itemListener, 13);
            binding.recyclerView.addItemDecoration(MyApp.getMessageHelper().createDecoration(WorksActivity.this, binding.recyclerView.getContext()));
            binding.recyclerView.setAdapter(adapter);

            // Refresh, filter-list selection, search click and chip removal each get their own
            // WorksCallbacks instance.
            binding.refreshLayout.setOnRefreshListener(new WorksCallbacks(this));

            binding.imageButton.setOnClickListener(new WorksClickListener(this, 1));

            binding.filterList.getAdapter().listener = new WorksCallbacks(this);
            binding.searchBox.setOnClickListener(new WorksClickListener(this, 2));
            binding.searchBox.setOnSearchClick(new WorksCallbacks(this));
            binding.searchBox.getTxtSearch().setOnEditorActionListener(new EditorActionListener(this, 10));
            // Chips start hidden; refreshFilterChips shows them once the filter reports any
            // entries.
            binding.chipGroup.setVisibility(View.GONE);
            binding.chipGroup.setItemRemoveListener(new WorksCallbacks(this));

            // Shows stored categories of type 2 narrowed to the current general category, then
            // scrolls so the selected entry is in view.
            binding.filterList.setFilterList(MyApp.getMessageHelper().filterByCategory(MyApp.getPreferenceStore(WorksActivity.this).getCategories(2), filter.getGeneralCategoryId()));
            binding.filterList.getRecyclerView().scrollToPosition(binding.filterList.getSelectedPosition());
            loadWorks();
            return;
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Refreshes the chips first so they match the filter being sent. The shimmer starts only on
     * the first page, so later pages show only the loading view. Both callback arguments are
     * separate WorksCallbacks instances.
     */
    public final void loadWorks() {
        refreshFilterChips();

        binding.emptyResult.setContainerVisible(false);
        binding.loadingView.show();
        if (filter.isFirstPage())
            binding.shimmerEffect.startShimmer();

        ((ApiClientPools) MyApp.getApiClient().pools).fenceSet.sendJsonWithFiles(
                WorksActivity.this,
                "https://api.example/api/client/v1/work/index",
                filter.toJSONObject(),
                new WorksCallbacks(this),
                new WorksCallbacks(this));
    }

    /**
     * Resets to the first page before taking the new text, so results for a new query start from
     * page one. The keyboard is hidden before the request goes out.
     */
    public final void searchWorks() {
        filter.setFirstPage();
        filter.setTextSearch(binding.searchBox.getText());
        refreshFilterChips();
        MyApp.getMessageHelper().hideKeyboard(WorksActivity.this, binding.searchBox.getTxtSearch(), false);
        loadWorks();
    }

    /**
     * Removes existing chip views first so repeated calls do not stack duplicates. Visibility
     * follows the list size: 0 entries hides the group, 2 entries shows it.
     */
    public final void refreshFilterChips() {
        binding.chipGroup.getValueControl().removeAllViews();
        binding.chipGroup.setFilterList(filter.getFilterList());
        binding.chipGroup.setVisibility(binding.chipGroup.getFilterList().size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Does not trigger a request; callers run loadWorks afterwards when they need fresh results.
     */
    public final void resetFilter() {
        filter.setFirstPage();
        binding.searchBox.setText(filter.getTextSearch());
        filter.setGeneralSubCategoryId(generalSubCategory.getId());
    }
}
