package unnamed;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;

/**
 * Told the item chosen in a drawer (NavigationView) or a bottom navigation bar. The chosen item is
 * shown as selected.
 */
public interface NavigationItemListener extends NavigationView.OnNavigationItemSelectedListener, NavigationBarView.OnItemSelectedListener {
    void onItemSelected(MenuItem item);

    @Override
    default boolean onNavigationItemSelected(MenuItem item) {
        onItemSelected(item);
        return true;
    }
}
