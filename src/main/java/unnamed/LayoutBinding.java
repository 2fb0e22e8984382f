package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ir.sellera.devtools.Views.ChipGroupBox;
import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.FilterListView;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.SearchBox;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.TextView;

import org.belrotro.mapsdk.MapView;

/**
 * Views of the client's list fragments and of the map screen, told apart by type: 3 the map
 * screen (MapItemsActivity), 4 the comments list of the booth sheet (CommentsFragment), 5 the
 * paged lists of the client's fragments (ads, advertisements, a city's booths), 6 the main
 * screen's orders and shops tabs. A view a layout lacks stays null.
 */
public final class LayoutBinding {
    public final int type;
    public final View root;

    // lists
    public Loading loading;
    public ShimmerEffect shimmer;
    public EmptyResult emptyResult;
    /** The list; list and recyclerView are the same view under its two names. */
    public RecyclerView list;
    public RecyclerView recyclerView;
    public ChipGroupBox filterChips;
    public FilterListView filterList;
    public SearchBox searchBox;
    public SwipeRefreshLayout swipeRefresh;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    // map screen
    public CoordinatorLayout coordinator;
    public ImageView actionImage;
    public TextView headerText;
    /** The sub-category label; categoryText and subCategoryText are the same view. */
    public TextView categoryText;
    public TextView subCategoryText;
    public TextView typeText;
    public MapView mapView;

    /**
     * The map screen.
     */
    public LayoutBinding(RelativeLayout root, CoordinatorLayout coordinator, Loading loading, ImageView actionImage,
            TextView headerText, TextView categoryText, TextView typeText, MapView mapView, SearchBox searchBox,
            int type) {
        this.type = type;
        this.root = root;
        this.coordinator = coordinator;
        this.loading = loading;
        this.actionImage = actionImage;
        this.headerText = headerText;
        this.categoryText = categoryText;
        this.subCategoryText = categoryText;
        this.typeText = typeText;
        this.mapView = mapView;
        this.searchBox = searchBox;
    }

    /**
     * A plain list: loading view, shimmer placeholder, empty view and the list.
     */
    public LayoutBinding(FrameLayout root, Loading loading, ShimmerEffect shimmer, EmptyResult emptyResult,
            RecyclerView list, int type) {
        this.type = type;
        this.root = root;
        this.loading = loading;
        this.shimmer = shimmer;
        this.emptyResult = emptyResult;
        this.list = list;
        this.recyclerView = list;
    }

    /**
     * A list with pull-to-refresh.
     */
    public LayoutBinding(FrameLayout root, Loading loading, ShimmerEffect shimmer, EmptyResult emptyResult,
            RecyclerView list, SwipeRefreshLayout swipeRefresh, int type) {
        this(root, loading, shimmer, emptyResult, list, type);
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * A filterable list: the plain list's views with the filter chips, the category list and the
     * search box.
     */
    public LayoutBinding(FrameLayout root, Loading loading, ShimmerEffect shimmer, EmptyResult emptyResult,
            ChipGroupBox filterChips, FilterListView filterList, RecyclerView list, SearchBox searchBox, int type) {
        this(root, loading, shimmer, emptyResult, list, type);
        this.filterChips = filterChips;
        this.filterList = filterList;
        this.searchBox = searchBox;
    }

    /**
     * A category pager above a list.
     */
    public LayoutBinding(FrameLayout root, TabLayout tabLayout, ViewPager2 viewPager, Loading loading,
            EmptyResult emptyResult, RecyclerView list, int type) {
        this.type = type;
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.loading = loading;
        this.emptyResult = emptyResult;
        this.list = list;
        this.recyclerView = list;
    }

    public View getRoot() {
        return root;
    }
}
