package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.Toolbar;

/**
 * Views of the paged list screens (variant: 0 announcements, 1 booth orders, 2 chats, 3 favorites,
 * 4 follows, 5 my appointments, 6 orders): loading, shimmer, empty result, the list with its pull to
 * refresh, and the toolbar.
 */
public final class BoothOrdersBinding {
    public final DrawerLayout root;
    public final Loading loading;
    public final ShimmerEffect shimmer;
    public final EmptyResult emptyResult;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final Toolbar toolbar;
    public final int variant;

    // The names below are the same views under the names other callers read.
    public final Loading loadingView;
    public final ShimmerEffect statusView;
    public final ShimmerEffect messageView;
    public final ShimmerEffect shimmerEffect;
    public final EmptyResult emptyView;
    public final EmptyResult empty;
    public final RecyclerView container;
    public final RecyclerView ordersRecycler;
    public final RecyclerView historyList;
    public final SwipeRefreshLayout refreshLayout;
    public final SwipeRefreshLayout swipe;

    public BoothOrdersBinding(DrawerLayout root, Loading loading, ShimmerEffect shimmer, EmptyResult emptyResult, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, Toolbar toolbar, int variant) {
        this.root = root;
        this.loading = loading;
        this.shimmer = shimmer;
        this.emptyResult = emptyResult;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.variant = variant;
        this.loadingView = loading;
        this.statusView = shimmer;
        this.messageView = shimmer;
        this.shimmerEffect = shimmer;
        this.emptyView = emptyResult;
        this.empty = emptyResult;
        this.container = recyclerView;
        this.ordersRecycler = recyclerView;
        this.historyList = recyclerView;
        this.refreshLayout = swipeRefresh;
        this.swipe = swipeRefresh;
    }

    /**
     * The root view of the bound layout.
     */
    public DrawerLayout getRoot() {
        return root;
    }
}
