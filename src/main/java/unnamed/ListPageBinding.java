package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import ir.sellera.devtools.Views.ChipGroupBox;
import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.Toolbar;

/**
 * Views of the paged "my ads" (variant 0) and "my advertisements" (variant 1) lists: loading, shimmer,
 * empty result, the add button, the status chips, the list with its pull to refresh, and the toolbar.
 */
public final class ListPageBinding {
    public final DrawerLayout root;
    public final Loading loading;
    public final ShimmerEffect shimmerEffect;
    public final EmptyResult emptyResult;
    public final ExtendedFloatingActionButton fab;
    public final ChipGroupBox chipGroupBox;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final Toolbar toolbar;
    public final int variant;

    // The names below are the same views under the names other callers read.
    public final Loading loadingView;
    public final ShimmerEffect statusView;
    public final ShimmerEffect messageView;
    public final EmptyResult emptyView;
    public final ChipGroupBox filterView;
    // the progress view of item actions
    public final Toolbar item2;

    public ListPageBinding(DrawerLayout root, Loading loading, ShimmerEffect shimmerEffect, EmptyResult emptyResult, ExtendedFloatingActionButton fab, ChipGroupBox chipGroupBox, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, Toolbar toolbar, int variant) {
        this.root = root;
        this.loading = loading;
        this.shimmerEffect = shimmerEffect;
        this.emptyResult = emptyResult;
        this.fab = fab;
        this.chipGroupBox = chipGroupBox;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.variant = variant;
        this.loadingView = loading;
        this.statusView = shimmerEffect;
        this.messageView = shimmerEffect;
        this.emptyView = emptyResult;
        this.filterView = chipGroupBox;
        this.item2 = toolbar;
    }

    /**
     * The root view of the bound layout.
     */
    public DrawerLayout getRoot() {
        return root;
    }
}
