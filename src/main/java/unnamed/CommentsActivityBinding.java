/*
 * Holds the views of a list screen, filled by the number its screen passes: type 0 gives each view
 * one name, type 1 gives each view two names, and any other type leaves every view field null. The
 * root is kept whatever the type.
 */
package unnamed;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ShimmerEffect;

/**
 * Views of the refreshable list screens with a floating add button: comments and tickets. The
 * last constructor argument tells them apart.
 */
public final class CommentsActivityBinding {
    /**
     * Which layout this holder was made for (the number its screen passes).
     */
    public final int type;
    private final DrawerLayout layoutRoot;
    /**
     * Set for both type 0 and type 1, like loading, recyclerView and swipeRefresh, so code that
     * reads only these four works on either screen.
     */
    public EmptyResult emptyResult;
    public ExtendedFloatingActionButton fab;
    public ExtendedFloatingActionButton floatingButton;
    public Loading loading;
    public EmptyResult messageView;
    public Loading progressBar;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public ShimmerEffect shimmer;
    /**
     * shimmerEffect, floatingButton, progressBar, messageView and refreshLayout are set only for
     * type 1, and shimmer and fab only for type 0, so on each screen the other name is null.
     */
    public ShimmerEffect shimmerEffect;
    public SwipeRefreshLayout swipeRefresh;

    public CommentsActivityBinding(DrawerLayout root, Loading view1, ShimmerEffect view2, EmptyResult view3, ExtendedFloatingActionButton view4, RecyclerView view5, SwipeRefreshLayout view6, int type) {
        this.layoutRoot = root;
        this.type = type;
        switch (type) {
            case 0:
                // comments list
                loading = view1;
                shimmer = view2;
                emptyResult = view3;
                fab = view4;
                recyclerView = view5;
                swipeRefresh = view6;
                break;
            case 1:
                // tickets list
                loading = view1;
                // The same Loading under both names; view3 and view6 are shared the same way
                // below.
                progressBar = view1;
                shimmerEffect = view2;
                emptyResult = view3;
                messageView = view3;
                floatingButton = view4;
                recyclerView = view5;
                refreshLayout = view6;
                swipeRefresh = view6;
                break;
            default:
                break;
        }
    }

    public DrawerLayout getRoot() {
        return layoutRoot;
    }
}
