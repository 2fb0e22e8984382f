package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ShimmerEffect;

/**
 * Views of the documents tab (DocumentsFragment): loading, shimmer, empty result, the list of documents
 * with its pull to refresh, and the button that registers a new document.
 */
public final class DocumentsBinding {
    public final FrameLayout root;
    public final Loading loading;
    public final ShimmerEffect stateView;
    public final EmptyResult emptyView;
    public final ExtendedFloatingActionButton addButton;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public DocumentsBinding(FrameLayout root, Loading loading, ShimmerEffect stateView, EmptyResult emptyView, ExtendedFloatingActionButton addButton, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.loading = loading;
        this.stateView = stateView;
        this.emptyView = emptyView;
        this.addButton = addButton;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * The root view of the bound layout.
     */
    public FrameLayout getRoot() {
        return root;
    }
}
