/*
 * Runs the extended floating button's hide motion and keeps its visibility and its E field in step
 * with the animation. Start makes the button visible and sets E to 1. End resets E to 0 and hides
 * the button unless that run was cancelled. canBeShown gates the strategy on the current
 * visibility and E.
 */
package unnamed;

import android.animation.Animator;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import org.belrotro.mapsdk.R;

public final class ExtendedFabShowHideStrategy extends AnimationStrategy {
    public final ExtendedFloatingActionButton fab;
    /**
     * Set on cancel and cleared at each start, so a cancelled hide leaves the button visible.
     */
    public boolean cancelled;

    @Override
    public final void onAnimationCancel() {
        tracker.currentAnimator = null;
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd() {
        super.onAnimationEnd();
        this.fab.E = 0;
        if (!this.cancelled) {
            this.fab.setVisibility(8);
        }
    }

    public ExtendedFabShowHideStrategy(ExtendedFloatingActionButton extendedFloatingActionButton, MotionAnimatorTracker animatorTracker) {
        super(extendedFloatingActionButton, animatorTracker);
        this.fab = extendedFloatingActionButton;
    }

    @Override
    public final boolean canBeShown() {
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        // For a visible button this is true only while E is 1; for a hidden or gone button it is
        // true unless E is 2.
        return extendedFloatingActionButton.getVisibility() == 0 ? extendedFloatingActionButton.E == 1 : extendedFloatingActionButton.E != 2;
    }

    @Override
    public final int getMotionSpecId() {
        return R.animator.mtrl_extended_fab_hide_motion_spec;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        this.cancelled = false;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        // 0 is View.VISIBLE; the button must be showing for the hide motion to be seen.
        extendedFloatingActionButton.setVisibility(0);
        extendedFloatingActionButton.E = 1;
    }

    @Override
    public final void onBeforeAnimate() {
    }

    @Override
    public final void hideNow() {
        this.fab.setVisibility(8);
    }
}
