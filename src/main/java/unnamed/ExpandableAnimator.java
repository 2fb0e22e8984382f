/*
 * Runs once just before the view next draws. It unregisters itself, and if the behavior's state
 * still equals the state given at construction, it calls back into the behavior with the
 * expandable, this view and a value read from the expandable. That expandable must be a
 * FloatingActionButton or the cast throws.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandableAnimator implements ViewTreeObserver.OnPreDrawListener {
    public final View view;
    public final ExpandableBehavior behavior;
    public final int expectedState;
    public final Viewable expandable;

    public ExpandableAnimator(ExpandableBehavior expandableBehavior, View view, int i, Viewable viewable) {
        this.behavior = expandableBehavior;
        this.view = view;
        this.expectedState = i;
        this.expandable = viewable;
    }

    @Override
    public final boolean onPreDraw() {
        // Removing itself first makes the hook fire only once.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        ExpandableBehavior expandableBehavior = this.behavior;
        // If the state changed between registration and this draw, the call is skipped.
        if (expandableBehavior.a == this.expectedState) {
            Viewable viewable = this.expandable;
            expandableBehavior.s((View) viewable, this.view, ((FloatingActionButton) viewable).A.a, false);
        }
        // Returning false cancels this drawing pass, so the next pass draws the updated views.
        return false;
    }
}
