package unnamed;

import androidx.customview.widget.ViewDragHelper;

/**
 * The drag helper of a side sheet. isDragging() moves a settling sheet one step on and tells
 * whether it still moves.
 */
public class DragHelper {
    public final ViewDragHelper helper;

    public DragHelper(ViewDragHelper helper) {
        this.helper = helper;
    }

    public boolean isDragging() {
        return this.helper.continueSettling(true);
    }
}
