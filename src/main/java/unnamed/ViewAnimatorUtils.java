/*
 * Static helper that attaches an update listener to a ViewPropertyAnimator and returns that
 * animator for chaining.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewPropertyAnimator;

public abstract class ViewAnimatorUtils {
    public static ViewPropertyAnimator withUpdateListener(ViewPropertyAnimator animator, ValueAnimator.AnimatorUpdateListener listener) {
        return animator.setUpdateListener(listener);
    }
}
