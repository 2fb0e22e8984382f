package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * The dropdown list of a spinner: as wide as the spinner less its padding, and kept in place by
 * ViewLayoutDispatcher kind 3 while shown, which dismisses it once the spinner is detached or
 * scrolled out of sight.
 */
public class SpinnerDropdownPopup extends PopupListController {
    public final View spinnerView;
    public final Rect visibleRect = new Rect();
    private final ViewLayoutDispatcher layoutListener = new ViewLayoutDispatcher(this, 3);

    public SpinnerDropdownPopup(Context context, View spinnerView) {
        super(context);
        this.spinnerView = spinnerView;
        this.anchorView = spinnerView;
        this.modal = true;
    }

    /**
     * The list takes the spinner's width without its left and right padding.
     */
    public void computeContentWidth() {
        int width = this.spinnerView.getWidth() - this.spinnerView.getPaddingLeft() - this.spinnerView.getPaddingRight();
        this.popupWindow.setWidth(Math.max(width, 0));
    }

    @Override
    public void show() {
        boolean wasShowing = isShowing();
        computeContentWidth();
        super.show();
        if (!wasShowing && isShowing()) {
            this.spinnerView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        }
    }

    @Override
    public void dismiss() {
        this.spinnerView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
        super.dismiss();
    }
}
