package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ir.sellera.devtools.Views.SearchBox;
import ir.sellera.devtools.Views.Toolbar;

import ss.com.bannerslider.Slider;

/**
 * Views of the home tab (HomeFragment): the toolbar, the search box with the city, the banner
 * slider, the pager of service tiles, the pager of shop categories and the list of the city's
 * special booths.
 */
public final class HomeBinding {
    public final FrameLayout root;
    public final Toolbar toolbar;
    public final SearchBox searchBox;
    public final Slider slider;
    public final TabLayout servicesTabs;
    public final ViewPager2 servicesPager;
    public final TabLayout categoriesTabs;
    public final ViewPager2 categoriesPager;
    public final RecyclerView boothsList;

    public HomeBinding(FrameLayout root, Toolbar toolbar, SearchBox searchBox, Slider slider, TabLayout servicesTabs,
            ViewPager2 servicesPager, TabLayout categoriesTabs, ViewPager2 categoriesPager, RecyclerView boothsList) {
        this.root = root;
        this.toolbar = toolbar;
        this.searchBox = searchBox;
        this.slider = slider;
        this.servicesTabs = servicesTabs;
        this.servicesPager = servicesPager;
        this.categoriesTabs = categoriesTabs;
        this.categoriesPager = categoriesPager;
        this.boothsList = boothsList;
    }

    public View getRoot() {
        return root;
    }
}
