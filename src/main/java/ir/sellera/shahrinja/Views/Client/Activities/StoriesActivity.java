/*
 * Plays a booth's stories. onCreate binds the views, takes the booth from the "booth" extra or
 * falls back to a new Booth, shows its title and logo, and requests that booth's story list with
 * StoriesCallbacks. The progress view's callbacks move currentIndex and show the matching story,
 * and onComplete closes the screen. stories is never assigned in this class, so showStory can only
 * work after it has been set from outside. onDestroy detaches and cancels the progress animations.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.karumi.dexter.R;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Models.File;
import ir.sellera.shahrinja.Models.Story;
import ir.sellera.shahrinja.Models.StoryFilter;

import java.util.ArrayList;
import java.util.List;

import jp.shts.android.storiesprogressview.StoriesProgressView;

import unnamed.ApiClientPools;
import unnamed.SimpleBaseActivity;
import unnamed.GridConstants;
import unnamed.MultiTouchListener;
import unnamed.ProgressItem;
import unnamed.StoriesBinding;
import unnamed.StoriesClickListener;
import unnamed.StoriesIndexListener;
import unnamed.ViewFinder;

@SuppressWarnings("ConstantConditions")
public class StoriesActivity extends SimpleBaseActivity
        implements StoriesIndexListener {

    // static
    public static final int INITIAL_COUNT = 0;

    // objects
    public List<Story> stories;
    /**
     * Taken from the "booth" extra, or a new default Booth when the intent has none; its id scopes
     * the story request.
     */
    public Booth booth;
    public StoriesBinding binding;

    // primitives
    public long startTime = 0L;
    /**
     * Index into stories of the story on screen; it starts at the first story, and onPrev never
     * moves it below 0.
     */
    public int currentIndex = INITIAL_COUNT;

    // listeners
    public MultiTouchListener progressListener = new MultiTouchListener(this, 2);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_stories, null, false);

        // look up the required views; the first missing one is reported below
        int missingId = R.id.image;
        // Same pattern as the other screens: a break leaves binding null, and the check below
        // throws for missingId.
        lookup:
        {
            ImageView storyImage = (ImageView) ViewFinder.findChildViewById(rootView, R.id.image);
            if (storyImage == null) break lookup;
            missingId = R.id.storyLogoImage;
            ImageView logoImage = (ImageView) ViewFinder.findChildViewById(rootView, R.id.storyLogoImage);
            if (logoImage == null) break lookup;
            missingId = R.id.titleText;
            TextView titleText = (TextView) ViewFinder.findChildViewById(rootView, R.id.titleText);
            if (titleText == null) break lookup;
            missingId = R.id.storyDateText;
            TextView dateText = (TextView) ViewFinder.findChildViewById(rootView, R.id.storyDateText);
            if (dateText == null) break lookup;
            missingId = R.id.storyViewsText;
            TextView viewsText = (TextView) ViewFinder.findChildViewById(rootView, R.id.storyViewsText);
            if (viewsText == null) break lookup;
            missingId = R.id.reverseView;
            View reverseView = ViewFinder.findChildViewById(rootView, R.id.reverseView);
            if (reverseView == null) break lookup;
            missingId = R.id.skipView;
            View skipView = ViewFinder.findChildViewById(rootView, R.id.skipView);
            if (skipView == null) break lookup;
            missingId = R.id.storiesProgress;
            StoriesProgressView storiesProgress = (StoriesProgressView) ViewFinder.findChildViewById(rootView, R.id.storiesProgress);
            if (storiesProgress == null) break lookup;

            // Unchecked cast: the layout's root must be a RelativeLayout.
            binding = new StoriesBinding((RelativeLayout) rootView, storyImage, logoImage, titleText, dateText,
                    viewsText, reverseView, skipView, storiesProgress, 4);
        }
        if (binding == null) {
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView(binding.getRelativeLayout());

        // Without the extra, the title, logo and request all use whatever a new Booth holds.
        booth = getIntent().hasExtra("booth") ?
                (Booth) MyApp.getMessageHelper().getExtra(this, "booth") : new Booth();

        ((TextView) binding.titleText).setValue(booth.getTitle());

        // The logo's last-modified value is passed along with its path to the image loader.
        MyApp.getMessageHelper().loadImage(this, booth.getLogo(), booth.getLogoLastModified(), (ImageView) binding.logoImage);
        ((TextView) binding.titleText).setOnClickListener(new StoriesClickListener(this, 0));

        ((ApiClientPools) MyApp.getApiClient().pools).stories.request(this,
                "https://app.example/api/client/v1/story/index",
                new StoryFilter(-1L, booth.getId()).toJSONObject(),
                new StoriesCallbacks(this), GridConstants.ERROR_LISTENER);
    }

    /**
     * Only the first file of a story is shown. For example, a story with three files displays
     * files.get(0) alone.
     */
    public final void showStory(int index) {
        // A story with no files returns early, leaving the previous story's image, views and date
        // on screen.
        if (stories.get(index).getFiles().isEmpty())
            return;

        File file = (File) stories.get(index).getFiles().get(0);

        // Only file type 0 updates the image, view count and date; any other type leaves the
        // screen as it was.
        if (file.getFileType() == 0) {
            MyApp.getMessageHelper().loadImage(this, file.getPath(),
                    file.getLastModified(), (ImageView) binding.storyImage);
            ((TextView) binding.viewsText).setValueNumber(stories.get(index).getViews());
            ((TextView) binding.dateText).setValue(stories.get(index).getRegisterDate());
        }
    }

    /**
     * The progress bars moved on to the next story.
     */
    @Override
    public final void onNext() {
        // Pre-increment: the index advances before the lookup, so moving on from story 0 shows
        // story 1.
        showStory(++currentIndex);
    }

    /**
     * The progress bars went back to the previous story; the first story has none before it.
     */
    @Override
    public final void onPrev() {
        // At index 0 nothing happens, so the index never goes negative.
        if (currentIndex > 0) {
            showStory(--currentIndex);
        }
    }

    /**
     * The last story has run out: the screen closes.
     */
    @Override
    public final void onComplete() {
        finish();
    }

    @Override
    public final void onDestroy() {
        // Each progress item's animation listener is removed before cancel, so cancelling cannot
        // fire an end callback into the activity being destroyed. Each animation reference is then
        // dropped.
        for (ProgressItem item : (ArrayList<ProgressItem>) ((StoriesProgressView) binding.storiesProgress).n) {
            if (item.animation != null) {
                item.animation.setAnimationListener(null);
                item.animation.cancel();
                item.animation = null;
            }
        }
        super.onDestroy();
    }

}
