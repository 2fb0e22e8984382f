/*
 * Stand-in for the storiesprogressview library's pausable animation: the growth of one story's
 * bar, which stops while paused and goes on from the same point afterwards.
 */
package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

/**
 * Scales a bar from empty to full width. Setting paused freezes it where it is; clearing paused
 * lets it go on from there. run plays it on the clock (the phone's timers) rather than on drawn
 * frames, so a story lasts its duration whether or not the screen is drawn meanwhile.
 */
public class PausableAnimation extends ScaleAnimation {
    /** The bar is moved on every this many milliseconds of the clock. */
    static final long STEP = 50L;

    public boolean paused;
    /** Set to 0 by the app when it pauses the bar; the time run is kept in elapsed. */
    public long pauseTime;
    /** The listener last set; null after it was cleared. */
    public AnimationListener listener;
    /** Time run on the clock so far, pauses left out, and the clock when it was last counted. */
    public long elapsed, lastTime;
    public final float pivotX;

    public PausableAnimation(float pivotX) {
        super(0f, 1f, 1f, 1f, RELATIVE_TO_SELF, pivotX, RELATIVE_TO_SELF, 0f);
        this.pivotX = pivotX;
    }

    @Override
    public void setAnimationListener(AnimationListener listener) {
        super.setAnimationListener(listener);
        this.listener = listener;
    }

    /**
     * Grows bar over the duration on its handler, every STEP ms of the clock, the time paused left
     * out; at the end the listener hears onAnimationEnd. A cancel stops it where it is, unheard.
     */
    public void run(View bar) {
        setStartTime(AnimationUtils.currentAnimationTimeMillis());
        lastTime = getStartTime();
        bar.setScaleX(0f);
        bar.postDelayed(new Runnable() {
            @Override
            public void run() {
                // cancel moves the start time to Long.MIN_VALUE
                if (getStartTime() == Long.MIN_VALUE) return;
                long now = AnimationUtils.currentAnimationTimeMillis();
                if (!paused) elapsed += now - lastTime;
                lastTime = now;
                bar.setPivotX(pivotX * bar.getWidth());
                bar.setScaleX(Math.min(1f, (float) elapsed / getDuration()));
                if (elapsed < getDuration()) {
                    bar.postDelayed(this, STEP);
                } else if (listener != null) {
                    listener.onAnimationEnd(PausableAnimation.this);
                }
            }
        }, STEP);
    }
}
