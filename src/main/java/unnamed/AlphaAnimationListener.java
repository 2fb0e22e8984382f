/*
 * Fades a slider's thumb and track together: on every animation frame both get the same alpha,
 * taken from the animated value, and the holder then redraws.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AlphaAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final SliderState holder;

    public AlphaAnimationListener(SliderState holder) {
        this.holder = holder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value must be a Float or the cast throws; it is scaled by 255 and
        // truncated, so 0.5 gives 127 and 1.0 gives 255.
        int alpha = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f);
        SliderState holder = this.holder;
        holder.thumb.setAlpha(alpha);
        holder.track.setAlpha(alpha);
        SliderState holder2 = this.holder;
        holder2.redraw();
    }
}
