/*
 * Runs one of three deferred steps on a BottomInsetAnimator, picked by kind at construction. Kind
 * 0 measures how far the animator's view sits above the display bottom. When that gap is under
 * maxInset, it raises the view's bottom margin to make up the difference. Kind 1 calls onHidden,
 * and any other kind shows the view and starts its show animation. The step reads and writes
 * fields of the shared target, and the animation listeners it attaches receive that same target.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public final class DelayedViewAction implements Runnable {
    public final int kind;
    public final BottomInsetAnimator target;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The measurement needs both a view and a context; if either is null the step does
                // nothing.
                if (target.view != null && target.context != null) {
                    int displayHeight = WindowUtils.getDisplayRect(target.context).height();
                    BottomInsetAnimator bottomInsetAnimator = target;
                    int[] view_location = new int[2];
                    bottomInsetAnimator.view.getLocationOnScreen(view_location);
                    int view_y = view_location[1];
                    // Gap from the view's bottom edge to the display bottom. The current
                    // translationY is added back because the on-screen location already includes
                    // it. Example: display 2000, view top 1700, height 200 and translation 50 give
                    // 2000 - 1900 + 50 = 150.
                    int distance_to_bottom = (displayHeight - (view_y + bottomInsetAnimator.view.getHeight())) + ((int) target.view.getTranslationY());
                    BottomInsetAnimator bottomInsetAnimator2 = target;
                    // A gap of at least maxInset already clears the inset, so only inset is
                    // recorded and the layout is left alone.
                    if (distance_to_bottom >= bottomInsetAnimator2.maxInset) {
                        bottomInsetAnimator2.inset = bottomInsetAnimator2.maxInset;
                        return;
                    }
                    ViewGroup.LayoutParams layoutParams = bottomInsetAnimator2.view.getLayoutParams();
                    // Only margin params have a bottomMargin to change. Other params get a warning
                    // and no adjustment, and inset keeps its earlier value.
                    if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                        Log.w(BottomInsetAnimator.TAG, "Unable to apply gesture inset because layout params are not MarginLayoutParams");
                        return;
                    }
                    BottomInsetAnimator bottomInsetAnimator3 = target;
                    bottomInsetAnimator3.inset = bottomInsetAnimator3.maxInset;
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    // Adds the shortfall to the existing margin: with maxInset 200 and a gap of
                    // 150 the margin grows by 50, and requestLayout applies it.
                    marginLayoutParams.bottomMargin = (bottomInsetAnimator3.inset - distance_to_bottom) + marginLayoutParams.bottomMargin;
                    bottomInsetAnimator3.view.requestLayout();
                    return;
                }
                return;
            case 1:
                target.onHidden();
                return;
            default:
                // Nothing runs without a view. Visibility is set only when the view has a parent,
                // but the animation below starts either way.
                if (target.view != null) {
                    if (target.view.getParent() != null) {
                        target.view.setVisibility(View.VISIBLE);
                    }
                    // Animation mode 1 fades and scales in; otherwise the view slides in
                    if (target.view.getAnimationMode() == 1) {
                        BottomInsetAnimator bottomInsetAnimator4 = target;
                        Objects.requireNonNull(bottomInsetAnimator4);
                        // A 0-to-1 progress and a 0.8-to-1 scale run together for
                        // animationDuration, each with its own ValueUpdateListener kind and
                        // interpolator.
                        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                        animator.setInterpolator(bottomInsetAnimator4.showInterpolator);
                        animator.addUpdateListener(new ValueUpdateListener(bottomInsetAnimator4, 0));
                        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8f, 1.0f);
                        scaleAnimator.setInterpolator(bottomInsetAnimator4.scaleInterpolator);
                        scaleAnimator.addUpdateListener(new ValueUpdateListener(bottomInsetAnimator4, 1));
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(animator, scaleAnimator);
                        animatorSet.setDuration(bottomInsetAnimator4.animationDuration);
                        // The end listener gets kind 1 here and kind 0 for the slide, so the two
                        // show paths end through different branches.
                        animatorSet.addListener(new AnimatorEndListener(bottomInsetAnimator4, 1));
                        animatorSet.start();
                        return;
                    }
                    BottomInsetAnimator bottomInsetAnimator5 = target;
                    // The view is moved to the start offset before the animator starts, so the
                    // first frame already shows it there. The translation then animates down to 0
                    // over slideDuration.
                    int startTranslation = bottomInsetAnimator5.computeOffset();
                    bottomInsetAnimator5.view.setTranslationY((float) startTranslation);
                    ValueAnimator animator2 = new ValueAnimator();
                    animator2.setIntValues(startTranslation, 0);
                    animator2.setInterpolator(bottomInsetAnimator5.slideInterpolator);
                    animator2.setDuration(bottomInsetAnimator5.slideDuration);
                    animator2.addListener(new AnimatorEndListener(bottomInsetAnimator5, 0));
                    // The update listener receives the start offset along with the target.
                    animator2.addUpdateListener(new ShimmerAnimatorUpdateListener(bottomInsetAnimator5, startTranslation));
                    animator2.start();
                    return;
                }
                return;
        }
    }

    /**
     * kind2 picks the step; any value other than 0 or 1 means the show animation.
     */
    public DelayedViewAction(BottomInsetAnimator target, int kind2) {
        kind = kind2;
        this.target = target;
    }
}
