/*
 * Implements ActionBarBase on top of a Toolbar by passing most calls to a ToolbarWrapper built
 * around it. The constructor routes the toolbar's menu item clicks and the window title through
 * the wrapper and the window callback. getMenu installs the menu callbacks on the toolbar once, on
 * first access, before handing back the toolbar's menu. Menu invalidation is posted as a runnable
 * on the toolbar, and menu visibility changes are passed on to the registered listeners.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Objects;

public final class ToolbarMenuHost
        extends ActionBarBase {

    public final Window.Callback windowCallback;
    public final ToolbarWrapper toolbarWrapper;
    /**
     * Last visibility sent to the listeners; it starts false.
     */
    public boolean menuVisible;
    /**
     * True once getMenu has installed its callbacks, so they are set up only once.
     */
    public boolean menuInflated;
    public boolean menuShown;
    public ArrayList visibilityListeners = new ArrayList();
    /**
     * Posted by invalidateOptionsMenu, and removed both by it and by onDestroy.
     */
    public final IndexedRunnable showMenuRunnable =
            new IndexedRunnable(this, 1);
    public final ToolbarMenuCallback menuItemClickListener =
            new ToolbarMenuCallback(this);
    public final ToolbarMenuCallback menuPresenterCallback;

    public ToolbarMenuHost(Toolbar tb, CharSequence title, Window.Callback windowCallback) {
        toolbarWrapper = new ToolbarWrapper(tb, false);
        // A null window callback fails here, before the wrapper receives it.
        this.windowCallback = Objects.requireNonNull(windowCallback);
        toolbarWrapper.windowCallback = windowCallback;
        tb.setOnMenuItemClickListener(menuItemClickListener);
        toolbarWrapper.setWindowTitle(title);
        menuPresenterCallback = new ToolbarMenuCallback(this);
    }

    @Override
    public boolean collapseActionView() {
        ExpandedMenuPresenter presenter = toolbarWrapper.toolbar.a0;
        // Returns true whenever the presenter holds an expanded item, after collapsing it, and
        // false when nothing is expanded.
        if (presenter != null && presenter.expandedItem != null) {
            ToolbarMenuItem item = presenter.expandedItem;
            if (item != null) {
                item.collapseActionView();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean closeOptionsMenu() {
        return toolbarWrapper.hideOverflowMenu();
    }

    @Override
    public boolean invalidateOptionsMenu() {
        // Removing first keeps at most one pending run, so several calls in one frame run the
        // runnable once.
        toolbarWrapper.toolbar.removeCallbacks(showMenuRunnable);
        // Re-post the menu invalidation on the next animation frame
        ViewAnimations.postOnAnimation(toolbarWrapper.toolbar, showMenuRunnable);
        return true;
    }

    @Override
    public boolean openOptionsMenu() {
        return toolbarWrapper.toolbar.y();
    }

    @Override
    public Context getThemedContext() {
        return toolbarWrapper.getContext();
    }

    @Override
    public void setHomeAsUpIndicatorResource(int resId) {
        toolbarWrapper.setNavigationIconResource(resId);
    }

    @Override
    public void setHomeAsUpIndicator(Drawable d) {
        toolbarWrapper.setNavigationIcon(d);
    }

    @Override
    public void setWindowTitle(CharSequence title) {
        toolbarWrapper.setWindowTitle(title);
    }

    @Override
    public void setShowHideAnimationEnabled(boolean show) {
    }

    @Override
    public void setDefaultDisplayHomeAsUpEnabled(boolean show) {
    }

    @Override
    public int getDisplayOptions() {
        return toolbarWrapper.displayOptions;
    }

    @Override
    public void hideTitle() {
        ToolbarWrapper tw =
                toolbarWrapper;
        // Clears bit 8 and keeps the other bits; for example, options 10 become 2.
        tw.setDisplayOptions((tw.displayOptions & ~8) | 0);
    }

    // Installs the menu callbacks on the toolbar on first access
    public Menu getMenu() {
        if (!menuInflated) {
            final ToolbarWrapper tw = toolbarWrapper;
            ToolbarMenuBuilderCallback menuBuilderCallback =
                    new ToolbarMenuBuilderCallback(this, 0);
            ToolbarMenuCallback menuPresenterCallback =
                    new ToolbarMenuCallback(this);
            Toolbar toolbar = tw.toolbar;
            toolbar.b0 = menuBuilderCallback;
            toolbar.c0 = menuPresenterCallback;
            ActionMenuView actionMenuView = toolbar.l;
            if (actionMenuView != null) {
                actionMenuView.F = menuBuilderCallback;
                actionMenuView.G = menuPresenterCallback;
            }
            // Set after installing, so later calls go straight to the toolbar's menu.
            menuInflated = true;
        }
        return toolbarWrapper.toolbar.getMenu();
    }

    @Override
    public boolean onKeyShortcut(int keyCode, KeyEvent event) {
        final Menu menu = getMenu();
        if (menu != null) {
            // Without an event, the virtual keyboard's device is used to load the key map.
            final int deviceId = event != null ? event.getDeviceId() : KeyCharacterMap.VIRTUAL_KEYBOARD;
            final KeyCharacterMap kmap = KeyCharacterMap.load(deviceId);
            // Shortcuts are matched as qwerty keys unless the keyboard is numeric.
            menu.setQwertyMode(kmap.getKeyboardType() != KeyCharacterMap.NUMERIC);
            return menu.performShortcut(keyCode, event, 0);
        }
        return false;
    }

    @Override
    public boolean onMenuKeyEvent(KeyEvent event) {
        // Only key-up reaches the toolbar; every event, up or down, is reported as handled.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            toolbarWrapper.toolbar.y();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // Drops a pending showMenuRunnable so it does not run after destruction.
        toolbarWrapper.toolbar.removeCallbacks(showMenuRunnable);
    }

    @Override
    public void onConfigurationChanged() {
    }

    @Override
    public void dispatchMenuVisibilityChanged(boolean visible) {
        // Listeners are notified only when the value changes; the same value twice returns early.
        if (visible == menuVisible) {
            return;
        }
        menuVisible = visible;
        // The size is read once before the loop, and the listeners are called without the new
        // value.
        final int count = visibilityListeners.size();
        for (int i = 0; i < count; i++) {
            ((MenuVisibilityListener) visibilityListeners.get(i)).onMenuVisibilityChanged();
        }
    }

}
