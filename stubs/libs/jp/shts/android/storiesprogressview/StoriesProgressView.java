/*
 * Stand-in for the storiesprogressview library's StoriesProgressView: a row of bars, one per
 * story, that fill one after another and report each move and the end to a listener.
 */
package jp.shts.android.storiesprogressview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.ProgressSegment;
import unnamed.StoriesIndexListener;
import unnamed.StoryProgressBar;

/**
 * When a bar ends the next one starts and the listener hears onNext; after the last one the
 * listener hears onComplete. A bar ended with isReverseStart set goes back one story (onPrev)
 * instead; one ended with isSkipStart set goes on as usual. n and progressBars are the same list
 * of bars; p and current are both the index of the running bar, -1 before any has started.
 */
public class StoriesProgressView extends LinearLayout implements StoryProgressBar.Callback {

    private final ArrayList<ProgressSegment> bars = new ArrayList<>();
    public final ArrayList<? extends StoryProgressBar> n = bars;
    public final ArrayList<? extends StoryProgressBar> progressBars = bars;
    public int p = -1;
    public int current = -1;
    public boolean isSkipStart;
    public boolean isReverseStart;
    public boolean isComplete;

    public long storyDuration = 2000L;
    public StoriesIndexListener storiesListener;

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Replaces the bars with count empty ones.
     */
    public void setStoriesCount(int count) {
        for (ProgressSegment bar : bars)
            bar.setEmpty();
        bars.clear();
        removeAllViews();
        setCurrent(-1);
        isComplete = false;
        isSkipStart = false;
        isReverseStart = false;
        // 2 dp between bars
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        for (int i = 0; i < count; i++) {
            ProgressSegment bar = new ProgressSegment(getContext(), i, storyDuration, this);
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            params.setMarginStart(i == 0 ? 0 : gap);
            bars.add(bar);
            addView(bar, params);
        }
    }

    /**
     * Duration of each story in milliseconds, for the bars there and the ones made later.
     */
    public void setStoryDuration(long duration) {
        this.storyDuration = duration;
        for (ProgressSegment bar : bars)
            bar.duration = duration;
    }

    public void setStoriesListener(StoriesIndexListener listener) {
        this.storiesListener = listener;
    }

    @Override
    public void onStartProgress(int index) {
        setCurrent(index);
    }

    @Override
    public void onFinishProgress(int index) {
        if (isReverseStart) {
            isReverseStart = false;
            bars.get(index).setEmpty();
            int previous = Math.max(index - 1, 0);
            bars.get(previous).setEmpty();
            if (index > 0 && storiesListener != null)
                storiesListener.onPrev();
            bars.get(previous).start();
            return;
        }
        isSkipStart = false;
        bars.get(index).setFull();
        int next = index + 1;
        if (next < bars.size()) {
            if (storiesListener != null)
                storiesListener.onNext();
            bars.get(next).start();
        } else {
            isComplete = true;
            if (storiesListener != null)
                storiesListener.onComplete();
        }
    }

    private void setCurrent(int index) {
        p = index;
        current = index;
    }
}
