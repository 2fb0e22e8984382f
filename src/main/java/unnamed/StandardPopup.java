package unnamed;

import android.view.View;

/**
 * A one-level menu shown in a single list popup below its anchor; while shown, ViewLayoutDispatcher
 * kind 1 moves it with the anchor, or dismisses it once the anchor is gone.
 */
public class StandardPopup {
    public final PopupListController popup;
    public View shownAnchorView;
    private final ViewLayoutDispatcher layoutListener = new ViewLayoutDispatcher(this, 1);

    public StandardPopup(PopupListController popup) {
        this.popup = popup;
    }

    public boolean isShowing() {
        return this.popup.isShowing();
    }

    public void show(View anchor) {
        this.shownAnchorView = anchor;
        this.popup.anchorView = anchor;
        anchor.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        this.popup.show();
    }

    public void dismiss() {
        this.popup.dismiss();
        if (this.shownAnchorView != null) {
            this.shownAnchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
            this.shownAnchorView = null;
        }
    }
}
