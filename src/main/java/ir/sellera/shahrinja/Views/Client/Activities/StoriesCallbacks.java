/*
 * Routes three kinds of callback to a host object given at construction. An error hides a loading
 * view reached through the host, and a category click goes to the host's own listener. A response
 * sets up the story player. Each method casts the host to a different type, so an instance serves
 * only the callbacks that match its host. On a true status the stories are parsed, the bars before
 * the current index are shown as done, and the current bar and story start.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import ir.sellera.shahrinja.R;
import android.view.View;
import android.view.animation.Animation;

import ir.sellera.devtools.Views.Loading;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Views.Panel.Activities.SubCategoriesActivity;

import java.util.List;
import java.util.Objects;

import jp.shts.android.storiesprogressview.StoriesProgressView;

import unnamed.ActionType;
import unnamed.ActivityResultHandler;
import unnamed.CategoryClickListener;
import unnamed.CategoryItem;
import unnamed.ErrorCallback;
import unnamed.JsonResponse;
import unnamed.ProgressBarItem;
import unnamed.ResponseCallback;
import unnamed.ResultHost;
import unnamed.StoriesClickListener;

// Response, error and category click callbacks shared by several screens
public final class StoriesCallbacks implements ResponseCallback, CategoryClickListener, ErrorCallback {
    /**
     * Untyped, so the cast in each method decides what the host must be.
     */
    public final Object host;

    public StoriesCallbacks(Object host) {
        this.host = host;
    }

    @Override
    public final void onError(String message) {
        ((Loading) ((SubCategoriesActivity) ((ActivityResultHandler) host).target).binding.loading).hide();
    }

    @Override
    public final void deliver(CategoryItem item, ActionType type, int position) {
        CategoryClickListener callback = ((ResultHost) host).callback;
        // With no listener set, the click is dropped.
        if (callback != null) {
            callback.deliver(item, type, position);
        }
    }

    @Override
    public final void handleResponse(JsonResponse response) {
        StoriesActivity activity = (StoriesActivity) host;
        int initialCount = StoriesActivity.INITIAL_COUNT;
        Objects.requireNonNull(activity);
        // A false status leaves the screen as it is, with no message.
        boolean status = response.get("status").asBoolean();
        if (status) {
            List list = (List) MyApp.getInstance().fromJson(response.get("data").toJsonString(), new StoriesTypeToken(activity).getType());
            activity.stories = list;
            // An empty list still replaces activity.stories but skips all player setup and tap
            // wiring.
            if (!list.isEmpty()) {
                ((StoriesProgressView) activity.binding.storiesProgress).setStoriesCount(activity.stories.size());
                ((StoriesProgressView) activity.binding.storiesProgress).setStoryDuration(3000L);
                ((StoriesProgressView) activity.binding.storiesProgress).setStoriesListener(activity);
                StoriesProgressView storiesProgress = (StoriesProgressView) activity.binding.storiesProgress;
                // currentIndex must be below the story count, since it indexes the bar list twice.
                // With 0 the loop is skipped and the first bar starts.
                int targetIndex = activity.currentIndex;
                // Show the bars of stories before the current one as finished
                for (int i = 0; i < targetIndex; i++) {
                    ProgressBarItem progressBar = (ProgressBarItem) storiesProgress.n.get(i);
                    progressBar.view.setBackgroundResource(R.color.story_progress_done);
                    // 0 is View.VISIBLE.
                    progressBar.view.setVisibility(0);
                    Animation animation = progressBar.animation;
                    if (animation != null) {
                        // The listener is removed first because Animation.cancel reports the end
                        // to its listener, which would react as if the bar had just finished.
                        animation.setAnimationListener(null);
                        progressBar.animation.cancel();
                    }
                }
                // Start current bar
                ((ProgressBarItem) storiesProgress.n.get(targetIndex)).start();
                // Shows the content for the same index whose bar was just started.
                activity.showStory(activity.currentIndex);
                // Navigation controls
                ((View) activity.binding.previousView).setOnClickListener(new StoriesClickListener(activity, 1));
                ((View) activity.binding.previousView).setOnTouchListener(activity.progressListener);
                ((View) activity.binding.nextView).setOnClickListener(new StoriesClickListener(activity, 2));
                ((View) activity.binding.nextView).setOnTouchListener(activity.progressListener);
            }
        }
    }
}
