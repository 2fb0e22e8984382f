package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.Toolbar;

/**
 * Views of the list screens with an add button (variant 0 categories, 1 my stories): loading, shimmer,
 * empty result, the add button, the list with its pull to refresh, and the toolbar.
 */
public final class CategoriesBinding {
    public final DrawerLayout root;
    public final Loading loading;
    public final ShimmerEffect shimmer;
    public final EmptyResult emptyResult;
    public final FloatingActionButton addButton;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final Toolbar toolbar;
    public final int variant;

    // The names below are the same views under the names other callers read.
    public final Loading loadingView;
    public final Loading progress;
    public final Loading progressBar;
    public final ShimmerEffect statusView;
    public final ShimmerEffect messageView;
    public final ShimmerEffect shimmerEffect;
    public final FloatingActionButton floatingButton;
    public final RecyclerView scroller;
    public final SwipeRefreshLayout refreshLayout;

    public CategoriesBinding(DrawerLayout root, Loading loading, ShimmerEffect shimmer, EmptyResult emptyResult, FloatingActionButton addButton, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, Toolbar toolbar, int variant) {
        this.root = root;
        this.loading = loading;
        this.shimmer = shimmer;
        this.emptyResult = emptyResult;
        this.addButton = addButton;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.variant = variant;
        this.loadingView = loading;
        this.progress = loading;
        this.progressBar = loading;
        this.statusView = shimmer;
        this.messageView = shimmer;
        this.shimmerEffect = shimmer;
        this.floatingButton = addButton;
        this.scroller = recyclerView;
        this.refreshLayout = swipeRefresh;
    }

    /**
     * The root view of the bound layout.
     */
    public DrawerLayout getRoot() {
        return root;
    }
}
