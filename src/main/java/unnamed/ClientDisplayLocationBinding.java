package unnamed;

import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of the image viewer: close button, dots and the image pager.
 */
public final class ClientDisplayLocationBinding {
    /**
     * Which layout this holder was made for (the number its screen passes).
     */
    public final int type;
    private final DrawerLayout layoutRoot;
    public ImageView imageView;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    public ClientDisplayLocationBinding(DrawerLayout root, CoordinatorLayout view1, DrawerLayout view2, ImageView view3, TabLayout view4, ViewPager2 view5, int type) {
        this.layoutRoot = root;
        this.type = type;
        switch (type) {
            case 3:
                // image viewer
                imageView = view3;
                tabLayout = view4;
                viewPager = view5;
                break;
            default:
                break;
        }
    }

    public DrawerLayout getRoot() {
        return layoutRoot;
    }
}
