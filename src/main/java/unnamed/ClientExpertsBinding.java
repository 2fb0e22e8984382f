/*
 * Holds the views of the experts list screen for its activity to use. The constructor always
 * stores the root and the layout number. It fills the view fields only when that number is 2. Any
 * other number leaves them null.
 */
package unnamed;

import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.sellera.devtools.Views.ChipGroupBox;
import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.FilterListView;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.SearchBox;
import ir.sellera.devtools.Views.ShimmerEffect;

/**
 * Views of the experts list screen: search box, filter chips and category filter over a
 * refreshable list.
 */
public final class ClientExpertsBinding {
    /**
     * Which layout this holder was made for (the number its screen passes).
     */
    public final int type;
    /**
     * Kept private and reached only through getRoot, so the root cannot be swapped after
     * construction.
     */
    private final DrawerLayout layoutRoot;
    /**
     * The same object as filterView, since both take view4, so a change through one is seen
     * through the other.
     */
    public ChipGroupBox chipGroup;
    public EmptyResult emptyResult;
    public FilterListView filterList;
    public ChipGroupBox filterView;
    public ImageView imageView;
    public Loading loading;
    public RecyclerView recyclerView;
    public SearchBox searchBox;
    public ShimmerEffect shimmer;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * The view arguments are used only in case 2; for any other type they are ignored.
     */
    public ClientExpertsBinding(DrawerLayout root, Loading view1, ShimmerEffect view2, EmptyResult view3, ChipGroupBox view4, FilterListView view5, ImageView view6, RecyclerView view7, SearchBox view8, SwipeRefreshLayout view9, int type) {
        this.layoutRoot = root;
        this.type = type;
        switch (type) {
            case 2:
                // experts list
                loading = view1;
                shimmer = view2;
                emptyResult = view3;
                chipGroup = view4;
                filterView = view4;
                filterList = view5;
                imageView = view6;
                recyclerView = view7;
                searchBox = view8;
                swipeRefresh = view9;
                break;
            // Leaves every view field null, so a caller that passes a type other than 2 must not
            // read them.
            default:
                break;
        }
    }

    public DrawerLayout getRoot() {
        return layoutRoot;
    }
}
