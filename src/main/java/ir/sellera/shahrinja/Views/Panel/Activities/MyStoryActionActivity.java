/*
 * Creates a new story or edits an existing one for a booth. initViews binds the layout and reads
 * the "actionType" and "booth" extras. For ActionType.edit it also reads "story" and "position"
 * and calls fetchStory, which hides the form and posts the story id to the story show endpoint;
 * any other action starts from a blank Story. Photo and camera launchers and the click listeners
 * are registered with numeric modes that tell them apart. setupAdapter shows the collected images,
 * and finishWithResult hands the story, its position and the action type back to the caller.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import ir.sellera.shahrinja.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Models.Story;
import ir.sellera.shahrinja.Models.StoryFilter;

import java.util.ArrayList;

import unnamed.ActionType;
import unnamed.ActivityLauncher;
import unnamed.AdvertisesBinding;
import unnamed.ApiClient;
import unnamed.ApiRequester;
import unnamed.AppComponent;
import unnamed.BaseActivity;
import unnamed.ListItemBinding;
import unnamed.CaptureUriHolder;
import unnamed.MyStoryActionListener;
import unnamed.ProductImageAdapter;
import unnamed.SpanSizeLookup;
import unnamed.StoryActionClickListener;
import unnamed.ViewFinder;
import unnamed.PickerContract;

public class MyStoryActionActivity extends BaseActivity {

    public static final int UNSET_VALUE;

    static {
        UNSET_VALUE = 0;
    }

    public ProductImageAdapter adapter;
    public CaptureUriHolder captureHolder = new CaptureUriHolder(8, null);
    /**
     * Raw list of picked images; each run of setupAdapter passes its current contents to addImages
     * on a newly built adapter.
     */
    public ArrayList images = new ArrayList<>();
    public ActivityLauncher photoLauncher;
    public ActivityLauncher cameraLauncher;
    /**
     * Selects the mode: edit loads an existing story from the server, and any other value starts
     * from an empty Story.
     */
    public ActionType actionType;
    public Booth booth;
    public Story story;
    /**
     * The mode 0 listener; setupAdapter passes it to the adapter, so it must already be set when
     * that method runs.
     */
    public MyStoryActionListener adapterListener;
    public AdvertisesBinding binding;

    /**
     * Stays -1 unless editing; in edit mode it comes from the "position" extra, defaulting to 0
     * when absent, and finishWithResult returns it unchanged.
     */
    public int position = -1;

    @Override
    public final void initViews() {
        // Inflated with no parent; the root is cast to RelativeLayout when the binding is built.
        View view = getLayoutInflater().inflate(R.layout.activity_my_story_action, null, false);
        // Each required view is looked up in turn; the first missing one is reported by name.
        int missingId = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(view, R.id.appBarLayout);
        if (appBarLayout != null) {
            missingId = R.id.saveButton;
            ProgressButton button = (ProgressButton) ViewFinder.findChildViewById(view, R.id.saveButton);
            if (button != null) {
                missingId = R.id.imagePicker;
                // The image picker is an included layout, so it is wrapped with
                // ListItemBinding.bind instead of being cast to one view type.
                View itemView = ViewFinder.findChildViewById(view, R.id.imagePicker);
                if (itemView != null) {
                    ListItemBinding listItem = ListItemBinding.bind(itemView);
                    missingId = R.id.emptyResult;
                    EmptyResult result = (EmptyResult) ViewFinder.findChildViewById(view, R.id.emptyResult);
                    if (result != null) {
                        missingId = R.id.imageList;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.imageList);
                        if (recyclerView != null) {
                            missingId = R.id.formLayout;
                            LinearLayout formLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.formLayout);
                            if (formLayout != null) {
                                missingId = R.id.contentLayout;
                                LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.contentLayout);
                                if (contentLayout != null) {
                                    missingId = R.id.toolbar;
                                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                    if (toolbar != null) {
                                        missingId = R.id.titleInput;
                                        TextInput input = (TextInput) ViewFinder.findChildViewById(view, R.id.titleInput);
                                        if (input != null) {
                                            // The content view is the binding's root, so the
                                            // binding field is set before any of the code below
                                            // uses it.
                                            setContentView((binding = new AdvertisesBinding((RelativeLayout) view,
                                                    appBarLayout, button, listItem, result, recyclerView, formLayout,
                                                    contentLayout, toolbar, input)).getRoot());
                                            ((Toolbar) binding.toolbar).getActionIcon1().setVisibility(View.GONE);
                                            // Extras are read only after setContentView, because
                                            // fetchStory changes the visibility of views held by
                                            // the binding.
                                            this.actionType = (ActionType) MyApp.getHelper().getExtra(this, "actionType");
                                            booth = (Booth) MyApp.getHelper().getExtra(this, "booth");
                                            // Edit mode reads the story and its position first,
                                            // because fetchStory needs story.getId() for its
                                            // request.
                                            if (this.actionType == ActionType.edit) {
                                                this.story = (Story) MyApp.getHelper().getExtra(this, "story");
                                                this.position = getIntent().getIntExtra("position", 0);
                                                fetchStory();
                                            } else {
                                                // Create mode makes no request, so the form keeps
                                                // its visibility from the layout.
                                                story = new Story();
                                            }
                                            this.adapterListener = new MyStoryActionListener(this, 0);

                                            // The photo and camera launchers use the same contract
                                            // and differ only in the listener mode, 1 and 2.
                                            this.photoLauncher = (ActivityLauncher) registerLauncher(new PickerContract(), new MyStoryActionListener(this, 1));

                                            this.cameraLauncher = (ActivityLauncher) registerLauncher(new PickerContract(), new MyStoryActionListener(this, 2));

                                            // Only edit mode replaces the toolbar title; create
                                            // mode keeps the one from the layout.
                                            if (this.actionType == ActionType.edit) {
                                                ((Toolbar) binding.toolbar).setTitle("ویرایش استوری");
                                            }

                                            ((ListItemBinding) binding.listItem).getRoot().setOnClickListener(new StoryActionClickListener(this, 0));
                                            ((ProgressButton) binding.progressButton).setOnClickListener(new StoryActionClickListener(this, 1));
                                            ((Toolbar) binding.toolbar).getActionIcon1().setOnClickListener(new StoryActionClickListener(this, 2));
                                            // Returning here skips the missing-view throw that
                                            // follows the nested lookups.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the id last stored in missingId is turned into
        // its resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Builds a new adapter each time it runs, so calling it after images changes shows the whole
     * current list again.
     */
    public final void setupAdapter() {
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new SpanSizeLookup(6));
        // The adapter receives true and adapterListener; initViews must already have set that
        // listener, or the adapter gets null.
        adapter = new ProductImageAdapter(this, true, this.adapterListener);
        adapter.addImages(images);
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
    }

    /**
     * Calls cleanDataForFileImages on the story before it goes into the result intent, then
     * returns RESULT_OK and finishes this screen.
     */
    public final void finishWithResult() {
        story.cleanDataForFileImages();
        final Intent intent = new Intent();
        intent.putExtra("position", this.position);
        // The action type is sent as its ordinal, so the receiver maps it back through
        // ActionType.values(), and reordering the enum constants changes what the receiver sees.
        intent.putExtra("actionType", this.actionType.ordinal());
        intent.putExtra("story", this.story);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    /**
     * Hides the action icon, content and form and shows the toolbar progress before posting, so
     * the screen shows only progress while the request is pending.
     */
    public final void fetchStory() {
        ((Toolbar) binding.toolbar).getActionIcon1().setVisibility(View.GONE);
        ((LinearLayout) binding.contentLayout).setVisibility(View.GONE);
        ((LinearLayout) binding.formLayout).setVisibility(View.GONE);
        ((Toolbar) binding.toolbar).setProgressVisible(true);
        ApiRequester requester = (ApiClient) ((AppComponent) MyApp.getInstance().boothComponent).apiClient;
        // The filter holds the story id and -1; modes 3 and 4 of MyStoryActionListener receive the
        // two callback arguments.
        requester.sendJsonWithFiles(this, "https://marketplace.example/api/booth/v1/story/show",
                new StoryFilter(story.getId(), -1L).toJSONObject(),
                new MyStoryActionListener(this, 3),
                new MyStoryActionListener(this, 4));

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
