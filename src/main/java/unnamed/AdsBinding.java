/*
 * Keeps the views of a drawer-rooted, filterable list screen. The constructor takes the views by
 * position and, for a recognised type, copies each into one or more fields under the names
 * different screens read. The root is stored apart and reached through getRoot.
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
 * Views of the filterable list screens (ads, clinics, works): search box, filter chips and
 * category filter over a refreshable list. The last constructor argument tells them apart.
 */
public final class AdsBinding {
    /**
     * Which layout this holder was made for (the number its screen passes).
     */
    public final int type;
    /**
     * Set for every type, unlike the view fields below.
     */
    private final DrawerLayout layoutRoot;
    public ChipGroupBox chipGroup;
    public EmptyResult emptyResult;
    public ImageView filterButton;
    public ChipGroupBox filterChips;
    public FilterListView filterList;
    public ImageView imageButton;
    public ImageView imgFilter;
    public Loading loading;
    public Loading loadingView;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public SearchBox searchBox;
    public ShimmerEffect shimmer;
    public ShimmerEffect shimmerEffect;
    public SwipeRefreshLayout swipeRefresh;

    public AdsBinding(DrawerLayout root, Loading view1, ShimmerEffect view2, EmptyResult view3, ChipGroupBox view4, FilterListView view5, ImageView view6, RecyclerView view7, SearchBox view8, SwipeRefreshLayout view9, int type) {
        this.layoutRoot = root;
        this.type = type;
        // Cases 0, 1 and 3 fall through to one shared block of assignments. Any other type, such
        // as 2, leaves every view field null, so only type and getRoot carry values.
        switch (type) {
            case 0:
                // ads list
            case 1:
                // clinics list
            case 3:
                // works list
                loading = view1;
                // Paired names such as loading and loadingView, or the three image fields, refer
                // to one view object, so setting visibility through one name affects them all.
                loadingView = view1;
                shimmer = view2;
                shimmerEffect = view2;
                emptyResult = view3;
                chipGroup = view4;
                filterChips = view4;
                filterList = view5;
                filterButton = view6;
                imageButton = view6;
                imgFilter = view6;
                recyclerView = view7;
                searchBox = view8;
                refreshLayout = view9;
                swipeRefresh = view9;
                break;
            default:
                break;
        }
    }

    public DrawerLayout getRoot() {
        return layoutRoot;
    }
}
