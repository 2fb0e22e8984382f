/*
 * Feeds results back into MyAdsActionActivity from activity launches, network calls, the image
 * menu and option pickers, and mode decides which branch each callback takes. Gallery and camera
 * results add to activity.images and rebuild the image list. Sub-category and location results set
 * the matching SelectDialogBox value and notify it. Responses do one of three things: load the ad
 * and fill the form, load the packages, or, after a submit, hide the button's loading, toast the
 * server message and close the screen on success. The camera branch reads the uri from
 * activity.placeholder, the same holder that openCamera is given.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Ads;
import ir.sellera.shahrinja.Models.Location;
import ir.sellera.shahrinja.Models.SubCategory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ActionDialog;
import unnamed.ActionListener;
import unnamed.ActionType;
import unnamed.ErrorCallback;
import unnamed.ItemModel;
import unnamed.ItemPresenter;
import unnamed.ItemSelectionListener;
import unnamed.JsonResponse;
import unnamed.ListUtils;
import unnamed.ResultCallback;
import unnamed.SuccessCallback;
import unnamed.UiMappings;

public final class MyAdsActionListener implements ItemPresenter, ResultCallback, SuccessCallback, ErrorCallback, ActionListener {
    // Selects which of the activity's callbacks this instance handles.
    public final int mode;
    public final MyAdsActionActivity activity;

    @Override
    public void onResult(Object data) {
        ActivityResult result = (ActivityResult) data;
        switch (mode) {
            case 1:
                // Images picked from the gallery, one or several.
                if (MyApp.getMessageHelper().hasResultData(result)) {
                    // A non-null ClipData is taken to mean several images came back. The flag
                    // tells getImagesFromIntent which form of the intent to read.
                    boolean multiple = result.getData().getClipData() != null;
                    activity.images.addAll(MyApp.getAuthHelper().getImagesFromIntent(activity, result.getData(), multiple));
                    // New images are appended to the existing ones before the image list is
                    // rebuilt.
                    activity.setupImageList();
                }
                return;
            case 2:
                // Photo taken with the camera into the pending uri.
                if (MyApp.getMessageHelper().isResultOk(result) && !activity.placeholder.isEmpty()) {
                    activity.images.add(MyApp.getAuthHelper().createImageFromUri(activity, (Uri) activity.placeholder.value));
                    // The pending uri is cleared once its image has been added. Each camera launch
                    // passes the same placeholder to openCamera again.
                    activity.placeholder.value = null;
                    activity.setupImageList();
                }
                return;
            case 3:
                // This only acts when the result carries a subCategory extra. The id is cast to
                // int and stored as the temp value, and the title becomes the shown value with a
                // notify.
                if (MyApp.getMessageHelper().hasResultExtra(result, "subCategory")) {
                    SubCategory subCategory = (SubCategory) result.getData().getSerializableExtra("subCategory");
                    ((SelectDialogBox) activity.binding.subCategoryBox).setTempValue((int) subCategory.getId());
                    ((SelectDialogBox) activity.binding.subCategoryBox).setValueAndNotify(subCategory.getTitle());
                }
                return;
            default:
                // The default branch reads a location extra and stores its LatLng on the ad. The
                // box then shows the location read back from the ad through getLatLongString.
                if (MyApp.getMessageHelper().isResultOk(result)) {
                    Location location = (Location) result.getData().getSerializableExtra("location");
                    activity.ad.setLocation(location.getLatLng());
                    ((SelectDialogBox) activity.binding.locationBox).setValueAndNotify(activity.ad.getLocation().getLatLongString());
                }
                return;
        }
    }

    @Override
    public void onError(String error) {
        switch (mode) {
            // Mode 6 also makes the toolbar's first action icon visible again. Modes 9 and 11 only
            // stop the submit button's loading, and every other mode stops the toolbar progress.
            case 6:
                ((Toolbar) activity.binding.toolbar).setProgressVisible(false);
                ((Toolbar) activity.binding.toolbar).getActionIcon1().setVisibility(View.VISIBLE);
                return;
            case 9:
            case 11:
                ((ProgressButton) activity.binding.submitButton).hideLoading();
                return;
            default:
                ((Toolbar) activity.binding.toolbar).setProgressVisible(false);
                return;
        }
    }

    @Override
    public void onMenuItem(ActionType type, int position) {
        // The two labels become dialog items. The ItemSelectionListener is built with the tapped
        // image's position and mode 5, and the dialog is shown under a fixed tag string.
        List items = ListUtils.toItemList(new ArrayList<>(Arrays.asList("\u0627\u0646\u062a\u062e\u0627\u0628 \u0628\u0647 \u0639\u0646\u0648\u0627\u0646 \u0639\u06a9\u0633 \u0627\u0635\u0644\u06cc",
                "\u062d\u0630\u0641 \u0639\u06a9\u0633")));
        ItemSelectionListener listener = new ItemSelectionListener(activity, position, 5);
        new ActionDialog(items, listener).show(activity.getSupportFragmentManager(), "\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0639\u06a9\u0633");
    }

    @Override
    public void onResponse(JsonResponse json) {
        switch (mode) {
            case 5:
                // Mode 5 replaces activity.ad with the parsed ad before populateForm, so the form
                // is filled from the server's data.
                if (UiMappings.applyToolbarState((Toolbar) activity.binding.toolbar, false, json, "status")) {
                    activity.ad = (Ads) MyApp.getMessageHelper().parseObject(json.get("data"), Ads.class);
                    activity.populateForm();
                }
                return;
            case 8:
                ((ProgressButton) activity.binding.submitButton).hideLoading();
                MyApp.getMessageHelper().showToast(activity, json.get("message").getAsString());
                if (json.get("status").getAsBoolean()) {
                    MyApp.getMessageHelper().finishWithResult(activity);
                }
                return;
            case 10:
                ((ProgressButton) activity.binding.submitButton).hideLoading();
                MyApp.getMessageHelper().showToast(activity, json.get("message").getAsString());
                if (json.get("status").getAsBoolean()) {
                    MyApp.getMessageHelper().finishActivity(activity);
                }
                return;
            default:
                // In the default branch a successful response stores the parsed package list on
                // the activity.
                if (UiMappings.applyToolbarState((Toolbar) activity.binding.toolbar, false, json, "status")) {
                    activity.packages = (List<ir.sellera.shahrinja.Models.Package>) MyApp.getMessageHelper().parseList(json.get("data").getAsArray(), new com.google.gson.reflect.TypeToken<List<ir.sellera.shahrinja.Models.Package>>() {}.getType());
                }
                return;
        }
    }

    @Override
    public void onItemSelected(ItemModel item) {
        switch (mode) {
            case 7:
                ((SelectDialogBox) activity.binding.optionBox).setTempValue(item.id);
                ((SelectDialogBox) activity.binding.optionBox).setValueAndNotify(item.title);
                return;
            default:
                // 0 opens the camera, 1 the gallery.
                if (item.id == 0) {
                    // The camera is opened with the placeholder and resultLauncher2. Any id other
                    // than 0 or 1 does nothing.
                    MyApp.getMessageHelper().openCamera(activity, activity.placeholder, activity.resultLauncher2);
                } else if (item.id == 1) {
                    activity.resultLauncher1.launch(MyApp.getMessageHelper().createGalleryIntent(true));
                }
                return;
        }
    }

    public MyAdsActionListener(MyAdsActionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
