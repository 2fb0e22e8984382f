/*
 * Callback object for AutoExpoProductActionActivity, in which type picks the response, error,
 * selection or activity result that an instance handles. Types 4 and 6 take the server's answer to
 * an add and an edit, and types 5 and 7 take their errors; each of these clears the submit
 * button's loading state. The default branch of handleResponse and onError handles loading the
 * product, switching the toolbar progress and the state view. Selections set the status select or
 * open the camera or gallery. Activity results feed sub-categories and new images back into the
 * form and the items list, and setupRecyclerView then redraws the images.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.Helpers.ProductHelper;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.AutoExpoProduct;
import ir.sellera.shahrinja.Models.SubCategory;
import ir.sellera.shahrinja.Views.Panel.Activities.AutoExpoProductActionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AutoExpoProductActionCallbacks implements ItemCallback, OptionsListener, ErrorCallback, ResponseCallback, ActionListener<ActionResult> {
    // Selects which of the activity's callbacks this instance handles.
    public final int type;
    public final AutoExpoProductActionActivity activity;

    public AutoExpoProductActionCallbacks(AutoExpoProductActionActivity autoExpoProductActionActivity, int i) {
        this.type = i;
        this.activity = autoExpoProductActionActivity;
    }

    @Override
    public final void onError(String message) {
        // Types 5 and 7 only stop the submit button's spinner; any other type hides the toolbar
        // progress, calls showError(true) on the state view and makes the toolbar's first action
        // icon visible again (0 is View.VISIBLE).
        switch (this.type) {
            case 5:
                ((ProgressButton) this.activity.binding.submitButton).hideLoading();
                break;
            default:
                AutoExpoProductActionActivity autoExpoProductActionActivity = this.activity;
                ((Toolbar) autoExpoProductActionActivity.binding.toolbar).setProgressVisible(false);
                autoExpoProductActionActivity.binding.stateView.showError(true);
                ((Toolbar) autoExpoProductActionActivity.binding.toolbar).getActionIcon1().setVisibility(0);
                break;
            case 7:
                ((ProgressButton) this.activity.binding.submitButton).hideLoading();
                break;
        }
    }

    @Override
    public final void handleResponse(JsonResponse jsonResponse) {
        switch (this.type) {
            // The response's message is always shown; only a true status calls returnResult, and
            // on false the activity stays with the form as filled.
            case 4:
                AutoExpoProductActionActivity autoExpoProductActionActivity = this.activity;
                ((ProgressButton) autoExpoProductActionActivity.binding.submitButton).hideLoading();
                MyApp.getMessageHelper().showMessage(autoExpoProductActionActivity, jsonResponse.getField("message").getAsString());
                if (jsonResponse.getField("status").getAsBoolean()) {
                    autoExpoProductActionActivity.returnResult();
                    break;
                }
                break;
            case 6:
                // Handled the same way as type 4.
                AutoExpoProductActionActivity autoExpoProductActionActivity2 = this.activity;
                ((ProgressButton) autoExpoProductActionActivity2.binding.submitButton).hideLoading();
                MyApp.getMessageHelper().showMessage(autoExpoProductActionActivity2, jsonResponse.getField("message").getAsString());
                if (jsonResponse.getField("status").getAsBoolean()) {
                    autoExpoProductActionActivity2.returnResult();
                    break;
                }
                break;
            default:
                // Any other type hides the toolbar progress and calls showError(false) before
                // checking status.
                AutoExpoProductActionActivity autoExpoProductActionActivity3 = this.activity;
                ((Toolbar) autoExpoProductActionActivity3.binding.toolbar).setProgressVisible(false);
                autoExpoProductActionActivity3.binding.stateView.showError(false);
                if (jsonResponse.getField("status").getAsBoolean()) {
                    // The data is parsed with fromJson and replaces activity.product whatever
                    // actionType is, but the form below is filled only in edit mode.
                    autoExpoProductActionActivity3.product = (AutoExpoProduct) MyApp.getMessageHelper().fromJson(jsonResponse.getField("data"), AutoExpoProduct.class);
                    // Edit mode shows the edit layout and extra view (0 is View.VISIBLE) and fills
                    // each field from the product: text with setTextAndNotify, numbers with
                    // setFormattedNumber, and each select with a shown title plus a temp value
                    // holding the id or status that the submit click reads back with getTempValue.
                    if (autoExpoProductActionActivity3.actionType == ActionType.edit) {
                        ((LinearLayout) autoExpoProductActionActivity3.binding.editLayout).setVisibility(0);
                        autoExpoProductActionActivity3.binding.editExtraView.setVisibility(0);
                        // The product's existing images are appended to items, so the list drawn
                        // next holds them ahead of any picked later.
                        autoExpoProductActionActivity3.items.addAll(autoExpoProductActionActivity3.product.getImages());
                        ((TextInput) autoExpoProductActionActivity3.binding.titleInput).setTextAndNotify(autoExpoProductActionActivity3.product.getTitle());
                        ((SelectDialogBox) autoExpoProductActionActivity3.binding.subCategorySelect).setValueAndNotify(autoExpoProductActionActivity3.product.getSubCategory().getTitle());
                        ((SelectDialogBox) autoExpoProductActionActivity3.binding.subCategorySelect).setTempValue((int) autoExpoProductActionActivity3.product.getSubCategory().getId());
                        ((SelectDialogBox) autoExpoProductActionActivity3.binding.statusSelect).setValueAndNotify(ExpertStatusFormatter.getStatusTitle(autoExpoProductActionActivity3.product.getStatus()));
                        ((SelectDialogBox) autoExpoProductActionActivity3.binding.statusSelect).setTempValue(autoExpoProductActionActivity3.product.getStatus());
                        ((TextInput) autoExpoProductActionActivity3.binding.priceInput).setFormattedNumber(autoExpoProductActionActivity3.product.getPrice());
                        ((TextInput) autoExpoProductActionActivity3.binding.countInput).setFormattedNumber(autoExpoProductActionActivity3.product.getCount());
                        ((TextInput) autoExpoProductActionActivity3.binding.discountInput).setFormattedNumber(autoExpoProductActionActivity3.product.getDiscount());
                        ((TextInput) autoExpoProductActionActivity3.binding.descriptionInput).setTextAndNotify(autoExpoProductActionActivity3.product.getDescription());
                        ((TextInput) autoExpoProductActionActivity3.binding.bodyColorInput).setTextAndNotify(autoExpoProductActionActivity3.product.getBodyColor());
                        ((TextInput) autoExpoProductActionActivity3.binding.insideColorInput).setTextAndNotify(autoExpoProductActionActivity3.product.getInsideColor());
                        ((TextInput) autoExpoProductActionActivity3.binding.bodyConditionInput).setTextAndNotify(autoExpoProductActionActivity3.product.getBodyCondition());
                        ((TextInput) autoExpoProductActionActivity3.binding.gearInput).setTextAndNotify(autoExpoProductActionActivity3.product.getGear());
                        ((TextInput) autoExpoProductActionActivity3.binding.consumptionInput).setTextAndNotify(autoExpoProductActionActivity3.product.getConsumption());
                        ((TextInput) autoExpoProductActionActivity3.binding.vehicleConditionInput).setTextAndNotify(autoExpoProductActionActivity3.product.getVehicleCondition());
                        ((TextInput) autoExpoProductActionActivity3.binding.modelYearInput).setFormattedNumber(autoExpoProductActionActivity3.product.getModelYear());
                        ((TextInput) autoExpoProductActionActivity3.binding.functionInput).setFormattedNumber(autoExpoProductActionActivity3.product.getFunction());
                        // Called after items is filled so the image list shows the loaded images.
                        autoExpoProductActionActivity3.setupRecyclerView();
                        break;
                    }
                } else {
                    // A false status shows the server's message and leaves product and form
                    // untouched.
                    MyApp.getMessageHelper().showMessage(autoExpoProductActionActivity3, jsonResponse.getField("message").getAsString());
                    break;
                }
                break;
        }
    }

    @Override
    public final void onItemSelected(ActionResult actionResult) {
        switch (this.type) {
            default:
                // The default type (9, from the status dialog) stores the chosen id as the status
                // select's temp value, which the submit click reads, and shows its title.
                AutoExpoProductActionActivity autoExpoProductActionActivity = this.activity;
                ((SelectDialogBox) autoExpoProductActionActivity.binding.statusSelect).setTempValue(actionResult.id);
                ((SelectDialogBox) autoExpoProductActionActivity.binding.statusSelect).setValueAndNotify(actionResult.title);
                break;
            case 8:
                AutoExpoProductActionActivity autoExpoProductActionActivity2 = this.activity;
                // Type 8 answers the image source dialog: id 0 opens the camera with
                // imageListState and secondLauncher, and id 1 launches the gallery intent built
                // with true through firstLauncher; any other id does nothing.
                int i = actionResult.id;
                if (i == 0) {
                    MyApp.getMessageHelper().openCamera(autoExpoProductActionActivity2, autoExpoProductActionActivity2.imageListState, autoExpoProductActionActivity2.secondLauncher);
                    break;
                } else if (i == 1) {
                    autoExpoProductActionActivity2.firstLauncher.launch(MyApp.getMessageHelper().createGalleryIntent(true));
                    break;
                }
                break;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.type) {
            default:
                AutoExpoProductActionActivity autoExpoProductActionActivity = this.activity;
                ActivityResult result = (ActivityResult) obj;
                // The default type accepts only a result that hasResultExtra reports as carrying
                // "subCategory", and sets the sub-category select's id and title from it; other
                // results are ignored.
                if (MyApp.getMessageHelper().hasResultExtra(result, "subCategory")) {
                    SubCategory subCategory = (SubCategory) result.getData().getSerializableExtra("subCategory");
                    ((SelectDialogBox) autoExpoProductActionActivity.binding.subCategorySelect).setTempValue((int) subCategory.getId());
                    ((SelectDialogBox) autoExpoProductActionActivity.binding.subCategorySelect).setValueAndNotify(subCategory.getTitle());
                    break;
                }
                break;
            case 2:
                AutoExpoProductActionActivity autoExpoProductActionActivity2 = this.activity;
                ActivityResult result2 = (ActivityResult) obj;
                // Type 2 takes the camera result and adds an image only when the helper reports
                // success and imageListState is not empty; it builds the image from the stored
                // Uri, then sets value to null before redrawing.
                if (MyApp.getMessageHelper().isCameraResultOk(result2) && !autoExpoProductActionActivity2.imageListState.isEmpty()) {
                    ArrayList arrayList = autoExpoProductActionActivity2.items;
                    ProductHelper productHelper = MyApp.getAuthHelper();
                    arrayList.add(productHelper.createImageFromUri(autoExpoProductActionActivity2, (Uri) autoExpoProductActionActivity2.imageListState.value));
                    autoExpoProductActionActivity2.imageListState.value = null;
                    autoExpoProductActionActivity2.setupRecyclerView();
                    break;
                }
                break;
            case 1:
                AutoExpoProductActionActivity autoExpoProductActionActivity3 = this.activity;
                ActivityResult result3 = (ActivityResult) obj;
                // Type 1 takes the gallery result; the flag passed to getImagesFromIntent is true
                // when the intent has ClipData, the form in which several picked images arrive,
                // and every returned image is appended.
                if (MyApp.getMessageHelper().isGalleryResultOk(result3)) {
                    ArrayList arrayList2 = autoExpoProductActionActivity3.items;
                    ProductHelper productHelper2 = MyApp.getAuthHelper();
                    Intent intent2 = result3.getData();
                    arrayList2.addAll(productHelper2.getImagesFromIntent(autoExpoProductActionActivity3, intent2, intent2.getClipData() != null));
                    autoExpoProductActionActivity3.setupRecyclerView();
                    break;
                }
                break;
        }
    }

    @Override
    public final void onMenuItem(ActionType actionType, int i) {
        // Ignores type and actionType; for image i it opens a two-option SelectionDialog whose
        // choice ImageOptionCallback handles with i and 2.
        AutoExpoProductActionActivity autoExpoProductActionActivity = this.activity;
        List options = ExpertStatusFormatter.toOptionItems(new ArrayList<>(Arrays.asList("انتخاب به عنوان عکس اصلی", "حذف عکس")));
        ImageOptionCallback imageOptionCallback = new ImageOptionCallback(autoExpoProductActionActivity, i, 2);
        SelectionDialog selectionDialog = new SelectionDialog(options, imageOptionCallback);
        selectionDialog.show(autoExpoProductActionActivity.getSupportFragmentManager(), "تنظیمات عکس");
    }
}
