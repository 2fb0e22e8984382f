/*
 * Feeds each asynchronous outcome of the real estate product screen back into that activity:
 * picker and camera results, network responses, errors, photo menu taps and option picks. Each
 * instance has one type, fixed at construction. Each callback writes into the activity's binding
 * fields, its imageUrls list or its product. Image changes end with setupImageList, and responses
 * with a true status end with finishWithResult, except the load response.
 */
package unnamed;

import android.net.Uri;

import androidx.activity.result.ActivityResult;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Location;
import ir.sellera.shahrinja.Models.RealEstateProduct;
import ir.sellera.shahrinja.Models.SubCategory;
import ir.sellera.shahrinja.Views.Panel.Activities.RealEstateProductActionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * type selects the branch in every callback. onResult uses 1, 2, 3 and default. onError uses 9 and
 * everything else. onResponse uses 8, 10, and 9/11/default. onItemSelected uses 5, 6 and
 * default.
 */
public final class RealEstateProductCallback implements ItemPresenter, ResultListener, ActionListener<ItemModel>, SuccessCallback, ErrorCallback {
    /**
     * Set once at construction. Every callback except onMenuItem switches on it, so an instance
     * built for one purpose still answers the other callbacks through their default branch; for
     * example, type 8 passed to onResult goes to the subcategory branch.
     */
    public final int type;
    public final RealEstateProductActionActivity activity;

    public RealEstateProductCallback(RealEstateProductActionActivity realEstateProductActionActivity, int i) {
        this.type = i;
        this.activity = realEstateProductActionActivity;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.type) {
            case 1:
                // Gallery pick. Only a result that carries data is used. The third argument is
                // true when the intent has clip data. All returned images are appended to
                // imageUrls before the list is rebuilt.
                RealEstateProductActionActivity realEstateProductActionActivity = this.activity;
                ActivityResult activityResult = (ActivityResult) obj;
                if (MyApp.getMessageHelper().isResultWithData(activityResult)) {
                    realEstateProductActionActivity.imageUrls.addAll(MyApp.getAuthHelper().getImagesFromIntent(realEstateProductActionActivity, activityResult.getData(), activityResult.getData().getClipData() != null));
                    realEstateProductActionActivity.setupImageList();
                    return;
                }
                return;
            // Camera capture. The photo is built from the URI held in pendingUpload, but only when
            // the result is OK and the holder is not empty. The holder is then cleared, so a
            // second result cannot add the same photo again.
            case 2:
                RealEstateProductActionActivity realEstateProductActionActivity2 = this.activity;
                ActivityResult activityResult2 = (ActivityResult) obj;
                if (MyApp.getMessageHelper().isResultOk(activityResult2) && !realEstateProductActionActivity2.pendingUpload.isEmpty()) {
                    realEstateProductActionActivity2.imageUrls.add(MyApp.getAuthHelper().createImageFromUri(realEstateProductActionActivity2, (Uri) realEstateProductActionActivity2.pendingUpload.value));
                    realEstateProductActionActivity2.pendingUpload.value = null;
                    realEstateProductActionActivity2.setupImageList();
                    return;
                }
                return;
            // Location pick. The serializable "location" extra sets the product's coordinates, and
            // the field shows them as a lat/long string. The extra is read without a null check,
            // so an OK result must carry it.
            case 3:
                RealEstateProductActionActivity realEstateProductActionActivity3 = this.activity;
                ActivityResult activityResult3 = (ActivityResult) obj;
                if (MyApp.getMessageHelper().isResultOk(activityResult3)) {
                    Location location = (Location) activityResult3.getData().getSerializableExtra("location");
                    realEstateProductActionActivity3.product.setLocation(location.getLatLng());
                    realEstateProductActionActivity3.binding.locationField.setDisplayText(realEstateProductActionActivity3.product.getLocation().getLatLongString());
                    return;
                }
                return;
            // Subcategory pick. This runs only when the result carries a "subCategory" extra. Its
            // id is cast to int for the field's temp value, and its title becomes the display
            // text.
            default:
                RealEstateProductActionActivity realEstateProductActionActivity4 = this.activity;
                ActivityResult activityResult4 = (ActivityResult) obj;
                if (MyApp.getMessageHelper().isResultWithExtra(activityResult4, "subCategory")) {
                    SubCategory subCategory = (SubCategory) activityResult4.getData().getSerializableExtra("subCategory");
                    realEstateProductActionActivity4.binding.subCategoryField.setTempValue((int) subCategory.getId());
                    realEstateProductActionActivity4.binding.subCategoryField.setDisplayText(subCategory.getTitle());
                    return;
                }
                return;
        }
    }

    @Override
    public final void onError(String str) {
        switch (this.type) {
            case 9:
                // The load failed. This stops the toolbar spinner, shows the state view's error
                // and makes the first toolbar action icon visible again (0 is View.VISIBLE).
                RealEstateProductActionActivity realEstateProductActionActivity = this.activity;
                realEstateProductActionActivity.binding.toolbar.setLoading(false);
                realEstateProductActionActivity.binding.stateView.showError(true);
                realEstateProductActionActivity.binding.toolbar.getActionIcon1().setVisibility(0);
                return;
            // All other types only end the submit button's loading state.
            case 10:
            default:
                this.activity.binding.submitButton.hideLoading();
                return;
            case 11:
                this.activity.binding.submitButton.hideLoading();
                return;
        }
    }

    /**
     * Ignores both the action type and this.type. It opens a dialog with two photo options for the
     * image at position i. The choice is handled by an ItemSelectionListener built with the
     * activity, that position and the value 12.
     */
    @Override
    public final void onMenuItem(ActionType actionType, int i) {
        RealEstateProductActionActivity realEstateProductActionActivity = this.activity;
        // The two option labels and the dialog tag are fixed Persian text.
        List K = ListUtils.toOptions(new ArrayList(Arrays.asList("انتخاب به عنوان عکس اصلی", "حذف عکس")));
        ItemSelectionListener itemSelectionListener = new ItemSelectionListener(realEstateProductActionActivity, i, 12);
        ActionDialog actionDialog = new ActionDialog(K, itemSelectionListener);
        actionDialog.show(realEstateProductActionActivity.getSupportFragmentManager(), "تنظیمات عکس");
    }

    @Override
    public final void onResponse(JsonResponse jsonResponse) {
        switch (this.type) {
            case 8:
                // Product load. The toolbar loading stops and showError(false) is called whatever
                // the status turns out to be.
                RealEstateProductActionActivity realEstateProductActionActivity = this.activity;
                realEstateProductActionActivity.binding.toolbar.setLoading(false);
                realEstateProductActionActivity.binding.stateView.showError(false);
                // With a true status, the "data" member is parsed into the product. With a false
                // status, only the server's message is shown.
                if (jsonResponse.get("status").getAsBoolean()) {
                    realEstateProductActionActivity.product = (RealEstateProduct) MyApp.getMessageHelper().fromJson(jsonResponse.get("data"), RealEstateProduct.class);
                    // The form is filled only in edit mode. In other modes the parsed product is
                    // stored without touching the form.
                    if (realEstateProductActionActivity.actionType == ActionType.edit) {
                        realEstateProductActionActivity.binding.editSection.setVisibility(0);
                        realEstateProductActionActivity.binding.editActions.setVisibility(0);
                        // The server's images are appended to imageUrls rather than replacing its
                        // contents, and the setupImageList call at the end shows them.
                        realEstateProductActionActivity.imageUrls.addAll(realEstateProductActionActivity.product.getImages());
                        realEstateProductActionActivity.binding.titleField.setText(realEstateProductActionActivity.product.getTitle());
                        realEstateProductActionActivity.binding.subCategoryField.setDisplayText(realEstateProductActionActivity.product.getSubCategory().getTitle());
                        realEstateProductActionActivity.binding.subCategoryField.setTempValue((int) realEstateProductActionActivity.product.getSubCategory().getId());
                        // The subcategory, status and type fields each get both a display text and
                        // a temp value. For status and type, the display text comes from a
                        // ListUtils title lookup.
                        realEstateProductActionActivity.binding.statusField.setDisplayText(ListUtils.statusTitle(realEstateProductActionActivity.product.getStatus()));
                        realEstateProductActionActivity.binding.statusField.setTempValue(realEstateProductActionActivity.product.getStatus());
                        realEstateProductActionActivity.binding.priceField.setNumber(realEstateProductActionActivity.product.getPrice());
                        realEstateProductActionActivity.binding.sizeLandField.setNumber(realEstateProductActionActivity.product.getSizeLand());
                        realEstateProductActionActivity.binding.sizeBuildingField.setNumber(realEstateProductActionActivity.product.getSizeBuilding());
                        realEstateProductActionActivity.binding.sleepField.setNumber(realEstateProductActionActivity.product.getSleep());
                        realEstateProductActionActivity.binding.ageField.setNumber(realEstateProductActionActivity.product.getAge());
                        // This assumes the loaded product has a location and a subcategory,
                        // because both are read without null checks.
                        realEstateProductActionActivity.binding.locationField.setDisplayText(realEstateProductActionActivity.product.getLocation().getLatLongString());
                        realEstateProductActionActivity.binding.descriptionField.setText(realEstateProductActionActivity.product.getDescription());
                        realEstateProductActionActivity.binding.postalCodeField.setText(realEstateProductActionActivity.product.getPostalCode());
                        realEstateProductActionActivity.binding.nationalCodeField.setText(realEstateProductActionActivity.product.getNationalCode());
                        realEstateProductActionActivity.binding.typeField.setDisplayText(ListUtils.typeTitle(realEstateProductActionActivity.product.getType()));
                        realEstateProductActionActivity.binding.typeField.setTempValue(realEstateProductActionActivity.product.getType());
                        realEstateProductActionActivity.binding.mortgagePriceField.setNumber(realEstateProductActionActivity.product.getMortgagePrice());
                        realEstateProductActionActivity.binding.rentPriceField.setNumber(realEstateProductActionActivity.product.getRentPrice());
                        realEstateProductActionActivity.binding.regionField.setText(realEstateProductActionActivity.product.getRegion());
                        realEstateProductActionActivity.binding.addressField.setText(realEstateProductActionActivity.product.getAddress());
                        realEstateProductActionActivity.setupImageList();
                        return;
                    }
                    return;
                }
                MyApp.getMessageHelper().showMessage(realEstateProductActionActivity, jsonResponse.get("message").getAsString());
                return;
            // Types 9 and 11 and any other value land here. The button's loading ends, the
            // server's message is shown, and the activity finishes with a result only when the
            // status is true.
            case 9:
            case 11:
            default:
                RealEstateProductActionActivity realEstateProductActionActivity2 = this.activity;
                realEstateProductActionActivity2.binding.submitButton.hideLoading();
                MyApp.getMessageHelper().showMessage(realEstateProductActionActivity2, jsonResponse.get("message").getAsString());
                if (jsonResponse.get("status").getAsBoolean()) {
                    realEstateProductActionActivity2.finishWithResult();
                    return;
                }
                return;
            // Type 10 does the same steps as the shared branch above.
            case 10:
                RealEstateProductActionActivity realEstateProductActionActivity3 = this.activity;
                realEstateProductActionActivity3.binding.submitButton.hideLoading();
                MyApp.getMessageHelper().showMessage(realEstateProductActionActivity3, jsonResponse.get("message").getAsString());
                if (jsonResponse.get("status").getAsBoolean()) {
                    realEstateProductActionActivity3.finishWithResult();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onItemSelected(ItemModel itemModel) {
        switch (this.type) {
            // Status option chosen. Its id becomes the field's temp value and its title the
            // display text.
            case 5:
                RealEstateProductActionActivity realEstateProductActionActivity = this.activity;
                realEstateProductActionActivity.binding.statusField.setTempValue(itemModel.id);
                realEstateProductActionActivity.binding.statusField.setDisplayText(itemModel.title);
                return;
            // Image source option. Id 0 launches the camera with pendingUpload and cameraLauncher;
            // pendingUpload is the holder that onResult type 2 later reads as the photo URI. Id 1
            // starts pickImageLauncher with a gallery intent built with the argument true. Any
            // other id does nothing.
            case 6:
                RealEstateProductActionActivity realEstateProductActionActivity2 = this.activity;
                int i2 = itemModel.id;
                if (i2 == 0) {
                    MyApp.getMessageHelper().launchCamera(realEstateProductActionActivity2, realEstateProductActionActivity2.pendingUpload, realEstateProductActionActivity2.cameraLauncher);
                    return;
                } else {
                    if (i2 == 1) {
                        realEstateProductActionActivity2.pickImageLauncher.launch(MyApp.getMessageHelper().createGalleryIntent(true));
                        return;
                    }
                    return;
                }
            // Type option chosen. The type field gets the same id and title treatment.
            default:
                RealEstateProductActionActivity realEstateProductActionActivity3 = this.activity;
                realEstateProductActionActivity3.binding.typeField.setTempValue(itemModel.id);
                realEstateProductActionActivity3.binding.typeField.setDisplayText(itemModel.title);
                return;
        }
    }
}
