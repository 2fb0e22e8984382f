/*
 * Applies each ValueAnimator frame to one of two targets, chosen by the constructor. The
 * BottomInsetAnimator form sets its view's vertical translation to the animated value and records
 * it in offset. The ShimmerLayout form writes the animated value plus a fixed offset into the
 * layout's l field and redraws only when the mask reaches the visible area.
 */
package unnamed;

import android.animation.ValueAnimator;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class ShimmerAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    // 0: moves a view vertically, 1: shifts the shimmer mask.
    public final int type;
    public final Object target;
    /**
     * Shimmer form: a fixed shift added to every frame. Bottom-inset form: the last translation
     * applied, which starts at the constructor value.
     */
    public int offset;
    /**
     * Shimmer form: the mask width used in the visibility check.
     */
    public final int extent;

    public ShimmerAnimatorUpdateListener(ShimmerLayout shimmerLayout, int i, int i2) {
        this.type = 1;
        this.target = shimmerLayout;
        this.offset = i;
        this.extent = i2;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                TagHolder tagHolder = BottomInsetAnimator.tagHolder;
                ((BottomInsetAnimator) this.target).view.setTranslationY(intValue);
                this.offset = intValue;
                return;
            default:
                ShimmerLayout shimmerLayout = (ShimmerLayout) this.target;
                // Example: animated -300 and offset 50 give l = -250. With extent 200, -250 + 200
                // = -50, so there is no redraw. At animated -100, l = -50 and -50 + 200 = 150, so
                // the layout redraws.
                shimmerLayout.l = ((Integer) valueAnimator.getAnimatedValue()).intValue() + this.offset;
                ShimmerLayout shimmerLayout2 = (ShimmerLayout) this.target;
                // Redraw only once the mask has reached the visible area.
                if (shimmerLayout2.l + this.extent >= 0) {
                    shimmerLayout2.invalidate();
                    return;
                }
                return;
        }
    }

    /**
     * Starts offset and extent at the same value i.
     */
    public ShimmerAnimatorUpdateListener(BottomInsetAnimator bottomInsetAnimator, int i) {
        this.type = 0;
        this.target = bottomInsetAnimator;
        this.extent = i;
        this.offset = i;
    }
}
