package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Moves a side sheet to targetState frame by frame: setState posts PendingAction 16 on the sheet's
 * next animation frame, at most one at a time (pending), and that step posts again while the drag
 * helper still moves the sheet.
 */
public class SideSheetCallback {
    public final SideSheetBehavior behavior;
    public final DragHelper dragHelper;
    public final View sheet;
    public int targetState;
    public boolean pending;

    public SideSheetCallback(SideSheetBehavior behavior, DragHelper dragHelper, View sheet) {
        this.behavior = behavior;
        this.dragHelper = dragHelper;
        this.sheet = sheet;
    }

    public void setState(int targetState) {
        this.targetState = targetState;
        if (!this.pending) {
            this.sheet.postOnAnimation(new PendingAction(this, 16));
            this.pending = true;
        }
    }
}
