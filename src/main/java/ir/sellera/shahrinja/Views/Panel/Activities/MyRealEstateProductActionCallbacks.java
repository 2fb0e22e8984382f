/*
 * Handles the real-estate product form's events for its activity, with kind deciding the role of
 * each instance. Activity results add picked or captured images to imagePaths, set the map
 * location, or set the chosen sub-category; item selections set the type or booth field or start
 * an image picker; network replies either load the product or finish a submit. The product reply
 * with kind 11 calls loadBooths, whose reply in the default branch stores activity.booths and only
 * then gives the booth field its click listener, so the booth chooser cannot open before the list
 * exists. Choosing a booth in turn enables the sub-category field.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import android.net.Uri;
import android.view.View;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Models.Location;
import ir.sellera.shahrinja.Models.RealEstateProduct;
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
import unnamed.ProductActionClickListener;
import unnamed.ResponseUtils;
import unnamed.ResultListener;
import unnamed.SuccessCallback;

public final class MyRealEstateProductActionCallbacks implements ItemPresenter,
        ResultListener,
        SuccessCallback,
        ErrorCallback,
        ActionListener {

    /**
     * The form activity whose binding, product, booth and image state these callbacks read and
     * fill.
     */
    public final MyRealEstateProductActionActivity activity;
    // Selects which of the activity's callbacks this instance serves
    public final int kind;

    public MyRealEstateProductActionCallbacks(MyRealEstateProductActionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Each kind serves one result launcher; the raw value is cast to ActivityResult in every
     * branch.
     */
    @Override
    public void onResult(Object rawResultData) {
        switch (kind) {
            case 1:
                MyRealEstateProductActionActivity activity = this.activity;
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) rawResultData;
                // A result that is not OK adds nothing and leaves the image list as it was.
                if (!MyApp.getMessageHelper().isOkResult(result)) {
                    return;
                }
                // The last argument tells getImagesFromIntent whether the result carries ClipData,
                // which Android uses for multiple selected items; the returned paths are appended,
                // so earlier images remain.
                activity.imagePaths.addAll(MyApp.getAuthHelper().getImagesFromIntent(activity, result.getData(), result.getData().getClipData() != null));
                activity.setupImageList();
                break;
            case 2:
                activity = this.activity;
                result = (androidx.activity.result.ActivityResult) rawResultData;
                // Kind 2 needs both an OK result with data and a non-empty placeholder; the image
                // is built from the Uri held in activity.placeholder, not from the result's data.
                if (MyApp.getMessageHelper().isOkResultWithData(result)
                        && !activity.placeholder.isEmpty()) {

                    activity.imagePaths.add(MyApp.getAuthHelper().createImageFromUri(activity, (Uri) activity.placeholder.value));
                    // The Uri is consumed here: placeholder.value is cleared once its image has
                    // been added.
                    activity.placeholder.value = null;
                    activity.setupImageList();
                }
                break;
            case 3:
                activity = this.activity;
                result = (androidx.activity.result.ActivityResult) rawResultData;
                if (MyApp.getMessageHelper().isOkResultWithData(result)) {
                    Location location = (Location) result.getData().getSerializableExtra("location");
                    // Only the LatLng of the returned Location is kept on the product, and the
                    // field then shows the product's stored location.
                    activity.product.setLocation(location.getLatLng());
                    activity.binding.locationField.setDisplayText(activity.product.getLocation().getLatLongString());
                }
                break;
            default:
                activity = this.activity;
                result = (androidx.activity.result.ActivityResult) rawResultData;
                // The default kind ignores results without a subCategory extra; otherwise the
                // sub-category's id becomes the field's temp value and its title the display text.
                if (!MyApp.getMessageHelper().hasExtra(result, "subCategory")) {
                    return;
                }
                SubCategory subCategory = (SubCategory) result.getData().getSerializableExtra("subCategory");
                activity.binding.subCategoryField.setTempValue((int) subCategory.getId());
                activity.binding.subCategoryField.setDisplayText(subCategory.getTitle());
        }
    }

    @Override
    public void onError(String error) {
        // Kinds 6 and 8 only stop the submit button's loading. Kind 12 stops the toolbar spinner and shows
        // the action icon again. Any other kind only stops the toolbar spinner.
        switch (kind) {
            case 6:
                this.activity.binding.submitButton.hideLoading();
                break;
            case 8:
                this.activity.binding.submitButton.hideLoading();
                break;
            case 12:
                MyRealEstateProductActionActivity activity = this.activity;
                activity.binding.actionBar.setProgressVisible(false);
                // Besides what the comment above lists, kind 12 also makes contentView's container
                // visible again.
                activity.binding.contentView.setContainerVisible(true);
                activity.binding.actionBar.getActionIcon1().setVisibility(View.VISIBLE);
                break;
            default:
                this.activity.binding.actionBar.setProgressVisible(false);
        }

    }

    @Override
    public void onMenuItem(ActionType actionType, int position) {
        // Any menu action on an image row opens the same two-option dialog; actionType is not
        // read, and ItemSelectionListener with code 8 receives the tapped position so the chosen
        // option is tied to that image.
        MyRealEstateProductActionActivity host = this.activity;
        List<String> options = ListUtils.toList(new ArrayList<>(Arrays.asList(
                "\u0627\u0646\u062a\u062e\u0627\u0628 \u0628\u0647 \u0639\u0646\u0648\u0627\u0646 \u0639\u06a9\u0633 \u0627\u0635\u0644\u06cc",
                "\u062d\u0630\u0641 \u0639\u06a9\u0633"
        )));
        ItemSelectionListener listener = new ItemSelectionListener(host, position, 8);
        ActionDialog dialog = new ActionDialog(options, listener);
        // The second argument is the fragment tag given to the support FragmentManager.
        dialog.show(host.getSupportFragmentManager(), "\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0639\u06a9\u0633");
    }

    @Override
    public void onResponse(JsonResponse response) {
        // Kinds 5 and 7 act identically: stop the submit button's loading, toast the server message, and
        // return a result to the caller only when status is true. Kind 11 loads the product. Other
        // kinds load the booth list.
        switch (kind) {
            case 5: {
                MyRealEstateProductActionActivity activity = this.activity;
                activity.binding.submitButton.hideLoading();
                MyApp.getMessageHelper().showToast(activity, response.get("message").getString());
                if (response.get("status").getBoolean()) {
                    // returnResult runs only on a true status; on false the form stays open with
                    // everything entered.
                    activity.returnResult();
                }
                break;
            }
            case 7: {
                MyRealEstateProductActionActivity activity = this.activity;
                activity.binding.submitButton.hideLoading();
                MyApp.getMessageHelper().showToast(activity, response.get("message").getString());
                if (response.get("status").getBoolean()) {
                    activity.returnResult();
                }
                break;
            }
            case 11: {
                MyRealEstateProductActionActivity activity = this.activity;
                activity.binding.actionBar.setProgressVisible(false);
                // contentView's container is switched off on both outcomes; on a false status the
                // toast is the only feedback.
                activity.binding.contentView.setContainerVisible(false);
                if (!response.get("status").getBoolean()) {
                    MyApp.getMessageHelper().showToast(activity, response.get("message").getString());
                    return;
                }
                // The product is parsed and booths requested before the edit check, so a non-edit
                // action type still gets the booth list but none of the field filling below.
                activity.product = (RealEstateProduct) MyApp.getMessageHelper().parseObject(response.get("data"), RealEstateProduct.class);
                activity.loadBooths();
                if (activity.actionType != ActionType.edit) {
                    return;
                }
                activity.binding.actionBar.getActionIcon1().setVisibility(View.VISIBLE);
                activity.binding.headerLayout.setVisibility(View.VISIBLE);
                activity.binding.imageListLayout.setVisibility(View.VISIBLE);
                // The product's images are appended to imagePaths, and setupImageList at the end
                // redraws the list once after every field is filled.
                activity.imagePaths.addAll(activity.product.getImages());
                activity.booth = activity.product.getBooth();
                // In edit mode the booth is already known from the product, so the sub-category
                // field is enabled at once instead of waiting for a booth choice.
                activity.binding.subCategoryField.setOnClickListener(new ProductActionClickListener(activity, 6));
                activity.binding.titleField.setText(activity.product.getTitle());
                activity.binding.subCategoryField.setDisplayText(activity.product.getSubCategory().getTitle());
                activity.binding.subCategoryField.setTempValue((int) activity.product.getSubCategory().getId());
                activity.binding.priceField.setNumber(activity.product.getPrice());
                activity.binding.landSizeField.setNumber(activity.product.getSizeLand());
                activity.binding.buildingSizeField.setNumber(activity.product.getSizeBuilding());
                activity.binding.sleepField.setNumber(activity.product.getSleep());
                activity.binding.ageField.setNumber(activity.product.getAge());
                activity.binding.locationField.setDisplayText(activity.product.getLocation().getLatLongString());
                activity.binding.descriptionField.setText(activity.product.getDescription());
                activity.binding.postalCodeField.setText(activity.product.getPostalCode());
                activity.binding.nationalCodeField.setText(activity.product.getNationalCode());
                // The type is shown through ListUtils.getTypeName while the raw type code goes
                // into the temp value, the same pair kind 9 of onItemSelected stores.
                activity.binding.typeField.setDisplayText(ListUtils.getTypeName(activity.product.getType()));
                activity.binding.typeField.setTempValue(activity.product.getType());
                activity.binding.boothField.setDisplayText(activity.product.getBooth().getTitle());
                activity.binding.boothField.setTempValue((int) activity.product.getBooth().getId());
                activity.binding.mortgageField.setNumber(activity.product.getMortgagePrice());
                activity.binding.rentField.setNumber(activity.product.getRentPrice());
                activity.binding.regionField.setText(activity.product.getRegion());
                activity.binding.addressField.setText(activity.product.getAddress());
                activity.setupImageList();
                break;
            }
            default: {
                MyRealEstateProductActionActivity activity = this.activity;
                // When applyToolbarState returns false, booths stays unset and the booth field
                // gets no click listener.
                if (!ResponseUtils.applyToolbarState(activity.binding.actionBar, false, response, "status")) {
                    return;
                }
                activity.booths = (List<Booth>) MyApp.getMessageHelper().parseList(response.get("data").toJson(), new TypeToken<List<Booth>>() {
                }.getType());
                activity.binding.boothField.setOnClickListener(new ProductActionClickListener(activity, 5));
            }
        }
    }

    @Override
    public void onItemSelected(ItemModel item) {
        switch (kind) {
            case 9:
                MyRealEstateProductActionActivity activity = this.activity;
                // Kind 9 keeps the selected item's id as the type code and its title as display
                // text.
                activity.binding.typeField.setTempValue(item.id);
                activity.binding.typeField.setDisplayText(item.title);
                break;
            case 10:
                activity = this.activity;
                // Item id 1 launches the photo picker; id 0 goes through requestPermission with
                // placeholder, the same holder onResult kind 2 reads its Uri from; any other id
                // does nothing.
                switch (item.id) {
                    case 1:
                        activity.photoPickerLauncher.launch(MyApp.getMessageHelper().createPickerIntent(true));
                        break;
                    case 0:
                        MyApp.getMessageHelper().requestPermission(activity, activity.placeholder, activity.videoPickerLauncher);
                }
                break;
            default:
                activity = this.activity;
                activity.binding.boothField.setTempValue(item.id);
                activity.binding.boothField.setDisplayText(item.title);
                // Booth.findItem looks the id up in the list stored by the default onResponse
                // branch, and the booth is set before the sub-category field is enabled.
                activity.booth = Booth.findItem(activity.booths, item.id);
                activity.binding.subCategoryField.setOnClickListener(new ProductActionClickListener(activity, 6));
        }
    }
}
