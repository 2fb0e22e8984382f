/*
 * Lists the user's own work postings in a paged RecyclerView. initView checks the required views
 * and builds the binding. It then creates the pagination state, listener objects and adapter, and
 * wires pull-to-refresh, the add button, the toolbar icon and filter-chip removal. onResume resets
 * the shared filter to its first page and calls loadWorks, so the list is requested again every
 * time the screen resumes. loadWorks posts the filter to the myWork/index endpoint with two
 * WorksCallbacks tagged 0 and 1. refreshFilters rebuilds the chip box from the filter's current
 * list and hides the box when the list is empty.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.karumi.dexter.R;

import ir.sellera.devtools.Views.ChipGroupBox;
import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Paginate;
import ir.sellera.shahrinja.Models.WorkFilter;

import unnamed.BaseActivity;
import unnamed.ApiClientPools;
import unnamed.ApiRequester;
import unnamed.ItemListAdapter;
import unnamed.MyWorksBinding;
import unnamed.MyWorksClickListener;
import unnamed.MyWorksListener;
import unnamed.ViewFinder;

public class MyWorksActivity extends BaseActivity {
    /**
     * Fixed at 0 by the static initializer below.
     */
    public static final int defaultValue;
    /**
     * Created in initView; not read elsewhere in this class.
     */
    public Paginate paginate;
    /**
     * Passed to the adapter in initView. It is a separate MyWorksListener instance from
     * removeAction.
     */
    public MyWorksListener loadMoreAction;
    public MyWorksListener removeAction;
    /**
     * The WorksCallbacks fields are built in initView with tags 2, 3 and 4. Other WorksCallbacks
     * with tags 0, 1, 5 and 6 are made where they are used.
     */
    public WorksCallbacks itemClickAction;
    public WorksCallbacks refreshAction;
    public WorksCallbacks retryAction;
    /**
     * Single request filter shared by loadWorks, onResume and refreshFilters. Its page and filter
     * list carry over between requests until setFirstPage resets the page.
     */
    public final WorkFilter filter = new WorkFilter();

    public ItemListAdapter adapter;

    public MyWorksBinding binding;

    static {
        defaultValue = 0;
    }

    @Override
    public final void initView() {
        View view = getLayoutInflater().inflate(R.layout.activity_my_works, null, false);
        int id;
        // Each required view is looked up in turn; the first missing one is reported below.
        missingId:
        {
            id = R.id.coordinator;
            // The coordinator is only checked for presence; it is not kept in the binding.
            if ((CoordinatorLayout) ViewFinder.findChildViewById(view, R.id.coordinator) == null) break missingId;
            id = R.id.loading;
            Loading loadingView = (Loading) ViewFinder.findChildViewById(view, id);
            if (loadingView == null) break missingId;
            id = R.id.shimmer;
            ShimmerEffect shimmer = (ShimmerEffect) ViewFinder.findChildViewById(view, id);
            if (shimmer == null) break missingId;
            // Assumes the layout's root is a DrawerLayout; it is cast before the remaining
            // lookups.
            DrawerLayout root = (DrawerLayout) view;
            id = R.id.emptyResult;
            EmptyResult emptyResult = (EmptyResult) ViewFinder.findChildViewById(view, id);
            if (emptyResult == null) break missingId;
            id = R.id.fab;
            ExtendedFloatingActionButton addButton = (ExtendedFloatingActionButton) ViewFinder.findChildViewById(view, id);
            if (addButton == null) break missingId;
            id = R.id.chipGroupBox;
            ChipGroupBox filterBox = (ChipGroupBox) ViewFinder.findChildViewById(view, id);
            if (filterBox == null) break missingId;
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, id);
            if (recyclerView == null) break missingId;
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, id);
            if (swipeRefresh == null) break missingId;
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, id);
            if (toolbar == null) break missingId;

            // Arguments are positional and must follow the binding constructor's order, including
            // the trailing 4.
            binding = new MyWorksBinding(root, loadingView, shimmer, emptyResult, addButton, filterBox,
                    recyclerView, swipeRefresh, toolbar, 4);

            this.setContentView(binding.getRoot());


            this.paginate = new Paginate();


            // Set once before the first request, so every later toJSONObject call carries it.
            filter.setCommonAction(17);

            this.itemClickAction = new WorksCallbacks(this, 2);

            this.removeAction = new MyWorksListener(this);

            this.refreshAction = new WorksCallbacks(this, 3);

            this.loadMoreAction = new MyWorksListener(this);
            this.retryAction = new WorksCallbacks(this, 4);
            // Starts at the first page. onResume resets it again before each load.
            this.filter.setFirstPage();


            // A grid with span 1 lays the items out as a single column.
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

            // The adapter keeps a reference to the listeners, so they must be created above before
            // it is built.
            binding.recyclerView.setAdapter(adapter = new ItemListAdapter(this, this.loadMoreAction, this.itemClickAction, 3));

            binding.recyclerView.addItemDecoration(MyApp.getHelper().getItemDecoration(this, binding.recyclerView.getContext()));

            binding.swipeRefresh.setOnRefreshListener(new WorksCallbacks(this, 6));

            binding.addButton.setOnClickListener(new MyWorksClickListener(this, 0));

            binding.toolbar.getActionIcon1().setOnClickListener(new MyWorksClickListener(this, 1));

            // Starts hidden; refreshFilters shows the box once the filter has at least one entry.
            this.binding.filterBox.setVisibility(8);

            binding.filterBox.setItemRemoveListener(new WorksCallbacks(this, 5));
            return;
        }
        // getResourceName turns the id left in `id` into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Shows the loading view when the adapter is empty or the request is for the first page. For
     * example, on resume with items already listed, the first-page check still shows it. It hides
     * the empty-result container and starts the shimmer before posting.
     */
    public final void loadWorks() {
        if (adapter.isEmpty()) binding.loading.show();

        binding.emptyResult.setContainerVisible(false);

        binding.shimmerEffect.startShimmer();
        if (filter.isFirstPage()) binding.loading.show();
        ApiRequester r = ((ApiClientPools) MyApp.getInstance().pools).requester;
        // The body is the filter's current JSON. WorksCallbacks tagged 0 and 1 handle the
        // response.
        r.sendJsonWithFiles(this, "https://api.example/api/client/v1/myWork/index", filter.toJSONObject(), new WorksCallbacks(this, 0), new WorksCallbacks(this, 1));
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Runs after initView has set binding and adapter, which loadWorks dereferences. Each resume
     * restarts at page one rather than continuing from the last page.
     */
    @Override
    public final void onResume() {
        super.onResume();
        filter.setFirstPage();
        loadWorks();
    }

    /**
     * Clears the chip container first, then hands over the filter's current list. With 0 entries
     * the box becomes GONE (8); with 1 or more it becomes VISIBLE (0).
     */
    public final void refreshFilters() {
        binding.filterBox.getValueControl().removeAllViews();

        binding.filterBox.setFilterList(filter.getFilterList());


        binding.filterBox.setVisibility((binding.filterBox.getFilterList().size() > 0) ? 0 : 8);
    }
}
