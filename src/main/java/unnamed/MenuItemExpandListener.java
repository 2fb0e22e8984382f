/*
 * Forwards a menu item's expand and collapse events to a delegate listener, passing the item
 * through the MenuItemWrapper first so the delegate sees the wrapped item, and returns the
 * delegate's answer unchanged.
 */
package unnamed;

import android.view.MenuItem;

public final class MenuItemExpandListener implements MenuItem.OnActionExpandListener {

    public final MenuItem.OnActionExpandListener delegate;
    public final MenuItemWrapper menuItemWrapper;

    public MenuItemExpandListener(MenuItemWrapper wrapper, MenuItem.OnActionExpandListener wrapper2) {
        this.menuItemWrapper = wrapper;
        this.delegate = wrapper2;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        return this.delegate.onMenuItemActionCollapse(this.menuItemWrapper.wrap(item));
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        return this.delegate.onMenuItemActionExpand(this.menuItemWrapper.wrap(item));
    }
}
