package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.Toolbar;

/**
 * Views of the tabbed edit screens: the account edit screen (variant 0) and the booth settings screen
 * (variant 1). Both layouts have a loading view, an error view, a content layout holding the tabs and
 * the pager, and a toolbar.
 */
public final class AccountEditBinding {
    public final DrawerLayout root;
    public final Loading loading;
    public final EmptyResult emptyResult;
    public final LinearLayout contentLayout;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager2 pager;
    // 0 for AccountEditActivity, 1 for MyBoothDetailsActivity
    public final int variant;

    // The names below are the same views under the names other callers read.
    public final Loading loadingView;
    public final EmptyResult errorView;
    public final LinearLayout contentView;
    public final LinearLayout infoLayout;
    public final ViewPager2 viewPager;

    public AccountEditBinding(DrawerLayout root, Loading loading, EmptyResult emptyResult, LinearLayout contentLayout, TabLayout tabLayout, Toolbar toolbar, ViewPager2 pager, int variant) {
        this.root = root;
        this.loading = loading;
        this.emptyResult = emptyResult;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.pager = pager;
        this.variant = variant;
        this.loadingView = loading;
        this.errorView = emptyResult;
        this.contentView = contentLayout;
        this.infoLayout = contentLayout;
        this.viewPager = pager;
    }

    /**
     * The root view of the bound layout.
     */
    public DrawerLayout getRoot() {
        return root;
    }
}
