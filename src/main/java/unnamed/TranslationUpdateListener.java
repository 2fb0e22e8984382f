/*
 * Animator update listener that moves the owner's view vertically to each animated value. The
 * animator must produce Integer values, since each value is cast to int before setTranslationY
 * widens it to float.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class TranslationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomInsetAnimator owner;

    public TranslationUpdateListener(BottomInsetAnimator owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int translationY = (int) animation.getAnimatedValue();
        TagHolder tagHolder = BottomInsetAnimator.tagHolder;
        owner.view.setTranslationY(translationY);
    }
}
