/*
 * The sub-categories screen's views are kept in fields, each as a plain View that callers cast to
 * its type. The root is a DrawerLayout and stands apart from the drawerLayout field.
 */
package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The views of the sub-categories screen (type 5), looked up once: coordinator, loading, shimmer,
 * drawer, empty view, add button, list and toolbar.
 */
public final class DrawerListBinding {
    /**
     * type is stored as passed and is not read in this class.
     */
    public final int type;
    public final DrawerLayout root;
    public final View coordinator;
    public final View loading;
    public final View shimmerEffect;
    public final View drawerLayout;
    public final View emptyResult;
    public final View addButton;
    public final View recyclerView;
    public final View toolbar;

    public DrawerListBinding(DrawerLayout root, View coordinator, View loading, View shimmerEffect,
            View drawerLayout, View emptyResult, View addButton, View recyclerView, View toolbar, int type) {
        this.type = type;
        this.root = root;
        this.coordinator = coordinator;
        this.loading = loading;
        this.shimmerEffect = shimmerEffect;
        this.drawerLayout = drawerLayout;
        this.emptyResult = emptyResult;
        this.addButton = addButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * This returns root, not the drawerLayout field; the constructor receives the two separately.
     */
    public DrawerLayout getDrawerLayout() {
        return root;
    }
}
