/*
 * Forwards Animator lifecycle events to an AnimatorCallback and adds onComplete, which fires only
 * when an animation ends without being cancelled. The cancelled flag is cleared on start, set on
 * cancel and read on end, so a run that is cancelled and then ended reports onEnd but skips
 * onComplete.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CancelAwareAnimatorListener extends AnimatorListenerAdapter
{
    public final AnimatorCallback callback;
    /**
     * Set by onAnimationCancel and cleared at each start, so a reused listener never carries an
     * earlier run's cancel into a later run.
     */
    public boolean cancelled;
    
    public CancelAwareAnimatorListener(final AnimatorCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public final void onAnimationCancel(final Animator animator) {
        this.cancelled = true;
        this.callback.onCancel();
    }
    
    @Override
    public final void onAnimationEnd(final Animator animator) {
        this.callback.onEnd();
        // Android calls onAnimationCancel before onAnimationEnd, so the flag is already set here
        // when the run was cancelled.
        if (!this.cancelled) {
            this.callback.onComplete();
        }
    }
    
    @Override
    public final void onAnimationStart(final Animator animator) {
        this.callback.onStart(animator);
        this.cancelled = false;
    }
}
