package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The views of the withdrawals screen (type 5), looked up once: coordinator, drawer, the new
 * request button, tabs, toolbar and pager.
 */
public final class ScreenBinding {
    public final int type;
    public final DrawerLayout root;
    public final View coordinator;
    public final View drawerLayout;
    public final View actionButton;
    public final View tabLayout;
    public final View toolbar;
    public final View viewPager;

    public ScreenBinding(DrawerLayout root, View coordinator, View drawerLayout, View actionButton,
            View tabLayout, View toolbar, View viewPager, int type) {
        this.type = type;
        this.root = root;
        this.coordinator = coordinator;
        this.drawerLayout = drawerLayout;
        this.actionButton = actionButton;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public DrawerLayout getRoot() {
        return root;
    }
}
