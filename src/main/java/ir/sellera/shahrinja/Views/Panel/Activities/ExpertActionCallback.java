/*
 * Dispatches callbacks for the expert form in MyExpertActionActivity, with the branch number set
 * at construction choosing each method's behaviour. It launches camera or gallery pickers and adds
 * the returned images to activity.selectedImages. It stores plan options and the loaded expert
 * from server responses, finishes the screen after a successful save or update, and fills the
 * sub-category box. Unlike the advertise screen, picked images are appended to the existing
 * selection instead of replacing it.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Expert;
import ir.sellera.shahrinja.Models.SubCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ActionDialog;
import unnamed.ActionListener;
import unnamed.ActionType;
import unnamed.ErrorCallback;
import unnamed.HostActivity;
import unnamed.ItemCallback;
import unnamed.ItemModel;
import unnamed.ItemSelectionListener;
import unnamed.JsonResponse;
import unnamed.ListUtils;
import unnamed.OptionsListener;
import unnamed.SuccessCallback;
import unnamed.UiMappings;

public final class ExpertActionCallback implements ItemCallback, OptionsListener, SuccessCallback, ErrorCallback, ActionListener {

    /**
     * Picks the reaction in each method; onMenuItem ignores it.
     */
    public final int branch;
    public final MyExpertActionActivity activity;
    public ExpertActionCallback(MyExpertActionActivity activity, int branch) {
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
                        // The camera uses activity.spacing as the holder whose value branch 2 of
                        // onActivityResult later reads as the captured Uri and clears.
                        MyApp.getTools().openCamera(activity,activity.spacing,activity.galleryLauncher);
                        break;
                    case 1:
                        // The gallery intent is requested with true here, whereas the advertise
                        // screen's video picker passes false.
                        activity.photoLauncher.launch(MyApp.getTools().getGalleryIntent(true));
                        break;
                }
                break;
            default:
                ((SelectDialogBox)activity.binding.itemSelectBox).setTempValue(result.id);
                ((SelectDialogBox)activity.binding.itemSelectBox).setValueAndNotify(result.title);
                break;
        }
    }

    @Override
    public void onResponse(JsonResponse response) {
        switch (branch) {
            case 4:
                // The packages (the plan options) are stored only when the status check passes.
                if(UiMappings.applyToolbarState((Toolbar) activity.binding.toolbar,false,response,"status")){
                    // The list type comes from a PackageListTypeToken built with the activity, and
                    // the parsed list replaces activity.options.
                    List options = (List) MyApp.getTools().parseList(response.get("data").getAsJsonArray(),new PackageListTypeToken(activity).getType());
                    activity.options = options;
                }
                break;
            case 6:
                ((ProgressButton) activity.binding.submitButton).hideLoading();
                MyApp.getTools().showMessage(activity, response.get("message").getAsString());
                // Whatever the status, the button spinner stops and the server message is shown.
                // Only status true finishes the screen, through finishAfterSave for branch 6 and
                // finishAfterUpdate for branch 8.
                if (response.get("status").getAsBoolean()) {
                    MyApp.getTools().finishAfterSave(activity);
                }
                break;
            case 8:
                ((ProgressButton) activity.binding.submitButton).hideLoading();
                MyApp.getTools().showMessage(activity, response.get("message").getAsString());
                if (response.get("status").getAsBoolean()) {
                    MyApp.getTools().finishAfterUpdate(activity);
                }
                break;
            default:
                // Other branches load the expert: on a passing status it replaces activity.expert,
                // and fillForm writes it into the form.
                if(UiMappings.applyToolbarState((Toolbar) activity.binding.toolbar,false,response,"status")){
                    activity.expert = (Expert) MyApp.getTools().parseObject(response.get("data"), Expert.class);
                    activity.fillForm();
                }
                break;
        }
    }

    @Override
    public void onError(String error) {
        switch (branch) {
            case 5:
                ((Toolbar) activity.binding.toolbar).setProgressVisible(false);
                break;
            case 7:
                ((ProgressButton) activity.binding.submitButton).hideLoading();
                break;
            case 9:
                ((ProgressButton) activity.binding.submitButton).hideLoading();
                break;
            // Default error handling also shows the toolbar's first action icon again, while
            // branch 5 only stops the progress.
            default:
                ((Toolbar) activity.binding.toolbar).setProgressVisible(false);
                ((Toolbar) activity.binding.toolbar).getActionIcon1().setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onActivityResult(Object result) {
        switch (branch) {
            case 1:
                // Gallery images are added to selectedImages, keeping earlier picks. Whether
                // ClipData is present tells getImagesFromIntent if several were chosen.
                if (MyApp.getTools().isResultOk((ActivityResult) result)) {
                    activity.selectedImages.addAll(MyApp.getProductHelper().getImagesFromIntent(activity, ((ActivityResult) result).getData(),
                        ((ActivityResult) result).getData().getClipData() != null));
                    activity.setupImageList();
                }
            break;
            case 2:
                // The camera image is appended only if spacing holds a value. The value is then
                // cleared so a later result does not add the same Uri twice.
                if (MyApp.getTools().isCameraResultOk((ActivityResult) result)) {
                    if (!activity.spacing.isEmpty()) {
                        activity.selectedImages.add(MyApp.getProductHelper().getImageFromUri(activity, (Uri) activity.spacing.value));
                        activity.spacing.value = null;
                        activity.setupImageList();
                    }
                }
                break;
        default:
            // A sub-category picked elsewhere comes back as a Serializable extra. Its id is
            // narrowed to int for the select box before the title is shown and listeners are
            // notified.
            if (MyApp.getTools().hasResultExtra((ActivityResult) result, "subCategory")) {
                SubCategory subCategory = (SubCategory) ((ActivityResult) result).getData().getSerializableExtra("subCategory");
                ((SelectDialogBox) activity.binding.subCategoryBox).setTempValue((int) subCategory.getId());
                ((SelectDialogBox) activity.binding.subCategoryBox).setValueAndNotify(subCategory.getTitle());
            }
            break;
        }
    }

    @Override
    public void onMenuItem(ActionType actionType, int position) {
        HostActivity activity2 = this.activity;
        // Every row menu has a single entry. The ItemSelectionListener gets the row position and
        // mode 7, and actionType is not consulted.
        List actionList = ListUtils.toItemList(new ArrayList<>(Collections.singletonList("حذف عکس")));
        ItemSelectionListener callback = new ItemSelectionListener(activity2, position, 7);
        new ActionDialog(actionList, callback).show(activity2.getSupportFragmentManager(), "تنظیمات عکس");
    }
}
