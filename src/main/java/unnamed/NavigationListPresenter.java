package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * The menu list of a NavigationView. While the view lies behind the status bar (its top at the
 * window's top, ViewLayoutDispatcher kind 4) and has no header, the list is padded down by the
 * status bar's height so its first item is not covered.
 */
public class NavigationListPresenter {
    private static final WeakHashMap<NavigationView, WeakReference<NavigationListPresenter>> PRESENTERS = new WeakHashMap<>();

    public final NavigationView navigationView;
    public boolean behindStatusBar;

    public NavigationListPresenter(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    /**
     * The one presenter of a navigation view, made on first use.
     */
    public static NavigationListPresenter of(NavigationView navigationView) {
        WeakReference<NavigationListPresenter> ref = PRESENTERS.get(navigationView);
        NavigationListPresenter presenter = ref != null ? ref.get() : null;
        if (presenter == null) {
            presenter = new NavigationListPresenter(navigationView);
            PRESENTERS.put(navigationView, new WeakReference<>(presenter));
            final NavigationListPresenter held = presenter;
            navigationView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                // The view keeps its presenter alive for as long as the view lives.
                private final NavigationListPresenter owner = held;

                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return presenter;
    }

    public void updatePadding() {
        RecyclerView menuList = null;
        for (int i = 0; i < this.navigationView.getChildCount(); i++) {
            View child = this.navigationView.getChildAt(i);
            if (child instanceof RecyclerView) {
                menuList = (RecyclerView) child;
                break;
            }
        }
        if (menuList == null) {
            return;
        }
        int top = 0;
        if (this.behindStatusBar && this.navigationView.getHeaderCount() == 0) {
            WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(this.navigationView);
            if (insets != null) {
                top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            }
        }
        menuList.setPadding(menuList.getPaddingLeft(), top, menuList.getPaddingRight(), menuList.getPaddingBottom());
    }
}
