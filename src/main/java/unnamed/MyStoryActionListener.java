/*
 * Acts as every callback of a story action screen, with kind choosing the branch. Activity results
 * refill the activity's image list from a camera capture or the image picker and rebuild its
 * adapter. An option choice starts the camera or the picker, and a menu on an image opens a
 * two-item action dialog. Request replies either load the story into the screen or finish it on
 * success. All shared state lives in the activity: images, captureHolder, story and the launchers.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Story;
import ir.sellera.shahrinja.Views.Panel.Activities.MyStoryActionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MyStoryActionListener implements ItemCallback, ActionListener<ActionResult>, SuccessCallback, ErrorCallback, ActivityResultListener<Object> {

    public final MyStoryActionActivity activity;
    /**
     * In onActivityResult, 1 is the picker and any other value the camera; in onResponse, 3 loads
     * the story and the rest handle a submit reply; in onError, 4 is the load failure and the rest
     * stop the submit button.
     */
    public final int kind;

    public MyStoryActionListener(MyStoryActionActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object value) {
        ActivityResult data = (ActivityResult) value;

        switch (this.kind){
            // Written first, the default branch still runs only for kinds other than 1.
            default :
                // The capture URI waits in captureHolder.value. It is cleared after use so a
                // repeated result adds nothing.
                if(MyApp.getUtils().isCaptureOk(data) && !this.activity.captureHolder.isEmpty()){
                    // The list is cleared first, so a capture replaces the current images instead
                    // of adding to them.
                    activity.images.clear();
                    activity.images.add(MyApp.getProductHelper().createImageFromUri(
                            activity,(Uri)this.activity.captureHolder.value));

                    this.activity.captureHolder.value = null;
                    activity.setupAdapter();
                }

            break;
            case 1:

                if(MyApp.getUtils().isResultOk(data)){

                    this.activity.images.clear();
                    // Also tells the helper whether the returned intent carries ClipData;
                    // data.getData() must be non-null here.
                    this.activity.images.addAll(MyApp.getProductHelper().getImagesFromIntent(activity,data.getData(),data.getData().getClipData() != null));

                    activity.setupAdapter();
                }
        }// end switch

    }

    @Override
    public final void onItemSelected(ActionResult result) {
        // Id 0 opens the camera and passes captureHolder, which the camera result later reads as
        // the capture URI; id 1 launches the picker; any other id does nothing.
        switch (result.id) {
            case 0 :
                MyApp.getUtils().openCamera(activity, this.activity.captureHolder, this.activity.cameraLauncher);
            break;

            case 1 :
                this.activity.photoLauncher.launch(MyApp.getUtils().imagePickerIntent(false));
        }
    }

    @Override
    public final void onMenuItem(ActionType action, int position) {

        List<String> menuArray = ListUtils.toList(new ArrayList<>(Arrays.asList(new String[]{
                "\u0627\u0646\u062a\u062e\u0627\u0628 \u0628\u0647 \u0639\u0646\u0648\u0627\u0646 \u0639\u06a9\u0633 \u0627\u0635\u0644\u06cc",
                "\u062d\u0630\u0641 \u0639\u06a9\u0633"
        })));

        // The tapped image's position travels with the selection listener, built with code 10. The
        // action argument is not used, so any menu event opens the same dialog.
        ActionDialog dialog = new ActionDialog(menuArray, new ItemSelectionListener(this.activity, position,10));
        dialog.show(this.activity.getSupportFragmentManager(), "\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0639\u06a9\u0633");
    }

    @Override
    public final void onResponse(JsonResponse response) {
        switch (this.kind){
            case 3 :
                Toolbar toolBar= (Toolbar) this.activity.binding.toolbar;
                EmptyResult emptyView = (EmptyResult) activity.binding.emptyResult;

                toolBar.setProgressVisible(false);
                emptyView.setContainerVisible(false);

                // Only a true status parses data into a Story; otherwise the server's message is
                // shown.
                if(response.get("status").asBoolean()){

                    this.activity.story = (Story) MyApp.getUtils().fromJson(response.get("data"), Story.class);

                    // Images and title are revealed and filled only in edit mode; other action
                    // types just keep the parsed story.
                    if(this.activity.actionType == ActionType.edit){
                        ((LinearLayout) this.activity.binding.imagesLayout).setVisibility(View.VISIBLE);
                        ((LinearLayout) this.activity.binding.titleLayout).setVisibility(View.VISIBLE);

                        // Adds without clearing, so images already in the list stay ahead of the
                        // story's images.
                        this.activity.images.addAll(this.activity.story.getImages());
                        ((TextInput) this.activity.binding.titleInput).setTextAndNotify(this.activity.story.getTitle());

                        activity.setupAdapter();
                    }

                }else MyApp.getUtils().showMessage(this.activity,response.get("message").asString());

                break;

            // Kind 6 and the default branch do the same steps: stop loading, show the message, and
            // finish with a result only when status is true.
            case 6 :
                ProgressButton button= (ProgressButton) activity.binding.submitButton;

                button.hideLoading();
                MyApp.getUtils().showMessage(this.activity,response.get("message").asString());

                if(response.get("status").asBoolean())
                    this.activity.finishWithResult();

                break;

            default:
                button= (ProgressButton) activity.binding.submitButton;

                button.hideLoading();
                MyApp.getUtils().showMessage(this.activity,response.get("message").asString());

                if(response.get("status").asBoolean())
                    this.activity.finishWithResult();
                break;
        }

    }

    @Override
    public final void onError(String message) {
        switch (this.kind){
            case 4 :
                Toolbar toolBar= (Toolbar) this.activity.binding.toolbar;
                EmptyResult emptyView = (EmptyResult) activity.binding.emptyResult;

                toolBar.setProgressVisible(false);
                // A load failure shows the empty-result container, unlike the kind 3 reply, which
                // hides it.
                emptyView.setContainerVisible(true);

                toolBar.getActionIcon1().setVisibility(View.VISIBLE);

                break;

            // Kind 7 and the default branch both only stop the submit button's loading.
            case 7 :

                ((ProgressButton) this.activity.binding.submitButton).hideLoading();

                break;

            default:
                ((ProgressButton) this.activity.binding.submitButton).hideLoading();
        }
    }
}
