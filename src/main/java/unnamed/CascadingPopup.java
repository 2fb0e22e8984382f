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
    private final ViewLayoutDispatcher layoutListener = new ViewLayoutDispatcher(this, 0);

    public boolean isShowing() {
        return !this.showingMenus.isEmpty() && this.showingMenus.get(0).window.isShowing();
    }

    /**
     * Shows one more level; the first level shown fixes the anchor that all levels follow.
     */
    public void showMenu(PopupListController window, View anchor) {
        if (this.showingMenus.isEmpty()) {
            this.shownAnchorView = anchor;
            anchor.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        }
        window.anchorView = anchor;
        window.show();
        this.showingMenus.add(new ShownMenu(window));
    }

    /**
     * Closes every level, the innermost first.
     */
    public void dismiss() {
        for (int i = this.showingMenus.size() - 1; i >= 0; i--) {
            this.showingMenus.get(i).window.dismiss();
        }
        this.showingMenus.clear();
        if (this.shownAnchorView != null) {
            this.shownAnchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
            this.shownAnchorView = null;
        }
    }
}
