/*
 * Builds a single-column list screen whose rows come from adsService.getMyAds, requested with one
 * shared AdsFilter. initViews inflates and checks the layout, builds the binding, and sets the
 * filter to its first page. It also wires numbered MyAdsListener and MyAdsClickListener instances
 * to the refresh gesture, floating button, toolbar icon and filter chips. Every onResume resets
 * the filter to the first page and calls loadAds, which switches the shimmer, loading and
 * empty-result views before sending the request. The state fields are public, and every listener
 * is given this activity.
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
import ir.sellera.shahrinja.Models.AdsFilter;
import ir.sellera.shahrinja.Models.Paginate;

import unnamed.ApiClientPools;
import unnamed.BaseActivity;
import unnamed.ItemListAdapter;
import unnamed.ListPageBinding;
import unnamed.MyAdsClickListener;
import unnamed.MyAdsItemListener;
import unnamed.ViewFinder;

public class MyAdsActivity extends BaseActivity {
    public static final int DEFAULT_TYPE = 0;

    /**
     * This filter is final and lives for the whole activity, so paging state stays here; both
     * initViews and onResume move it back to the first page.
     */
    public final AdsFilter filter = new AdsFilter();
    public ListPageBinding binding;
    public Paginate paginate;
    public ItemListAdapter adapter;
    /**
     * The adapter receives this as its first listener; emptyStateHandler is a separate instance of
     * the same class.
     */
    public MyAdsItemListener dataLoader;
    public MyAdsListener loadNextAction;
    public MyAdsListener refreshAction;
    public MyAdsItemListener emptyStateHandler;
    public MyAdsListener removeAction;

    @Override
    public final void initViews() {
        View root = getLayoutInflater().inflate(R.layout.activity_my_ads, null, false);
        // Each check stores its ID here before the lookup, so the thrown message names the view
        // that failed. The coordinator is only checked and never kept.
        int missingId = R.id.coordinator;
        // Leaving this block early reports the first required view that is missing.
        lookup:
        {
            if ((CoordinatorLayout) ViewFinder.findChildViewById(root, R.id.coordinator) == null) break lookup;
            missingId = R.id.loading;
            Loading loading = (Loading) ViewFinder.findChildViewById(root, R.id.loading);
            if (loading == null) break lookup;
            missingId = R.id.shimmer;
            ShimmerEffect shimmerEffect = (ShimmerEffect) ViewFinder.findChildViewById(root, R.id.shimmer);
            if (shimmerEffect == null) break lookup;
            // The layout root itself must be a DrawerLayout; otherwise this cast throws
            // ClassCastException instead of reaching the missing-view message.
            DrawerLayout drawer = (DrawerLayout) root;
            missingId = R.id.emptyResult;
            EmptyResult emptyResult = (EmptyResult) ViewFinder.findChildViewById(root, R.id.emptyResult);
            if (emptyResult == null) break lookup;
            missingId = R.id.fab;
            ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) ViewFinder.findChildViewById(root, R.id.fab);
            if (fab == null) break lookup;
            missingId = R.id.chipGroupBox;
            ChipGroupBox chipGroupBox = (ChipGroupBox) ViewFinder.findChildViewById(root, R.id.chipGroupBox);
            if (chipGroupBox == null) break lookup;
            missingId = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(root, R.id.recyclerView);
            if (recyclerView == null) break lookup;
            missingId = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(root, R.id.swipeRefresh);
            if (swipeRefresh == null) break lookup;
            missingId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(root, R.id.toolbar);
            if (toolbar == null) break lookup;

            // The binding is built only after every lookup passed, so it is never half-filled. The
            // final 0 differs from the 1 used by MyAdvertisesActivity.
            binding = new ListPageBinding(drawer, loading, shimmerEffect, emptyResult, fab, chipGroupBox,
                    recyclerView, swipeRefresh, toolbar, 0);
            setContentView(binding.getRoot());
            paginate = new Paginate();
            // Action code 15 is applied once here; MyAdvertisesActivity applies 25 to its own
            // filter.
            filter.setCommonAction(15);
            // These listeners are created before the adapter because the adapter receives
            // dataLoader and loadNextAction at construction; building them later would hand it
            // nulls.
            loadNextAction = new MyAdsListener(this, 4);
            emptyStateHandler = new MyAdsItemListener(this);
            refreshAction = new MyAdsListener(this, 5);
            dataLoader = new MyAdsItemListener(this);
            removeAction = new MyAdsListener(this, 6);
            filter.setFirstPage();
            // A span count of 1 makes the grid a single column.
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            adapter = new ItemListAdapter(this, dataLoader, loadNextAction, 0);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.addItemDecoration(MyApp.getMessageHelper().getItemDecoration(this, binding.recyclerView.getContext()));
            // Swipe refresh, the floating button, the toolbar's first action icon and chip removal
            // each get a listener. Only the number passed along with this activity tells these
            // listeners apart.
            binding.swipeRefresh.setOnRefreshListener(new MyAdsListener(this, 1));
            binding.fab.setOnClickListener(new MyAdsClickListener(this, 0));
            binding.toolbar.getActionIcon1().setOnClickListener(new MyAdsClickListener(this, 1));
            // Chips stay hidden until updateFilterChips finds a non-empty filter list.
            binding.chipGroupBox.setVisibility(View.GONE);
            binding.chipGroupBox.setItemRemoveListener(new MyAdsListener(this, 0));
            return;
        }
        // This is reached only through break lookup; getResourceName turns the stored ID into the
        // resource name used in the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Picks progress views from adapter emptiness and the filter's page. If the adapter has rows
     * and the page is later than the first, loading shows. If the adapter has rows and the page is
     * the first, loading hides and shimmer shows. An empty adapter always shows shimmer. The
     * empty-result container is hidden before each request.
     */
    public final void loadAds() {
        if (adapter.isEmpty()){
            binding.shimmerEffect.show();}
        binding.emptyResult.setContainerVisible(false);
        if (!adapter.isEmpty() && !filter.isFirstPage()){
            binding.loading.show();
        } else {
            binding.loading.hide();
        }
        // Showing shimmer on the first page covers reloads from onResume even when rows are
        // already present. The getMyAds request then goes out with the filter and two
        // MyAdsListener instances numbered 2 and 3.
        if (filter.isFirstPage()){
            binding.shimmerEffect.show();
        }
        ((ApiClientPools) MyApp.getApiClient().pools).adsService.getMyAds(this, filter, new MyAdsListener(this, 2), new MyAdsListener(this, 3));
    }

    /**
     * Old chip views are removed first so they do not pile up, then the box is refilled from the
     * filter. The box shows only when at least one entry exists; 0 entries gives GONE.
     */
    public final void updateFilterChips(){
        binding.chipGroupBox.getValueControl().removeAllViews();
        binding.chipGroupBox.setFilterList(filter.getFilterList());
        binding.chipGroupBox.setVisibility(binding.chipGroupBox.getFilterList().size() >0 ? View.VISIBLE :View.GONE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        filter.setFirstPage();
        loadAds();
    }
}
