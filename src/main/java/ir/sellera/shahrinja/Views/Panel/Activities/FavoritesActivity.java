/*
 * Shows the favorites returned by the favorite index endpoint in a paged single-column list.
 * inflateViews checks the required views, wraps them in a BoothOrdersBinding, and creates
 * FavoritesListener objects for adapter callbacks (codes 3 and 4), swipe refresh (0) and infinite
 * scroll (5). It then calls loadFavorites. loadFavorites posts filter as JSON on pool7, with
 * FavoritesListener codes 1 and 2 as callbacks. Each listener receives this activity.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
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
import ir.sellera.shahrinja.Models.FavoritesFilter;
import ir.sellera.shahrinja.Models.Paginate;

import unnamed.AppComponent;
import unnamed.BaseActivity;
import unnamed.BoothOrdersBinding;
import unnamed.InfiniteScrollHelper;
import unnamed.ProductAdapter;
import unnamed.ViewFinder;

public class FavoritesActivity extends BaseActivity {
    public BoothOrdersBinding binding;
    /**
     * Request body for loadFavorites; inflateViews resets it to the first page.
     */
    public FavoritesFilter filter = new FavoritesFilter();
    public Paginate paginate;
    public ProductAdapter adapter;
    /**
     * Created once as FavoritesListener code 3 and handed to the adapter, unlike the new listeners
     * built for each request in loadFavorites.
     */
    public FavoritesListener successListener;
    /**
     * Code 4 counterpart of successListener, also passed to the adapter.
     */
    public FavoritesListener errorListener;
    public final static int INITIAL_INDEX=0;
    @Override
    public final void inflateViews() {
        View view = getLayoutInflater().inflate(R.layout.activity_favorites, null, false);
        // i tracks the ID under lookup so the final exception names the first missing view.
        int i = R.id.coordinator;
        if ((CoordinatorLayout) ViewFinder.findChildViewById(view, R.id.coordinator) != null) {
            i = R.id.loading;
            Loading loading = (Loading) ViewFinder.findChildViewById(view, R.id.loading);
            if (loading != null) {
                i = R.id.shimmer;
                ShimmerEffect shimmer = (ShimmerEffect) ViewFinder.findChildViewById(view, R.id.shimmer);
                if (shimmer != null) {
                    DrawerLayout drawerLayout = (DrawerLayout) view;
                    i = R.id.emptyResult;
                    EmptyResult emptyResult = (EmptyResult) ViewFinder.findChildViewById(view, R.id.emptyResult);
                    if (emptyResult != null) {
                        i = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerView);
                        if (recyclerView != null) {
                            i = R.id.swipeRefresh;
                            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.swipeRefresh);
                            if (swipeRefresh != null) {
                                i = R.id.toolbar;
                                Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                if (toolbar != null) {
                                    // Same binding class as ChatsActivity, with 3 instead of 2 as
                                    // the trailing argument.
                                    binding=new BoothOrdersBinding(drawerLayout, loading, shimmer, emptyResult, recyclerView, swipeRefresh, toolbar, 3);
                                    setContentView(binding.getRoot());
                                    paginate = new Paginate();
                                    successListener = new FavoritesListener(this,3);
                                    errorListener = new FavoritesListener(this,4);
                                    filter.setFirstPage();

                                    binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
                                    // The listeners are built before the adapter because its
                                    // constructor takes them.
                                    adapter = new ProductAdapter(this, successListener, errorListener);
                                    binding.recyclerView.setAdapter(adapter);
                                    binding.recyclerView.addItemDecoration(MyApp.getMessageHelper().getItemDecoration(this, binding.recyclerView.getContext()));
                                    // Swipe refresh uses code 0 and infinite scroll uses code 5,
                                    // each with its own listener instance.
                                    binding.swipeRefresh.setOnRefreshListener(new FavoritesListener(this,0));
                                    new InfiniteScrollHelper().attach(binding.recyclerView, new FavoritesListener(this,5));
                                    loadFavorites();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Shows the full Loading view only while the adapter is empty, so refreshing or paging a
     * filled list shows just the shimmer; the empty-result view is hidden before each request.
     */
    public final void loadFavorites() {

        if (adapter.isEmpty()) {
            binding.loading.show();
        }
        binding.emptyResult.setContainerVisible(false);
        binding.shimmer.startShimmer();

        ((AppComponent) MyApp.getInstance().appComponent).pool7.sendJsonWithFiles(this, "https://service.example/api/client/v1/favorite/index", filter.toJSONObject(), new FavoritesListener(this,1), new FavoritesListener(this,2));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
