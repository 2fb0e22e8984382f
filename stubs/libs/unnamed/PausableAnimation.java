/*
 * Stand-in for the storiesprogressview library's pausable animation: the growth of one story's
 * bar, which stops while paused and goes on from the same point afterwards.
 */
package unnamed;

import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;

/**
 * Scales a bar from empty to full width. Setting paused (with pauseTime 0) freezes it where it
 * is; clearing paused lets it go on from there.
 */
public class PausableAnimation extends ScaleAnimation {

    public boolean paused;
    /** Time already run when the pause began, in milliseconds; 0 until the pause is seen. */
    public long pauseTime;

    public PausableAnimation(float pivotX) {
        super(0f, 1f, 1f, 1f, RELATIVE_TO_SELF, pivotX, RELATIVE_TO_SELF, 0f);
    }

    @Override
    public boolean getTransformation(long currentTime, Transformation outTransformation, float scale) {
        if (paused) {
            if (pauseTime == 0L)
                pauseTime = Math.max(1L, currentTime - getStartTime());
            // Moves the start along with the clock, so the time run stays at pauseTime.
            setStartTime(currentTime - pauseTime);
        }
        return super.getTransformation(currentTime, outTransformation, scale);
    }
}
