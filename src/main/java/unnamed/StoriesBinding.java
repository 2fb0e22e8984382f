package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ir.sellera.devtools.Views.TextView;

import jp.shts.android.storiesprogressview.StoriesProgressView;

/**
 * Views of the stories screen (StoriesActivity), told apart by type: the story image, the
 * booth's logo and title, the story's date and views, the two halves of the screen that step
 * back and forward (reverseView/previousView and skipView/nextView are the same views), and the
 * progress bars (storiesProgress and progressView are the same view).
 */
public final class StoriesBinding {
    public final int type;
    public final RelativeLayout root;
    public final ImageView storyImage;
    public final ImageView logoImage;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView viewsText;
    public final View reverseView;
    public final View previousView;
    public final View skipView;
    public final View nextView;
    public final StoriesProgressView storiesProgress;
    public final StoriesProgressView progressView;

    public StoriesBinding(RelativeLayout root, ImageView storyImage, ImageView logoImage, TextView titleText,
            TextView dateText, TextView viewsText, View reverseView, View skipView, StoriesProgressView storiesProgress,
            int type) {
        this.type = type;
        this.root = root;
        this.storyImage = storyImage;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.dateText = dateText;
        this.viewsText = viewsText;
        this.reverseView = reverseView;
        this.previousView = reverseView;
        this.skipView = skipView;
        this.nextView = skipView;
        this.storiesProgress = storiesProgress;
        this.progressView = storiesProgress;
    }

    public RelativeLayout getRelativeLayout() {
        return root;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
