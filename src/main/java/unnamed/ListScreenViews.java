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
 * The views of the user's listing screens (experts type 2, real estates type 3), looked up once:
 * loading, shimmer, empty view, add button, filter chips, list, pull to refresh and toolbar.
 */
public final class ListScreenViews {
    public final int type;
    public final DrawerLayout root;
    public final Loading loading;
    public final ShimmerEffect shimmerEffect;
    public final EmptyResult emptyResult;
    public final View addButton;
    public final ChipGroupBox filterChips;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final Toolbar toolbar;
    /** The toolbar, which shows the progress of the list's actions (plan purchase, delete). */
    public final Toolbar loadingButton;
    public final Toolbar item2;

    public ListScreenViews(DrawerLayout root, Loading loading, ShimmerEffect shimmerEffect,
            EmptyResult emptyResult, View addButton, ChipGroupBox filterChips,
            RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, Toolbar toolbar, int type) {
        this.type = type;
        this.root = root;
        this.loading = loading;
        this.shimmerEffect = shimmerEffect;
        this.emptyResult = emptyResult;
        this.addButton = addButton;
        this.filterChips = filterChips;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.loadingButton = toolbar;
        this.item2 = toolbar;
    }

    public DrawerLayout getRoot() {
        return root;
    }
}
