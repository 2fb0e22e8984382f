/*
 * Builds a single-column list screen filled by advertiseService.getMyAdvertises, with paging state
 * kept in one AdvertiseFilter. initViews checks every required view, creates the binding and the
 * numbered AdvertisesCallback and MyAdvertisesClickListener instances, and moves the filter to its
 * first page. onResume resets the filter to the first page and calls loadAdvertises, which picks
 * shimmer or loading indicators from the adapter and page before sending the request.
 * updateFilterChips rebuilds the chip row from the filter's list. All state is held in public
 * fields, and each callback receives this activity.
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
import ir.sellera.shahrinja.Models.AdvertiseFilter;
import ir.sellera.shahrinja.Models.Paginate;

import unnamed.ApiClientPools;
import unnamed.BaseActivity;
import unnamed.ItemListAdapter;
import unnamed.ListPageBinding;
import unnamed.MyAdvertisesClickListener;
import unnamed.MyAdvertisesItemListener;
import unnamed.ViewFinder;

public class MyAdvertisesActivity extends BaseActivity {
    public static final int DEFAULT_TYPE = 0;

    /**
     * One filter instance lasts for the activity's life and carries the current page; initViews
     * and onResume both reset it to the first page.
     */
    public final AdvertiseFilter filter = new AdvertiseFilter();
    public ListPageBinding binding;
    public Paginate paginate;
    public ItemListAdapter adapter;
    /**
     * dataLoader is what the adapter gets; emptyStateHandler is a second, separate
     * MyAdvertisesItemListener.
     */
    public MyAdvertisesItemListener dataLoader;
    public AdvertisesCallback loadNextAction;
    public AdvertisesCallback refreshAction;
    public MyAdvertisesItemListener emptyStateHandler;
    public AdvertisesCallback removeAction;

    @Override
    public final void initViews() {
        View root = getLayoutInflater().inflate(R.layout.activity_my_advertises, null, false);
        // The coordinator ID is the first one checked, and it is only tested for presence, never
        // stored in the binding.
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
            // The whole inflated root is cast to DrawerLayout; a layout with another root type
            // fails here with ClassCastException, not with the missing-view message.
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

            // The binding is created only once every view is found. The trailing 1 is where this
            // screen differs from MyAdsActivity, which passes 0.
            binding = new ListPageBinding(drawer, loading, shimmerEffect, emptyResult, fab, chipGroupBox,
                    recyclerView, swipeRefresh, toolbar, 1);
            setContentView(binding.getRoot());
            paginate = new Paginate();
            // Action code 25 is set on the filter once per initViews, ahead of the first-page
            // reset.
            filter.setCommonAction(25);
            // The callbacks must exist before the adapter is constructed, since dataLoader and
            // loadNextAction are passed into it; reordering would give the adapter null
            // references.
            loadNextAction = new AdvertisesCallback(this, 4);
            emptyStateHandler = new MyAdvertisesItemListener(this);
            refreshAction = new AdvertisesCallback(this, 5);
            dataLoader = new MyAdvertisesItemListener(this);
            removeAction = new AdvertisesCallback(this, 6);
            filter.setFirstPage();
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            // The last argument 1 matches the binding's trailing 1 and differs from
            // MyAdsActivity's 0.
            adapter = new ItemListAdapter(this, dataLoader, loadNextAction, 1);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.addItemDecoration(MyApp.getMessageHelper().getItemDecoration(this, binding.recyclerView.getContext()));
            // Swipe refresh, the floating button, the first toolbar action icon and chip removal
            // each get their own instance; the number passed with this activity is the only
            // difference between them.
            binding.swipeRefresh.setOnRefreshListener(new AdvertisesCallback(this, 1));
            binding.fab.setOnClickListener(new MyAdvertisesClickListener(this, 0));
            binding.toolbar.getActionIcon1().setOnClickListener(new MyAdvertisesClickListener(this, 1));
            // The chip box starts hidden; only updateFilterChips can show it.
            binding.chipGroupBox.setVisibility(View.GONE);
            binding.chipGroupBox.setItemRemoveListener(new AdvertisesCallback(this, 0));
            return;
        }
        // Only a break lookup reaches here, so missingId holds the ID of the first view that was
        // not found.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * With rows present and a later page, the loading indicator shows for appending. With rows
     * present and the first page, loading hides and shimmer shows, as after onResume. With an
     * empty adapter, shimmer always shows. The empty-result container is hidden before every
     * request.
     */
    public final void loadAdvertises() {
        if (adapter.isEmpty()){
            binding.shimmerEffect.show();}
        binding.emptyResult.setContainerVisible(false);
        if (!adapter.isEmpty() && !filter.isFirstPage()){
            binding.loading.show();
        } else {
            binding.loading.hide();
        }
        // A first-page load always shows shimmer, even over existing rows. The request that
        // follows passes the filter and AdvertisesCallback instances numbered 2 and 3.
        if (filter.isFirstPage()){
            binding.shimmerEffect.show();
        }
        ((ApiClientPools) MyApp.getApiClient().pools).advertiseService.getMyAdvertises(this, filter, new AdvertisesCallback(this, 2), new AdvertisesCallback(this, 3));
    }

    /**
     * Existing chip views are cleared before the list is set again so old chips are not kept.
     * Visibility follows the resulting list size: 2 filters gives VISIBLE, 0 gives GONE.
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
        loadAdvertises();
    }
}
