/*
 * Keeps an AnimatedViewController's animState and currentAnimator in step with an animator's
 * lifecycle. On start it passes visibility 0 and endVisibility to the controller's view, then
 * records state 2 and the running animator. On end it sets the state back to 0 and clears the
 * animator, so the controller can tell a running animation from none.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationStateListener extends AnimatorListenerAdapter {
    public final AnimatedViewController owner;
    public final VisibilityCallback pending;
    public final boolean endVisibility;

    /**
     * The only constructor fixes pending to null and endVisibility to false.
     */
    public AnimationStateListener(AnimatedViewController controller) {
        this.owner = controller;
        endVisibility = false;
        pending = null;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        AnimatedViewController controller = this.owner;
        controller.animState = 0;
        controller.currentAnimator = null;
        VisibilityCallback callback = this.pending;
        if (callback != null) {
            AdStatusFormatter.dispatchEnd(callback.listener);
            throw null;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.owner.view.setInternalVisibility(0, this.endVisibility);
        AnimatedViewController controller = this.owner;
        controller.animState = 2;
        controller.currentAnimator = animator;
    }
}
