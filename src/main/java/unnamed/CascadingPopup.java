package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu whose submenus open in their own windows beside it. showingMenus holds the levels on
 * screen, the first one being the root; while shown, ViewLayoutDispatcher kind 0 moves them with
 * the anchor, or dismisses them all once the anchor is gone.
 */
public class CascadingPopup {
    public final List<ShownMenu> showingMenus = new ArrayList<>();
    public View shownAnchorView;

    public boolean isShowing() {
        return !this.showingMenus.isEmpty() && this.showingMenus.get(0).window.isShowing();
    }

    /**
     * Closes every level, the innermost first.
     */
    public void dismiss() {
        for (int i = this.showingMenus.size() - 1; i >= 0; i--) {
            this.showingMenus.get(i).window.dismiss();
        }
        this.showingMenus.clear();
        this.shownAnchorView = null;
    }
}
