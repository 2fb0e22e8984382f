package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Callback with no arguments and no result. The list screens pass it to SwipeRefreshLayout, so a
 * pull to refresh runs invoke().
 */
public interface Callback extends SwipeRefreshLayout.OnRefreshListener {
    void invoke();

    @Override
    default void onRefresh() {
        invoke();
    }
}
