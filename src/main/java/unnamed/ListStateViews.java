/*
 * Groups the views of a list screen: the container, loading indicator, shimmer, empty result,
 * RecyclerView and SwipeRefreshLayout. The constructor stores the list, the refresh layout and the
 * empty result twice each, so each pair of fields refers to the same object. kind only picks a
 * branch in getContainer.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ShimmerEffect;

public final class ListStateViews {
    public final int kind;
    public final FrameLayout container;
    public final Loading loading;
    public final ShimmerEffect shimmer;
    public final EmptyResult empty;
    public final RecyclerView list;
    public final SwipeRefreshLayout refresh;
    /** The refresh layout, list and empty result under the names the lists' listeners use. */
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final EmptyResult emptyView;

    public final FrameLayout getContainer() {
        // Every branch returns the same container, so kind never changes the result.
        switch (this.kind) {
            case 0:
                return this.container;
            case 1:
                return this.container;
            case 2:
                return this.container;
            default:
                return this.container;
        }
    }

    /**
     * The argument order differs from the field order: the RecyclerView comes before the
     * SwipeRefreshLayout, and kind comes last.
     */
    public ListStateViews(FrameLayout frameLayout, Loading loading, ShimmerEffect shimmerEffect, EmptyResult emptyResult, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, int i) {
        this.kind = i;
        this.container = frameLayout;
        this.loading = loading;
        this.shimmer = shimmerEffect;
        this.empty = emptyResult;
        this.list = recyclerView;
        this.refresh = swipeRefreshLayout;
        this.swipeRefresh = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyResult;
    }
}
