/*
 * Lists a booth's orders with pull-to-refresh. initViews binds the drawer root and its children,
 * limits the OrdersFilter to the booth taken from the "booth" extra, and attaches a
 * MultiTypeAdapter that is given the pageLoader handler. Loading starts in onResume, which resets
 * the filter to the first page and calls loadOrders. That method shows the shimmer and loading
 * views and posts the filter as JSON to ordersApi, passing BoothOrdersCallback instances as the
 * handlers, the same class that serves the swipe refresh.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.karumi.dexter.R;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Models.OrdersFilter;
import ir.sellera.shahrinja.Models.Paginate;

import unnamed.ActivityResultHandler;
import unnamed.ApiClient;
import unnamed.ApiRequester;
import unnamed.AppComponent;
import unnamed.BaseActivity;
import unnamed.BoothOrdersBinding;
import unnamed.ScreenClickDispatcher;
import unnamed.MultiTypeAdapter;
import unnamed.ViewFinder;

public class BoothOrdersActivity extends BaseActivity {

    public BoothOrdersBinding binding;
    public MultiTypeAdapter adapter;

    /**
     * ActivityResultHandler variant 2, created in initViews before the adapter that receives it.
     */
    public ActivityResultHandler pageLoader;
    /**
     * Created with the activity; initViews sets its booth ID and first page, and onResume resets
     * the page again before each load.
     */
    public OrdersFilter filter = new OrdersFilter();
    public Paginate paginate;

    @Override
    public final void initViews() {
        // Binds the layout's views; a missing view aborts with its resource name
        View view = getLayoutInflater().inflate(R.layout.activity_booth_orders, null, false);
        // missingId is advanced before each lookup, so the error below names the first view that
        // was not found.
        int missingId = R.id.coordinator;
        if ((CoordinatorLayout) ViewFinder.findChildViewById(view, R.id.coordinator) != null) {
            missingId = R.id.loading;
            Loading loading = (Loading) ViewFinder.findChildViewById(view, R.id.loading);
            if (loading != null) {
                missingId = R.id.shimmer;
                ShimmerEffect shimmer = (ShimmerEffect) ViewFinder.findChildViewById(view, R.id.shimmer);
                if (shimmer != null) {
                    // The inflated root is cast to DrawerLayout; a root of another type throws a
                    // ClassCastException instead of the missing-view error.
                    DrawerLayout drawerLayout = (DrawerLayout) view;
                    missingId = R.id.emptyResult;
                    EmptyResult emptyResult = (EmptyResult) ViewFinder.findChildViewById(view, R.id.emptyResult);
                    if (emptyResult != null) {
                        missingId = R.id.recyclerView;
                        RecyclerView ordersRecycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerView);
                        if (ordersRecycler != null) {
                            missingId = R.id.swipeRefresh;
                            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(view,
                                    R.id.swipeRefresh);
                            if (swipeRefresh != null) {
                                missingId = R.id.toolbar;
                                Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                if (toolbar != null) {
                                    binding = new BoothOrdersBinding(drawerLayout, loading, shimmer, emptyResult,
                                            ordersRecycler, swipeRefresh, toolbar, 1);
                                    setContentView(binding.getRoot());

                                    paginate = new Paginate();

                                    Booth booth = (Booth) MyApp.getMessageHelper().getExtra(this, "booth");
                                    // The booth extra must be present, since its ID is read here
                                    // without a null check to limit the orders request to that
                                    // booth.
                                    filter.setBoothId(booth.getId());

                                    pageLoader = new ActivityResultHandler(this, 2);

                                    filter.setFirstPage();

                                    binding.ordersRecycler.setLayoutManager(new GridLayoutManager(this, 1));
                                    // The adapter receives pageLoader together with the value 15;
                                    // pageLoader was created just above, so it is not null here.
                                    adapter = new MultiTypeAdapter(this, pageLoader, 15);
                                    binding.ordersRecycler.setAdapter(adapter);
                                    // Pull-to-refresh goes through BoothOrdersCallback, the same
                                    // class that loadOrders passes as its request handlers.
                                    binding.swipeRefresh.setOnRefreshListener(new BoothOrdersCallback(this));
                                    binding.toolbar.getActionIcon1().setOnClickListener(new ScreenClickDispatcher(this, 13));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * The request is started only here, never in initViews, and each resume restarts from the
     * first page, so returning to this screen reloads the list.
     */
    @Override
    public final void onResume() {
        super.onResume();
        filter.setFirstPage();
        loadOrders();
    }

    /**
     * Requires initViews to have run, because it uses the adapter, the binding and the
     * booth-scoped filter it sets up.
     */
    public final void loadOrders() {
        // The shimmer starts when the adapter has no items, and again below when the filter is on
        // its first page, so a refresh shows it even while a list is displayed.
        if (adapter.isEmpty())
            binding.shimmer.start();
        binding.emptyResult.setShown(false);
        binding.loading.show();

        if (filter.isFirstPage())
            binding.shimmer.start();

        // The filter is serialized with toJSONObject on every call, so the current page and booth
        // ID are sent with each request.
        ApiRequester requester = (ApiClient) ((AppComponent) MyApp.getApiClient().panelServices).ordersApi;
        requester.post(this, "https://app.example/api/booth/v1/order/index", filter.toJSONObject(),
                new BoothOrdersCallback(this), new BoothOrdersCallback(this));
    }
}
