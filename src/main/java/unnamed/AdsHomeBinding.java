/*
 * Holds the views of three home layouts in one class. Each constructor fills only the fields its
 * screen uses and leaves the rest null. All three constructors take a DrawerLayout root and the
 * same eight view types, so Java's overload resolution picks the screen from the order of the
 * arguments. Some views are stored under two field names, so callers reading either name get the
 * same object.
 */
package unnamed;

import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ir.sellera.devtools.Views.PanelView;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SearchBox;

import ss.com.bannerslider.Slider;

/**
 * Views of the home screens of ads, clinics and works: banner slider, search box, special list and
 * the category pager. Each screen passes its views in its own order.
 */
public final class AdsHomeBinding {
    /**
     * Final and set by every constructor, unlike the other fields, which are public and can be
     * reassigned after binding.
     */
    private final DrawerLayout layoutRoot;
    public ProgressButton button;
    public ImageView imageView;
    public ImageView imgFilter;
    public SearchBox locationView;
    public PanelView panel;
    public PanelView panelView;
    public ProgressButton progressButton;
    /**
     * Set by all three constructors: the third argument for clinics, the first for ads and the
     * last for works.
     */
    public RecyclerView recyclerView;
    public SearchBox searchBox;
    public Slider slider;
    public RecyclerView specialAdsList;
    public RecyclerView specialList;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    /**
     * The views of clinics home screen.
     */
    public AdsHomeBinding(DrawerLayout root, Slider view1, ProgressButton view2, RecyclerView view3, ImageView view4, SearchBox view5, PanelView view6, TabLayout view7, ViewPager2 view8) {
        this.layoutRoot = root;
        this.slider = view1;
        // Only the clinics screen fills button, imgFilter and panel. The ads and works screens put
        // the same kinds of views in progressButton, imageView and panelView, so those fields are
        // null here.
        this.button = view2;
        this.recyclerView = view3;
        // specialList is the same object as recyclerView and is null for the other two screens.
        this.specialList = view3;
        this.imgFilter = view4;
        this.searchBox = view5;
        this.panel = view6;
        this.tabLayout = view7;
        this.viewPager = view8;
    }

    /**
     * The views of ads home screen.
     */
    public AdsHomeBinding(DrawerLayout root, RecyclerView view1, Slider view2, ProgressButton view3, ImageView view4, SearchBox view5, PanelView view6, TabLayout view7, ViewPager2 view8) {
        this.layoutRoot = root;
        this.recyclerView = view1;
        // specialAdsList and recyclerView start as the same list. Assigning one field later does
        // not update the other.
        this.specialAdsList = view1;
        this.slider = view2;
        this.progressButton = view3;
        this.imageView = view4;
        this.searchBox = view5;
        this.panelView = view6;
        this.tabLayout = view7;
        this.viewPager = view8;
    }

    /**
     * The views of works home screen.
     */
    public AdsHomeBinding(DrawerLayout root, Slider view1, ProgressButton view2, ImageView view3, SearchBox view4, PanelView view5, TabLayout view6, ViewPager2 view7, RecyclerView view8) {
        this.layoutRoot = root;
        this.slider = view1;
        this.progressButton = view2;
        this.imageView = view3;
        // The works search box is reachable as both locationView and searchBox. Only this
        // constructor sets locationView.
        this.locationView = view4;
        this.searchBox = view4;
        this.panelView = view5;
        this.tabLayout = view6;
        this.viewPager = view7;
        this.recyclerView = view8;
    }

    /**
     * Returns the root given to whichever constructor built this binding.
     */
    public DrawerLayout getRoot() {
        return layoutRoot;
    }
}
