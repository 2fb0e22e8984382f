package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.sellera.devtools.Views.ChipGroupBox;
import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.Toolbar;

/**
 * The views of the user's works screen (type 4), looked up once, some under a second name its
 * callbacks use: loading, shimmer, empty view, add button, filter chips, list, pull to refresh
 * and toolbar.
 */
public final class MyWorksBinding {
    public final int type;
    public final DrawerLayout root;
    public final Loading loading;
    public final ShimmerEffect shimmerEffect;
    public final ShimmerEffect shimmer;
    public final EmptyResult emptyResult;
    public final EmptyResult empty;
    public final View addButton;
    public final ChipGroupBox filterBox;
    public final ChipGroupBox filterBar;
    public final RecyclerView recyclerView;
    public final RecyclerView historyList;
    public final SwipeRefreshLayout swipeRefresh;
    public final SwipeRefreshLayout swipe;
    public final SwipeRefreshLayout refreshLayout;
    public final Toolbar toolbar;
    /** The toolbar, which shows the progress of a plan purchase. */
    public final Toolbar item2;

    public MyWorksBinding(DrawerLayout root, Loading loading, ShimmerEffect shimmer, EmptyResult emptyResult,
            View addButton, ChipGroupBox filterBox, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
            Toolbar toolbar, int type) {
        this.type = type;
        this.root = root;
        this.loading = loading;
        this.shimmerEffect = shimmer;
        this.shimmer = shimmer;
        this.emptyResult = emptyResult;
        this.empty = emptyResult;
        this.addButton = addButton;
        this.filterBox = filterBox;
        this.filterBar = filterBox;
        this.recyclerView = recyclerView;
        this.historyList = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.swipe = swipeRefresh;
        this.refreshLayout = swipeRefresh;
        this.toolbar = toolbar;
        this.item2 = toolbar;
    }

    public DrawerLayout getRoot() {
        return root;
    }
}
