/*
 * Stand-in for the storiesprogressview library's progress bar of one story, under the name
 * ProgressSegment that the app casts the bars to.
 */
package unnamed;

import android.content.Context;

/**
 * One story's bar; adds nothing to ProgressItem. The bars a StoriesProgressView holds are
 * ProgressSegment objects, so they are of each of these names.
 */
public class ProgressSegment extends ProgressItem {

    public ProgressSegment(Context context, int index, long duration, Callback callback) {
        super(context, index, duration, callback);
    }
}
