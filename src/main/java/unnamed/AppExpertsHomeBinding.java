/*
 * Holds the views of the experts home screen as the constructor receives them and hands out the
 * root DrawerLayout. view6 is kept as both recyclerView and specialList, so both names refer to
 * one list and an adapter set through either replaces the other's.
 */
package unnamed;

import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.PanelView;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SearchBox;
import ir.sellera.devtools.Views.TextView;

import ss.com.bannerslider.Slider;

/**
 * Views of the experts home screen: banner slider, search box, special list and the category pager.
 */
public final class AppExpertsHomeBinding {
    /**
     * Private and final, unlike the other fields; only getRoot reads it.
     */
    private final DrawerLayout layoutRoot;
    public ImageView imageView;
    public Loading loading;
    public PanelView panelView;
    public ProgressButton progressButton;
    public RecyclerView recyclerView;
    public SearchBox searchBox;
    public Slider slider;
    /**
     * The same RecyclerView as recyclerView.
     */
    public RecyclerView specialList;
    public TabLayout tabLayout;
    public TextView textView;
    public ViewPager2 viewPager;

    /**
     * The views of experts home screen.
     */
    public AppExpertsHomeBinding(DrawerLayout root, Slider view1, ProgressButton view2, CoordinatorLayout view3, Loading view4, DrawerLayout view5, RecyclerView view6, ImageView view7, TextView view8, SearchBox view9, PanelView view10, TabLayout view11, ViewPager2 view12) {
        // Fields are filled by parameter position, so the caller must pass views in the listed
        // order.
        this.layoutRoot = root;
        this.slider = view1;
        this.progressButton = view2;
        this.loading = view4;
        this.recyclerView = view6;
        this.specialList = view6;
        this.imageView = view7;
        this.textView = view8;
        this.searchBox = view9;
        this.panelView = view10;
        this.tabLayout = view11;
        this.viewPager = view12;
    }

    /**
     * The root passed to the constructor.
     */
    public DrawerLayout getRoot() {
        return layoutRoot;
    }
}
