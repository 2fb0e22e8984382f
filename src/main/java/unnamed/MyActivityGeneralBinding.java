/*
 * Holds the views of the booths list screen, reached through public fields by the screen that
 * builds it. The constructor stores the root and the layout type, then fills the view fields only
 * for type 2. With any other type every view field stays null. getRoot hands back the drawer
 * layout passed as root.
 */
package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.sellera.devtools.Views.ChipGroupBox;
import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.FilterListView;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.Toolbar;

/**
 * Views of the booths list screen: toolbar search, filter chips and category filter over a
 * refreshable list.
 */
public final class MyActivityGeneralBinding {
    /**
     * Which layout this holder was made for (the number its screen passes).
     */
    public final int type;
    /**
     * Set from the constructor's root argument whatever the type, so getRoot works even when no
     * views were stored.
     */
    private final DrawerLayout layoutRoot;
    /**
     * These fields stay null unless the type is 2.
     */
    public ChipGroupBox chipGroup;
    public EmptyResult emptyResult;
    public FilterListView filterList;
    public Loading loading;
    public RecyclerView recyclerView;
    public ShimmerEffect shimmer;
    public SwipeRefreshLayout swipeRefresh;
    public Toolbar toolbar;

    public MyActivityGeneralBinding(DrawerLayout root, CoordinatorLayout view1, Loading view2, ShimmerEffect view3, DrawerLayout view4, EmptyResult view5, ChipGroupBox view6, FilterListView view7, RecyclerView view8, SwipeRefreshLayout view9, Toolbar view10, int type) {
        this.layoutRoot = root;
        this.type = type;
        // Type 2 takes eight of the views. Type 0, for example, falls to the default branch, and
        // reading toolbar afterwards gives null.
        switch (type) {
            case 2:
                // booths list
                loading = view2;
                shimmer = view3;
                emptyResult = view5;
                chipGroup = view6;
                filterList = view7;
                recyclerView = view8;
                swipeRefresh = view9;
                toolbar = view10;
                break;
            default:
                break;
        }
    }

    public DrawerLayout getRoot() {
        return layoutRoot;
    }
}
