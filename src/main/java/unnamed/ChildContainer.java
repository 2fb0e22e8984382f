/*
 * Keeps an array of constraint widgets as a layout helper and, when asked, adds them all to a
 * widget group and then runs dependent-widget discovery from each one. Constraint updates from the
 * container are ignored.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.Helper;
import androidx.constraintlayout.core.widgets.analyzer.Grouping;
import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup;

import java.util.ArrayList;

public abstract class ChildContainer extends ConstraintWidget implements Helper {
    /**
     * Storage starts with four slots, and only the first childCount entries are ever read.
     */
    public ConstraintWidget[] children = new ConstraintWidget[4];
    public int childCount = 0;

    /**
     * Every child is placed in the group before the first dependency search runs, and the same
     * pass value goes to each search.
     */
    public final void dispatchChildren(ArrayList pointerEvent, int pass, WidgetGroup block) {
        int i = 0;
        for (int i2 = 0; i2 < this.childCount; i2++) {
            block.add(this.children[i2]);
        }
        while (i < this.childCount) {
            Grouping.findDependents(this.children[i], pass, pointerEvent, block);
            i++;
        }
    }

    @Override
    public void updateConstraints(ConstraintWidgetContainer container) {
    }
}
