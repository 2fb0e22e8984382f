/*
 * Screen that loads and lists follows from the user follows endpoint. It inflates its layout,
 * checks that every required child view exists, wires a one-column RecyclerView with a
 * MultiTypeAdapter, and requests the first page straight away. A swipe-to-refresh gesture and the
 * API response are each handed to FollowsListener instances bound to this activity. The shared
 * filter carries paging and sorting state into each request as JSON, so it must be set up before
 * loadFollows runs.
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
import ir.sellera.shahrinja.Models.FollowsFilter;
import ir.sellera.shahrinja.Models.Paginate;

import unnamed.ActivityResultHandler;
import unnamed.ApiClientPools;
import unnamed.BaseActivity;
import unnamed.BoothOrdersBinding;
import unnamed.MultiTypeAdapter;
import unnamed.ViewFinder;

public class FollowsActivity extends BaseActivity {
    /**
     * Holds the views found in setupViews; it stays null until every lookup succeeds, and
     * loadFollows reads it.
     */
    public BoothOrdersBinding binding;
    /**
     * Paging and sort state sent with every request; the reference is final, so only its contents
     * change between loads.
     */
    public final FollowsFilter filter = new FollowsFilter();
    public Paginate paginate;
    public ActivityResultHandler listener;
    public MultiTypeAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Looks up each required view in turn and writes its id into missingId just before the lookup.
     * If any lookup returns null, control falls out of the nested ifs and the exception names the
     * first absent view. Example: if coordinator and loading exist but shimmer does not, missingId
     * holds R.id.shimmer when the throw is reached.
     */
    @Override
    public final void setupViews() {
        View root = getLayoutInflater().inflate(R.layout.activity_follows, null, false);
        int missingId = R.id.coordinator;
        if ((CoordinatorLayout) ViewFinder.findChildViewById(root, R.id.coordinator) != null) {
            missingId = R.id.loading;
            Loading loading = (Loading) ViewFinder.findChildViewById(root, R.id.loading);
            if (loading != null) {
                missingId = R.id.shimmer;
                ShimmerEffect shimmer = (ShimmerEffect) ViewFinder.findChildViewById(root, R.id.shimmer);
                if (shimmer != null) {
                    // The inflated root itself must be a DrawerLayout; any other root type fails
                    // this cast with a ClassCastException rather than the missing-view message.
                    DrawerLayout drawer = (DrawerLayout) root;
                    missingId = R.id.emptyResult;
                    EmptyResult emptyResult = (EmptyResult) ViewFinder.findChildViewById(root, R.id.emptyResult);
                    if (emptyResult != null) {
                        missingId = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(root, R.id.recyclerView);
                        if (recyclerView != null) {
                            missingId = R.id.swipeRefresh;
                            SwipeRefreshLayout swipeRefresh =
                                    (SwipeRefreshLayout) ViewFinder.findChildViewById(root, R.id.swipeRefresh);
                            if (swipeRefresh != null) {
                                missingId = R.id.toolbar;
                                Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(root, R.id.toolbar);
                                if (toolbar != null) {
                                    binding = new BoothOrdersBinding(drawer, loading, shimmer, emptyResult,
                                            recyclerView, swipeRefresh, toolbar, 4);
                                    setContentView(binding.getRoot());
                                    paginate = new Paginate();

                                    listener = new ActivityResultHandler(this, 5);

                                    // Start at the first page, sorted by title, before the initial
                                    // load, because the filter is serialized into the request.
                                    filter.setFirstPage();
                                    filter.setSortBy("title");
                                    // A grid with a span count of 1 lays the items out as a single
                                    // column.
                                    binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
                                    adapter = new MultiTypeAdapter(this, listener, 9);
                                    binding.recyclerView.setAdapter(adapter);
                                    binding.recyclerView.addItemDecoration(MyApp.getMessageHelper()
                                            .createItemDecoration(this, binding.recyclerView.getContext()));
                                    binding.swipeRefresh.setOnRefreshListener(new FollowsListener(this));
                                    // Fires the first request once the views and adapter exist;
                                    // the adapter must be set first because loadFollows queries
                                    // it.
                                    loadFollows();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // A required view is missing from the inflated layout
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Shows the shimmer when the adapter is empty or the filter is on its first page, hides the
     * empty-result view and the loading indicator, then posts the filter as JSON. Two distinct
     * FollowsListener instances are passed as the request callbacks.
     */
    public final void loadFollows() {
        if (adapter.isEmpty())
            binding.shimmer.show();
        binding.emptyResult.setShown(false);
        binding.loading.hide();
        if (filter.isFirstPage()) {
            binding.shimmer.show();
        }
        ((ApiClientPools) MyApp.getServices().clientPools).userApi.sendRequest(this,
                "https://app.example/api/client/v1/user/follows", filter.toJSONObject(),
                new FollowsListener(this), new FollowsListener(this));
    }
}
