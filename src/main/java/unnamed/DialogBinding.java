/*
 * Keeps the products filter dialog's root and its eight child views as passed in, plus the type
 * number its maker gives. Every field is final, so the holder does not change after construction.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

/**
 * The views of the products filter dialog (ProductsFilterDialog, type 9), looked up once: the
 * confirm button, close icon, title and the five filter switches.
 */
public final class DialogBinding {
    public final LinearLayout root;
    public final View confirmButton;
    public final View closeIcon;
    public final View titleView;
    public final View bestDiscountSwitch;
    public final View bestScoreSwitch;
    public final View bestSellingSwitch;
    public final View bestVisitedSwitch;
    public final View onlyAvailableSwitch;
    /**
     * Stored as given; nothing in this holder reads it.
     */
    public final int type;

    public DialogBinding(LinearLayout root, View confirmButton, View closeIcon, View titleView,
            View bestDiscountSwitch, View bestScoreSwitch, View bestSellingSwitch, View bestVisitedSwitch,
            View onlyAvailableSwitch, int type) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.closeIcon = closeIcon;
        this.titleView = titleView;
        this.bestDiscountSwitch = bestDiscountSwitch;
        this.bestScoreSwitch = bestScoreSwitch;
        this.bestSellingSwitch = bestSellingSwitch;
        this.bestVisitedSwitch = bestVisitedSwitch;
        this.onlyAvailableSwitch = onlyAvailableSwitch;
        this.type = type;
    }

    /**
     * Returns the same object as root, under the name its callers use.
     */
    public LinearLayout getLinearLayout() {
        return root;
    }
}
