/*
 * Responds to clicks on a stories screen with a behavior fixed at construction by action. Action 0
 * opens the booth details screen for the activity's booth, 1 moves back a story and any other
 * value moves forward. The two moving branches share one guard on the activity's progress view:
 * nothing happens while a skip or reverse is already under way or after all stories complete.
 * Otherwise the matching flag is set and the current bar is finished, with false to go back and
 * true to go forward.
 */
package unnamed;

import android.view.View;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Views.Client.Activities.BoothDetailsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.StoriesActivity;

import jp.shts.android.storiesprogressview.StoriesProgressView;

public final class StoriesClickListener implements View.OnClickListener {

    public final int action;
    public final StoriesActivity activity;

    public StoriesClickListener(StoriesActivity activity, int action){
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    StoriesActivity activity = this.activity;
                    MyApp.getMessageHelper()
                            .openActivity(activity, BoothDetailsActivity.class, "booth",
                                    activity.booth, true);
                    return;
                }
            case 1:
                {
                    // step back to the previous story
                    StoriesProgressView progressView = (StoriesProgressView) this.activity.binding.progressView;
                    if (!progressView.isSkipStart && !progressView.isReverseStart && !progressView.isComplete) {
                        int current = progressView.current;
                        // A negative current index is filtered out before get(), which would
                        // otherwise throw.
                        if (current >= 0) {
                            StoryProgressBar bar = (StoryProgressBar) progressView.progressBars.get(current);
                            // Setting the flag before finish(false) makes the guard above reject
                            // further taps while it stays set.
                            progressView.isReverseStart = true;
                            bar.finish(false);
                        }
                    }
                    return;
                }
            default:
                {
                    // skip to the next story
                    StoriesProgressView progressView = (StoriesProgressView) this.activity.binding.progressView;
                    if (!progressView.isSkipStart && !progressView.isReverseStart && !progressView.isComplete) {
                        int current = progressView.current;
                        if (current >= 0) {
                            StoryProgressBar bar = (StoryProgressBar) progressView.progressBars.get(current);
                            progressView.isSkipStart = true;
                            bar.finish(true);
                        }
                    }
                    return;
                }
        }
    }
}
