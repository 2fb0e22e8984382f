/*
 * Adapts Animator lifecycle events to one of two targets chosen by kind. Kind 0 forwards start,
 * end and cancel to an AnimationCallbacks target, and the cancel call also passes the view. Any
 * other kind acts only on end: it sets an InsetsAnimation target's fraction to 1 and dispatches
 * its end for the view through InsetsAnimationDispatcher.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimatorEndCallback extends AnimatorListenerAdapter {
    public final int kind;
    public final Object owner;
    public final Object target;
    public final Object view;

    public AnimatorEndCallback(Object owner, Object target, Object view, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (kind) {
            case 0: {
                ((AnimationCallbacks) target).onCancel((View) view);
                return;
            }
            // Other kinds ignore cancel by deferring to AnimatorListenerAdapter's empty
            // implementation.
            default: {
                super.onAnimationCancel(animator);
                return;
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0: {
                ((AnimationCallbacks) target).onEnd();
                return;
            }
            default: {
                ((InsetsAnimation) target).setFraction(1.0f);
                InsetsAnimationDispatcher.dispatchEnd((View) view, (InsetsAnimation) target);
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (kind) {
            case 0: {
                ((AnimationCallbacks) target).onStart();
                return;
            }
            default: {
                super.onAnimationStart(animator);
                return;
            }
        }
    }
}
