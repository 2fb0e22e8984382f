/*
 * Gathers the ticket registration screen's callbacks in one object bound to
 * MyTicketRegisterActivity: results from the gallery, camera and sub-category pickers, the image
 * menu, the photo source choice, and the submit request's reply and error. Picked images are added
 * to the activity's images list and setupAdapter is called to refresh the shown list. The camera
 * result can only use a capture after onItemSelected with choice 0 has run openCamera with
 * captureHolder.
 */
package unnamed;

import android.net.Uri;

import androidx.activity.result.ActivityResult;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.shahrinja.Library.Helpers.ProductHelper;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.SubCategory;
import ir.sellera.shahrinja.Views.Panel.Activities.MyTicketRegisterActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One class serves several callback roles. The type field picks the branch only in onActivityResult; the
 * other callbacks ignore it.
 */
public final class TicketRegisterCallbacks implements ItemCallback, OptionsListener, ActionListener, ErrorCallback, ResponseCallback {
    public final int type;
    public final MyTicketRegisterActivity activity;

    @Override
    public final void onActivityResult(Object obj) {
        // Type 1 handles the gallery result, type 2 the camera result, and any other type the
        // sub-category picker.
        switch (this.type) {
            case 1: {
                MyTicketRegisterActivity myTicketRegisterActivity = this.activity;
                if (MyApp.getMessageHelper().isGalleryResultOk((ActivityResult) obj)) {
                    ArrayList images = myTicketRegisterActivity.images;
                    ProductHelper productHelper = MyApp.getAuthHelper();
                    // The last argument is true when the result carries ClipData, meaning several
                    // images came back at once. The data is read without a null check, so an OK
                    // result must carry an intent.
                    images.addAll(productHelper.getImagesFromIntent(myTicketRegisterActivity, ((ActivityResult) obj).getData(), ((ActivityResult) obj).getData().getClipData() != null));
                    myTicketRegisterActivity.setupAdapter();
                }
                return;
            }
            case 2: {
                MyTicketRegisterActivity myTicketRegisterActivity = this.activity;
                // captureHolder holds the Uri that openCamera in onAction set up as the
                // capture target. If it is empty, there is no file to read, so the result is
                // dropped.
                if (MyApp.getMessageHelper().isCameraResultOk((ActivityResult) obj) && !myTicketRegisterActivity.captureHolder.isEmpty()) {
                    myTicketRegisterActivity.images.add(MyApp.getAuthHelper().createImageFromUri(myTicketRegisterActivity, (Uri) myTicketRegisterActivity.captureHolder.value));
                    // Clearing the holder after use means a repeated or stale camera result finds
                    // it empty and is dropped.
                    myTicketRegisterActivity.captureHolder.value = null;
                    myTicketRegisterActivity.setupAdapter();
                }
                return;
            }
            default: {
                MyTicketRegisterActivity myTicketRegisterActivity = this.activity;
                // The box takes the sub-category id, narrowed to int, as its temp value and the
                // title as its shown text.
                if (MyApp.getMessageHelper().hasResultExtra((ActivityResult) obj, "subCategory")) {
                    SubCategory subCategory = (SubCategory) ((ActivityResult) obj).getData().getSerializableExtra("subCategory");
                    ((SelectDialogBox) myTicketRegisterActivity.binding.subCategoryBox).setTempValue((int) subCategory.getId());
                    ((SelectDialogBox) myTicketRegisterActivity.binding.subCategoryBox).setValueAndNotify(subCategory.getTitle());
                }
                return;
            }
        }
    }

    @Override
    public final void onMenuItem(ActionType actionType, int position) {
        BaseActivity baseActivity = this.activity;
        List list = ListUtils.toItems(new ArrayList<>(Arrays.asList(new String[]{"\u0627\u0646\u062a\u062e\u0627\u0628 \u0628\u0647 \u0639\u0646\u0648\u0627\u0646 \u0639\u06a9\u0633 \u0627\u0635\u0644\u06cc",
                "\u062d\u0630\u0641 \u0639\u06a9\u0633"})));
        ItemSelectionListener itemSelectionListener = new ItemSelectionListener(baseActivity, position, 11);
        new ActionDialog(list, itemSelectionListener).show(baseActivity.getSupportFragmentManager(), "\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0639\u06a9\u0633");
    }

    @Override
    public final void onItemSelected(ItemModel itemModel) {
        MyTicketRegisterActivity myTicketRegisterActivity = this.activity;
        int index = itemModel.id;
        // Choice 0 opens the camera and choice 1 the gallery with the flag true; any other id does
        // nothing.
        if (index != 0) {
            if (index == 1) {
                myTicketRegisterActivity.photoLauncher.launch(MyApp.getMessageHelper().createGalleryIntent(true));
            }
        } else {
            MyApp.getMessageHelper().openCamera(myTicketRegisterActivity, myTicketRegisterActivity.captureHolder, myTicketRegisterActivity.cameraLauncher);
        }
    }

    @Override
    public final void onError(String str) {
        ((ProgressButton) this.activity.binding.submitButton).hideLoading();
    }

    @Override
    public final void handleResponse(JsonResponse jsonResponse) {
        MyTicketRegisterActivity myTicketRegisterActivity = this.activity;
        ((ProgressButton) myTicketRegisterActivity.binding.submitButton).hideLoading();
        MyApp.getMessageHelper().showMessage(myTicketRegisterActivity, jsonResponse.get("message").getAsString());
        if (jsonResponse.get("status").getAsBoolean()) {
            myTicketRegisterActivity.finish();
        }
    }

    public TicketRegisterCallbacks(MyTicketRegisterActivity myTicketRegisterActivity, int type) {
        this.type = type;
        this.activity = myTicketRegisterActivity;
    }
}
