/*
 * Stand-in for the storiesprogressview library's progress bar of one story: a track and a bar
 * that grows over it during the story's duration.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * view is the growing bar: hidden before the story, visible and full width after it. start runs
 * the growth and tells the callback when it starts and ends; finish ends it at once, full or
 * empty.
 */
public class StoryProgressBar extends FrameLayout {

    /**
     * Told when a bar starts and when it ends.
     */
    public interface Callback {
        void onStartProgress(int index);

        void onFinishProgress(int index);
    }

    public final int index;
    public long duration;
    public final Callback callback;
    public final View view;
    public PausableAnimation animation;

    public StoryProgressBar(Context context, int index, long duration, Callback callback) {
        super(context);
        this.index = index;
        this.duration = duration;
        this.callback = callback;
        View track = new View(context);
        track.setBackgroundColor(Color.argb(0x66, 0xff, 0xff, 0xff));
        addView(track, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view = new View(context);
        view.setBackgroundColor(Color.WHITE);
        view.setVisibility(INVISIBLE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Grows the bar from empty over duration milliseconds.
     */
    public void start() {
        stop();
        view.setVisibility(VISIBLE);
        // The bar grows from the start side: the left, or the right in a right-to-left layout.
        animation = new PausableAnimation(getLayoutDirection() == LAYOUT_DIRECTION_RTL ? 1f : 0f);
        animation.setDuration(duration);
        animation.setInterpolator(new LinearInterpolator());
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                animation = null;
                callback.onFinishProgress(index);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        callback.onStartProgress(index);
        animation.run(view);
    }

    /**
     * Ends the bar now, shown full (complete) or empty, and tells the callback it ended.
     */
    public void finish(boolean complete) {
        stop();
        view.setVisibility(complete ? VISIBLE : INVISIBLE);
        callback.onFinishProgress(index);
    }

    /**
     * Shows the bar full without running it.
     */
    public void setFull() {
        stop();
        view.setVisibility(VISIBLE);
    }

    /**
     * Shows the bar empty without running it.
     */
    public void setEmpty() {
        stop();
        view.setVisibility(INVISIBLE);
    }

    private void stop() {
        if (animation != null) {
            // Without its listener, cancelling does not report an end.
            animation.setAnimationListener(null);
            animation.cancel();
            animation = null;
        }
        view.clearAnimation();
        view.setScaleX(1f);
    }
}
