/*
 * Shows a paged list of orders in one column, fetched from the order API with the current filter.
 * bindViews inflates the layout and checks each required child view. It then builds the binding
 * and wires the adapter, pull-to-refresh and the toolbar action icon. onResume resets the filter
 * to its first page and calls loadOrders, which shows the loading views and sends the filter's
 * JSON form to the order API, with OrdersCallbacks instances getting the success and error
 * results. loadOrders reads binding and adapter, so bindViews must run before it, or it throws a
 * NullPointerException. The filter, paginate and adapter fields are public, and every callback
 * made here receives this activity.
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
import ir.sellera.shahrinja.Models.OrdersFilter;
import ir.sellera.shahrinja.Models.Paginate;

import unnamed.ActivityResultHandler;
import unnamed.ApiRequester;
import unnamed.AppComponent;
import unnamed.BaseActivity;
import unnamed.BoothOrdersBinding;
import unnamed.ScreenClickDispatcher;
import unnamed.MultiTypeAdapter;
import unnamed.ViewFinder;

public class OrdersActivity extends BaseActivity {
    /**
     * Created with the activity, so it exists before bindViews runs; bindViews and onResume both
     * reset it to the first page.
     */
    public OrdersFilter filter = new OrdersFilter();
    public Paginate paginate;
    public ActivityResultHandler pageListener;
    public BoothOrdersBinding binding;
    public MultiTypeAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every resume starts again from the first page, so coming back to this screen reloads the
        // list from the top.
        filter.setFirstPage();
        loadOrders();
    }

    @Override
    public final void bindViews() {
        // Inflated with no parent and not attached; setContentView attaches the root later, once
        // every child lookup has passed.
        View view = getLayoutInflater().inflate(R.layout.activity_orders, null, false);
        // Every required child view is looked up; the id of the first missing one ends up in the exception below.
        int i = R.id.coordinator;
        // The coordinator is only checked for presence; it is not kept or passed to the binding.
        if ((CoordinatorLayout) ViewFinder.findView(view, R.id.coordinator) != null) {
            i = R.id.loading;
            Loading loading = (Loading) ViewFinder.findView(view, R.id.loading);
            if (loading != null) {
                i = R.id.shimmer;
                ShimmerEffect effect = (ShimmerEffect) ViewFinder.findView(view, R.id.shimmer);
                if (effect != null) {
                    // This cast needs the layout root to be a DrawerLayout; any other root throws
                    // ClassCastException, not the missing-view exception.
                    DrawerLayout drawerLayout = (DrawerLayout) view;
                    i = R.id.emptyResult;
                    EmptyResult result = (EmptyResult) ViewFinder.findView(view, R.id.emptyResult);
                    if (result != null) {
                        i = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(view, R.id.recyclerView);
                        if (recyclerView != null) {
                            i = R.id.swipeRefresh;
                            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findView(view, R.id.swipeRefresh);
                            if (refreshLayout != null) {
                                i = R.id.toolbar;
                                Toolbar toolbar = (Toolbar) ViewFinder.findView(view, R.id.toolbar);
                                if (toolbar != null) {
                                    // The binding is stored before setContentView, so loadOrders
                                    // and the callbacks can reach the views through it.
                                    setContentView((binding = new BoothOrdersBinding(drawerLayout, loading, effect,
                                            result, recyclerView, refreshLayout, toolbar, 6)).getRoot());

                                    paginate = new Paginate();
                                    // The same page listener is given to the adapter below, which
                                    // ties the adapter's page requests to this activity.
                                    pageListener = new ActivityResultHandler(this, 12);

                                    filter.setFirstPage();

                                    // A grid with a span count of 1 lays the items out as a single
                                    // column.
                                    binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
                                    MultiTypeAdapter newAdapter = adapter = new MultiTypeAdapter(this, pageListener, 12);

                                    binding.recyclerView.setAdapter(newAdapter);
                                    // A swipe-to-refresh gesture is handed to OrdersCallbacks,
                                    // which holds this activity.
                                    binding.swipeRefresh.setOnRefreshListener(new OrdersCallbacks(this));
                                    binding.toolbar.getActionIcon1().setOnClickListener(new ScreenClickDispatcher(this, 20));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the last lookup tried; for example, if the loading view is absent, i
        // is R.id.loading and the message names that resource.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void loadOrders() {
        // The shimmer shows when the list has no items yet or when the filter is on its first
        // page. Both can be true at once, in which case startShimmer is called twice.
        if (adapter.isEmpty()) {
            binding.shimmerEffect.show();
        }

        // The empty-result container is hidden before each request, so an earlier empty state does
        // not show next to the loading views.
        binding.emptyResult.setContainerVisible(false);
        binding.loading.show();

        if (filter.isFirstPage()) {
            binding.shimmerEffect.show();
        }

        // The order API is read from the app component on every call, not cached in a field.
        ApiRequester apiRequester = ((AppComponent) MyApp.getApiClient().component).orderApi;
        OrdersFilter requestFilter = filter;
        // Two separate instances are made for the success and error paths, and both are bound to
        // this activity.
        OrdersCallbacks listener = new OrdersCallbacks(this);
        OrdersCallbacks errorListener = new OrdersCallbacks(this);
        apiRequester.load(this, "https://backend.example/api/client/v1/order/index", requestFilter.toJSONObject(),
                listener, errorListener);
    }
}
