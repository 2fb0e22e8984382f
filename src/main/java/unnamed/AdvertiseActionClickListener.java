/*
 * Handles clicks on the advertise create-or-edit screen, and the opcode fixed at construction
 * chooses what one click does. Most branches open a picker (a choice dialog, a video gallery pick
 * or a selector activity). The picker hands its result back to MyAdvertiseActionActivity through
 * an AdvertiseActionCallback built with a numeric flag, or through one of the activity's result
 * launchers. Opcode 5 copies the form fields from the activity's binding into its Advertise model
 * and sends it as one multipart request, to the store or the update path as the activity's
 * actionType decides. Any opcode outside 0 to 5 reloads the advertise.
 */
package unnamed;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Advertise;
import ir.sellera.shahrinja.Models.ListSubCategories;
import ir.sellera.shahrinja.Views.Client.Activities.CitySelectorActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.AdvertiseActionCallback;
import ir.sellera.shahrinja.Views.Panel.Activities.MyAdvertiseActionActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.SubCategorySelectorActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class AdvertiseActionClickListener implements View.OnClickListener {
    /**
     * Fixed per view when the listener is created; each value from 0 to 5 picks one case of
     * onClick, and every other value falls to the reload branch.
     */
    public final int opcode;
    public final MyAdvertiseActionActivity activity;

    public AdvertiseActionClickListener(MyAdvertiseActionActivity activity, int opcode) {
        this.opcode = opcode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int callbackFlag;
        switch (opcode) {
            case 0:
                MyAdvertiseActionActivity thisActivity = activity;
                int callbackFlag2 = MyAdvertiseActionActivity.DEFAULT_TYPE;
                Objects.requireNonNull(thisActivity);
                // Two fixed option labels for the choice dialog, in display order.
                ArrayList<String> items = new ArrayList<String>(Arrays.asList("\u0627\u0632 \u062f\u0648\u0631\u0628\u06cc\u0646", "\u0627\u0632 \u06af\u0627\u0644\u0631\u06cc"));
                callbackFlag = 10;
                // Flag 10 tells the shared AdvertiseActionCallback which reaction to run when an
                // option is chosen; this listener also builds that class with flags 6, 7, 8, 9 and
                // 13.
                AdvertiseActionCallback callback = new AdvertiseActionCallback(thisActivity, callbackFlag);
                ActionDialog actionDialog = new ActionDialog((List) ListUtils.toItems(items), callback);
                actionDialog.display(thisActivity.getSupportFragmentManager(), "\u0627\u0646\u062a\u062e\u0627\u0628 \u0639\u06a9\u0633");
                break;
            case 1:
                ResultLauncher galleryLauncher = activity.galleryLauncher;
                Objects.requireNonNull(MyApp.getMessageHelper());
                // ACTION_PICK over external video media, narrowed to video MIME types by setType;
                // the chosen item comes back through the activity's galleryLauncher.
                Intent pickVideoIntent = new Intent("android.intent.action.PICK", MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                pickVideoIntent.setType("video/*");
                galleryLauncher.launch(pickVideoIntent);
                break;
            case 2:
                MyAdvertiseActionActivity catActivity = activity;
                int catCallbackFlag = MyAdvertiseActionActivity.DEFAULT_TYPE;
                Objects.requireNonNull(catActivity);
                Intent catIntent = new Intent(catActivity, SubCategorySelectorActivity.class);
                // The sub-category list is rebuilt from preference store items under key 4 and
                // passed as the ListSubCategories extra of the selector intent.
                ListSubCategories cats = ListSubCategories.convertToSubCategories(MyApp.getPreferenceStore(catActivity).getItems(4));
                catIntent.putExtra("ListSubCategories", cats);
                // The selector's result comes back through the activity's cameraLauncher.
                catActivity.cameraLauncher.launch(catIntent);
                break;
            case 3:
                MyAdvertiseActionActivity packageActivity = activity;
                // Builds dialog items from the activity's packages list; the chosen entry is
                // reported to the callback built with flag 13.
                List<ItemModel> packageItems = ir.sellera.shahrinja.Models.Package.toItemList(packageActivity.packages, ListUtils.fromCode(8), -1L);
                AdvertiseActionCallback packageCallback = new AdvertiseActionCallback(packageActivity, 13);
                ActionDialog packageDialog = new ActionDialog(packageItems, packageCallback);
                packageDialog.display(packageActivity.getSupportFragmentManager(), "\u0627\u0646\u062a\u062e\u0627\u0628 \u067e\u0644\u0646");
                break;
            case 4:
                MyAdvertiseActionActivity locationActivity = activity;
                MessageHelper msgHelper = MyApp.getMessageHelper();
                Class selectorClass = CitySelectorActivity.class;
                Boolean flag = false;
                // Passes displayDefaultItem with false to createIntent for CitySelectorActivity;
                // the picked city comes back through cropLauncher.
                Intent locationIntent = msgHelper.createIntent(locationActivity, selectorClass, "displayDefaultItem", flag);
                locationActivity.cropLauncher.launch(locationIntent);
                break;
            case 5:
                MyAdvertiseActionActivity finalActivity = activity;
                // The form is copied into the model before either request, so the model holds what
                // is on screen. Text fields use getString, and the selector fields use
                // getTempValue, which supplies an id.
                finalActivity.advertise.setTitle(finalActivity.binding.titleInput.getString());
                finalActivity.advertise.getGeneralSubCategory().setId(finalActivity.binding.subCategoryInput.getTempValue());
                // packageInput is cast to SelectDialogBox to read its temp value; any other view
                // type there would throw ClassCastException.
                SelectDialogBox featuredDialog = (SelectDialogBox)finalActivity.binding.packageInput;
                finalActivity.advertise.getPackageModel().setId(featuredDialog.getTempValue());
                finalActivity.advertise.getCity().setId(finalActivity.binding.cityInput.getTempValue());
                finalActivity.advertise.setDescription(finalActivity.binding.descriptionInput.getString());
                finalActivity.advertise.setInstagram(finalActivity.binding.instagramInput.getString());
                finalActivity.advertise.setTelegram(finalActivity.binding.telegramInput.getString());
                finalActivity.advertise.setWebsite(finalActivity.binding.websiteInput.getString());
                finalActivity.advertise.setWhatsapp(finalActivity.binding.whatsappInput.getString());
                finalActivity.advertise.setPhone(finalActivity.binding.phoneInput.getString());
                // Ordinal 0 sends a store request and ordinal 1 an update request; any other
                // ordinal leaves the model updated but sends nothing.
                int actionTypeOrdinal = finalActivity.actionType.ordinal();
                switch (actionTypeOrdinal) {
                    case 0:
                        finalActivity.binding.submitButton.startLoading();
                        AuthHelper authHelper = MyApp.getAuthHelper();
                        // Merges the files from the media picker with the file adapter's items
                        // into the model before it is serialized.
                        finalActivity.advertise.mergeFiles(authHelper.getFiles(finalActivity.binding.mediaPicker), finalActivity.fileAdapter.items);
                        ApiClientPools clientPools = (ApiClientPools) MyApp.getApiClient().pools;
                        ApiRequester requester = clientPools.pool11;
                        MyAdvertiseActionActivity storeActivity = finalActivity;
                        Advertise advertiseData = finalActivity.advertise;
                        AdvertiseActionCallback successCallback = new AdvertiseActionCallback(storeActivity, 6);
                        AdvertiseActionCallback errorCallback = new AdvertiseActionCallback(storeActivity, 7);
                        Objects.requireNonNull(requester);
                        String url = "https://api.example/api/client/v1/myAdvertise/store";
                        // Text fields go as toMapString and file parts as toMapDataPart in one
                        // multipart request on pool11. The callback built with flag 6 and the one
                        // built with flag 7 are the last two arguments.
                        requester.sendMultipart(storeActivity, url, advertiseData.toMapString(), advertiseData.toMapDataPart(), successCallback, errorCallback);
                        break;
                    case 1:
                        finalActivity.binding.submitButton.startLoading();
                        AuthHelper editAuthHelper = MyApp.getAuthHelper();
                        finalActivity.advertise.mergeFiles(editAuthHelper.getFiles(finalActivity.binding.mediaPicker), finalActivity.fileAdapter.items);
                        ApiClientPools editClientPools = (ApiClientPools) MyApp.getApiClient().pools;
                        ApiRequester editRequester = editClientPools.pool11;
                        MyAdvertiseActionActivity updateActivity = finalActivity;
                        Advertise editAdvertiseData = finalActivity.advertise;
                        AdvertiseActionCallback editListener = new AdvertiseActionCallback(updateActivity, 8);
                        AdvertiseActionCallback editErrorListener = new AdvertiseActionCallback(updateActivity, 9);
                        Objects.requireNonNull(editRequester);
                        String updateUrl = "https://api.example/api/client/v1/myAdvertise/update";
                        // Same request as the store branch, but to the update path, with callbacks
                        // built with flags 8 and 9.
                        editRequester.sendMultipart(updateActivity, updateUrl, editAdvertiseData.toMapString(), editAdvertiseData.toMapDataPart(), editListener, editErrorListener);
                        break;
                }
                break;
            default:
                MyAdvertiseActionActivity reloadActivity = activity;
                int defFlag = MyAdvertiseActionActivity.DEFAULT_TYPE;
                // Every unmatched opcode lands here and reloads the advertise.
                reloadActivity.loadAdvertise();
                break;
        }
    }
}
