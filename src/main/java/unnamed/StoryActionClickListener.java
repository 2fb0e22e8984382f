/*
 * Handles clicks on a MyStoryActionActivity screen, with the action code choosing what happens.
 * Code 0 opens a dialog choosing the image source, 1 submits the story, and any other value leaves
 * through the message helper's goBack. Submitting copies the booth id and title into the
 * activity's story and then branches on actionType's ordinal. Ordinal 0 sends a multipart request
 * to the store endpoint, and ordinal 1 sends one to the update endpoint. Both are built from the
 * story's string map and data parts. Results return through MyStoryActionListener objects coded 6
 * and 7 for storing and 8 and 9 for updating.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Story;
import ir.sellera.shahrinja.Views.Panel.Activities.MyStoryActionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class StoryActionClickListener implements View.OnClickListener {

    public final int action;
    public final MyStoryActionActivity activity;

    public StoryActionClickListener(MyStoryActionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // The two fixed option labels are wrapped in a mutable ArrayList before being
                // turned into selection items, and the chosen item goes to a listener coded 5.
                List list = SelectionHelper.toSelectItems(new ArrayList<>(Arrays.asList(new String[]{
                        "\u0627\u0632 \u062f\u0648\u0631\u0628\u06cc\u0646",
                        "\u0627\u0632 \u06af\u0627\u0644\u0631\u06cc"})));
                MyStoryActionListener callback = new MyStoryActionListener(activity, 5);
                new SelectionDialog(list, callback).showDialog(activity.getSupportFragmentManager(),
                        "\u0627\u0646\u062a\u062e\u0627\u0628 \u0639\u06a9\u0633");
                break;
            }
            case 1: {
                // The story's booth object must already exist; only its id is overwritten here.
                activity.story.getBooth().setId(activity.booth.getId());
                activity.story.setTitle(((TextInput) activity.binding.titleInput).getString());
                // Mode 0 creates a new story, mode 1 updates an existing one
                int ordinal = activity.actionType.ordinal();
                // For any ordinal other than 0 or 1, the id and title are still copied, but no
                // request is sent and the button does not show loading.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        ((ProgressButton) activity.binding.submitButton).showLoading();
                        // Images are gathered from the list at click time, so the request carries
                        // what the list holds now.
                        activity.story.setImages(MyApp.getImageHelper().collectImages((RecyclerView) activity.binding.imagesList));
                        ApiService service = (PanelApiService) ((PanelServices) MyApp.getInstance().panelServices).storyService;
                        Story story = activity.story;
                        MyStoryActionListener onSuccess = new MyStoryActionListener(activity, 8);
                        MyStoryActionListener onError = new MyStoryActionListener(activity, 9);
                        service.postMultipart(activity, "https://api.example/api/booth/v1/story/update",
                                story.toMapString(), story.toMapDataPart(), onSuccess, onError);
                    }
                } else {
                    ((ProgressButton) activity.binding.submitButton).showLoading();
                    activity.story.setImages(MyApp.getImageHelper().collectImages((RecyclerView) activity.binding.imagesList));
                    ApiService service = (PanelApiService) ((PanelServices) MyApp.getInstance().panelServices).storyService;
                    Story story = activity.story;
                    MyStoryActionListener onSuccess = new MyStoryActionListener(activity, 6);
                    MyStoryActionListener onError = new MyStoryActionListener(activity, 7);
                    service.postMultipart(activity, "https://api.example/api/booth/v1/story/store",
                            story.toMapString(), story.toMapDataPart(), onSuccess, onError);
                }
                break;
            }
            default:
                // Any action code other than 0 or 1, including a negative one, leaves the screen.
                MyApp.getMessageHelper().goBack(activity);
                break;
        }
    }
}
