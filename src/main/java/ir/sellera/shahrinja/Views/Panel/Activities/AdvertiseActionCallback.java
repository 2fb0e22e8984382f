/*
 * Routes callbacks for the advertise form screen back into MyAdvertiseActionActivity. A single
 * class implements five listener interfaces, and each instance carries an integer branch that
 * picks, inside every method, which reaction runs. The reactions cover camera or gallery choices,
 * server responses for plans, the loaded advertise or a submit, error cleanup, returned media or
 * sub-category results, and per-row image or video menus. All state lives in the activity: these
 * methods replace its files, images, packages, advertise and packageRequest fields, then ask it to
 * rebind its adapters or form.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;

import com.google.gson.reflect.TypeToken;

import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Advertise;
import ir.sellera.shahrinja.Models.Package;
import ir.sellera.shahrinja.Models.DataPart;
import ir.sellera.shahrinja.Models.File;
import ir.sellera.shahrinja.Models.SubCategory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ActionDialog;
import unnamed.ActionListener;
import unnamed.ActionType;
import unnamed.ErrorCallback;
import unnamed.ItemCallback;
import unnamed.ItemModel;
import unnamed.JsonResponse;
import unnamed.ListUtils;
import unnamed.OptionSelectCallback;
import unnamed.OptionsListener;
import unnamed.SuccessCallback;
import unnamed.UiMappings;

public final class AdvertiseActionCallback implements ItemCallback, OptionsListener, SuccessCallback, ErrorCallback, ActionListener {

    /**
     * Fixed at construction, and every interface method switches on it. An instance therefore
     * answers only in the role its value selects, and a value with no matching case falls to that
     * method's default.
     */
    public final int branch;
    public final MyAdvertiseActionActivity activity;
    public AdvertiseActionCallback(MyAdvertiseActionActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(ItemModel result) {
        switch (branch){
            case 10:
                // 0: camera, 1: gallery
                switch (result.id){
                    case 0:
                        // packageRequest is passed as the holder that the camera-result branch 4
                        // of onActivityResult later reads as a Uri and then clears.
                        MyApp.getTools().openCamera(activity,activity.packageRequest,activity.fileLauncher);
                        break;
                    case 1:
                        // The gallery intent is requested with false here, while the photo picker
                        // on the expert screen passes true.
                        activity.videoLauncher.launch(MyApp.getTools().getGalleryIntent(false));
                        break;
                }
                break;
            // Any other branch treats the pick as the value of itemSelectBox. The id is stored
            // before setValueAndNotify, so anything reacting to the notification can already read
            // it.
            default:
                ((SelectDialogBox)activity.binding.itemSelectBox).setTempValue(result.id);
                ((SelectDialogBox)activity.binding.itemSelectBox).setValueAndNotify(result.title);
                break;
        }
    }

    @Override
    public void onResponse(JsonResponse response) {
        // The order of the cases in the source does not matter: default catches every branch other
        // than 11, 6 and 8.
        switch (branch) {
            case 11:
                if(UiMappings.applyToolbarState(activity.binding.toolbar, false,response,"status")){
                    // The plans are replaced only when the status check passes. On failure the
                    // previous list stays.
                    activity.packages = (List) MyApp.getTools().parseList(response.get("data").getAsJsonArray(),new TypeToken<List<Package>>(){}.getType());
                }
                break;
            // Loading the advertise: on a passing status the parsed data replaces
            // activity.advertise, and bindAdvertise refreshes the form from it. On a failed status
            // no activity field changes here.
            default:
                if(UiMappings.applyToolbarState(activity.binding.toolbar, false,response,"status")){
                    activity.advertise = (Advertise) MyApp.getTools().parseObject(response.get("data"), Advertise.class);
                    activity.bindAdvertise();
                }
                break;
            // Submit of a new advertise: the button spinner stops and the server message is shown
            // whatever the status. Only status true finishes the screen, through finishAfterSave.
            case 6:
                activity.binding.submitButton.hideLoading();
                MyApp.getTools().showMessage(activity, response.get("message").getAsString());
                if (response.get("status").getAsBoolean()) {
                    MyApp.getTools().finishAfterSave(activity);
                }
                break;
            // Same flow as branch 6 but for an update, finishing through finishAfterUpdate.
            case 8:
                activity.binding.submitButton.hideLoading();
                MyApp.getTools().showMessage(activity, response.get("message").getAsString());
                if (response.get("status").getAsBoolean()) {
                    MyApp.getTools().finishAfterUpdate(activity);
                }
                break;
        }
    }

    @Override
    public void onError(String error) {
        // Errors only turn off the indicator that matches the request: the toolbar progress by
        // default, and the submit button spinner for branches 9 and 7.
        switch (branch) {
            default:
                activity.binding.toolbar.setProgressVisible(false);
                break;
            case 9:
                activity.binding.submitButton.hideLoading();
                break;
            case 7:
                activity.binding.submitButton.hideLoading();
                break;
            case 12:
                activity.binding.toolbar.setProgressVisible(false);
                break;
            // Branch 15 also makes the toolbar's first action icon visible again.
            case 15:
                activity.binding.toolbar.setProgressVisible(false);
                activity.binding.toolbar.getActionIcon1().setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onActivityResult(Object result) {
        switch (branch) {
            // Picked videos replace the current files rather than being added to them.
            case 3:
                if (MyApp.getTools().isResultOk((ActivityResult) result)) {
                    activity.files.clear();
                    Intent data = ((ActivityResult) result).getData();
                    ArrayList<File> videos = new ArrayList<>();
                    // A multi-select result carries ClipData with one Uri per item, while a single
                    // pick carries only getData. Each pick becomes a File of type 1 whose bytes
                    // are read into a DataPart. With three picked videos, the names are built from
                    // "video", index 0, 1 or 2, and ".mp4".
                    if (data.getClipData() != null) {
                        int itemCount = data.getClipData().getItemCount();
                        for (int i = 0; i < itemCount; i++) {
                            File file = new File();
                            file.setFileType(1);
                            file.setData(new DataPart(ListUtils.concat("video", i, ".mp4"),
                                DataPart.getByteArrayFromUri(activity, data.getClipData().getItemAt(i).getUri())));
                            videos.add(file);
                        }
                    } else {
                        File file = new File();
                        file.setFileType(1);
                        file.setData(new DataPart("video.mp4", DataPart.getByteArrayFromUri(activity, data.getData())));
                        videos.add(file);
                    }
                    activity.files.addAll(videos);
                    activity.setupFileAdapter();
                }
                break;
            case 4:
                // Camera result: the captured image Uri sits in packageRequest.value and replaces
                // the image list. The value is then reset to null so the same Uri is not taken
                // again.
                if (MyApp.getTools().isCameraResultOk((ActivityResult) result)) {
                    if (!activity.packageRequest.isEmpty()) {
                        activity.images.clear();
                        activity.images.add(MyApp.getProductHelper().getImageFromUri(activity, (Uri) activity.packageRequest.value));
                        activity.packageRequest.value = null;
                        activity.setupImageAdapter();
                    }
                }
                break;
            case 2:
                // Gallery images also replace the list. Whether ClipData is present tells
                // getImagesFromIntent if several images were picked.
                if (MyApp.getTools().isResultOk((ActivityResult) result)) {
                    activity.images.clear();
                    activity.images.addAll(MyApp.getProductHelper().getImagesFromIntent(activity, ((ActivityResult) result).getData(),
                        ((ActivityResult) result).getData().getClipData() != null));
                    activity.setupImageAdapter();
                }
                break;
            // A sub-category chosen in another activity comes back as a Serializable extra. Its id
            // is narrowed to int for the select box before its title is shown.
            default:
                if (MyApp.getTools().hasResultExtra((ActivityResult) result, "subCategory")) {
                    SubCategory subCategory = (SubCategory) ((ActivityResult) result).getData().getSerializableExtra("subCategory");
                    activity.binding.subCategoryBox.setTempValue((int) subCategory.getId());
                    activity.binding.subCategoryBox.setValueAndNotify(subCategory.getTitle());
                }
                break;
        }
    }

    @Override
    public void onMenuItem(ActionType actionType, int position) {
        switch (branch) {
            // Branch 0 opens the two-entry menu for the image at position; any other branch opens
            // the two-entry menu for a video. OptionSelectCallback gets mode 1 for images and 0
            // for videos, so the same position is read against the right list.
            case 0:
                List actionList = ListUtils.toItemList(new ArrayList<>(Arrays.asList("انتخاب به عنوان عکس اصلی", "حذف عکس")));
                OptionSelectCallback callback = new OptionSelectCallback(activity, position, 1);
                new ActionDialog(actionList, callback).show(activity.getSupportFragmentManager(), "تنظیمات عکس");
                break;
            default:
                List actionList2 = ListUtils.toItemList(new ArrayList<>(Arrays.asList("انتخاب به عنوان ویدئو اصلی", "حذف ویدئو")));
                OptionSelectCallback callback2 = new OptionSelectCallback(activity, position, 0);
                new ActionDialog(actionList2, callback2).show(activity.getSupportFragmentManager(), "تنظیمات ویدئو");
                break;
        }
    }
}
