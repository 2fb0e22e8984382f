/*
 * Multi-role callback for the shop product action screen. One object implements the result, menu,
 * option-pick, success and error interfaces, and the mode given at construction picks which branch
 * each method runs. Branches write straight into the activity's fields and binding. Image results
 * append to its image list and rebuild the grid, a loaded product fills the form, and submit
 * responses stop the button's loading and may finish the activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.ShopProduct;
import ir.sellera.shahrinja.Models.SubCategory;
import ir.sellera.shahrinja.Views.Panel.Activities.ShopProductActionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ShopProductActionCallback implements ItemPresenter, ActionListener, OptionsListener<Object>, SuccessCallback, ErrorCallback {
    /**
     * Read by each switch below. A value without its own case runs the default branch, so one mode
     * can act as the default in several methods.
     */
    public final int mode;
    public final ShopProductActionActivity activity;

    @Override
    public final void onActivityResult(Object value) {
        // Mode 1 handles a picked-image result, mode 2 a crop result, and every other mode a
        // sub-category choice.
        switch (mode) {
            case 1: {
                ShopProductActionActivity activity = this.activity;
                ActivityResult result = (ActivityResult) value;
                if (MyApp.getHelper().isPickResultOk(result)) {
                    Intent data = result.getData();
                    // The flag passed on is whether the result intent carries clip data. All
                    // returned images are appended, and then the grid is rebuilt.
                    activity.images.addAll(MyApp.getMediaHelper().getImagesFromIntent(activity, data, data.getClipData() != null));
                    activity.setupImageGrid();
                }

                return;
            }
            case 2: {
                ShopProductActionActivity activity = this.activity;
                ActivityResult result = (ActivityResult) value;
                // Needs a Uri held in pageState, which onItemSelected hands to the crop launch.
                // The value is cleared after use, so a later result cannot add the same image
                // again.
                if (MyApp.getHelper().isCropResultOk(result) && !activity.pageState.isEmpty()) {
                    activity.images.add(MyApp.getMediaHelper().createImageFromUri(activity, (Uri) activity.pageState.value));
                    activity.pageState.value = null;
                    activity.setupImageGrid();
                }

                return;
            }
            default: {
                ShopProductActionActivity activity = this.activity;
                ActivityResult result = (ActivityResult) value;
                if (MyApp.getHelper().hasExtra(result, "subCategory")) {
                    // The chosen sub-category's id is narrowed to int as the box's temporary value
                    // before its title is set and listeners are notified.
                    SubCategory subCategory = (SubCategory) result.getData().getSerializableExtra("subCategory");
                    ((SelectDialogBox) activity.binding.subCategoryBox).setTempValue((int) subCategory.getId());
                    ((SelectDialogBox) activity.binding.subCategoryBox).setValueAndNotify(subCategory.getTitle());
                }

                return;
            }
        }
    }

    @Override
    public final void onError(String message) {
        switch (mode) {
            // Stops the toolbar progress, shows the empty view and restores the action icon. Mode 8
            // and all other modes only stop the submit loading.
            case 5:
                activity.binding.toolbar.setProgressVisible(false);
                ((EmptyResult) activity.binding.emptyView).setContainerVisible(true);
                activity.binding.toolbar.getActionIcon1().setVisibility(View.VISIBLE);
                return;
            case 8:
                activity.binding.submitButton.hideLoading();
                return;
            default:
                activity.binding.submitButton.hideLoading();
                return;
        }
    }

    @Override
    public final void onMenuItem(ActionType actionType, int position) {
        // actionType is not read. The dialog offers two fixed options, and its listener gets the
        // activity, the tapped position and 13.
        ShopProductActionActivity activity = this.activity;
        List options = ListUtils.toList(new ArrayList<>(Arrays.asList(new String[]{"انتخاب به عنوان عکس اصلی", "حذف عکس"})));
        ItemSelectionListener listener = new ItemSelectionListener(activity, position, 13);
        new OptionListDialog(options, listener).show(activity.getHostFragmentManager(), "تنظیمات عکس");
    }

    @Override
    public final void onResponse(JsonResponse response) {
        switch (mode) {
            case 4: {
                ShopProductActionActivity activity = this.activity;
                // The toolbar progress and empty view are reset whatever the status. On failure the
                // server message is shown instead.
                activity.binding.toolbar.setProgressVisible(false);
                ((EmptyResult) activity.binding.emptyView).setContainerVisible(false);
                if (response.get("status").asBoolean()) {
                    activity.product = (ShopProduct) MyApp.getHelper().parseJson(response.get("data"), ShopProduct.class);
                    // Form fields are filled only when editing. For other action types, the parsed
                    // product is stored and nothing more is shown.
                    if (activity.actionType == ActionType.edit) {
                        ((LinearLayout) activity.binding.contentLayout).setVisibility(View.VISIBLE);
                        activity.binding.imageGroup.setVisibility(View.VISIBLE);
                        // Images are appended to the current list, and the grid is rebuilt once at
                        // the end of this branch, after every field is set.
                        activity.images.addAll(activity.product.getImages());
                        ((TextInput) activity.binding.titleInput).setTextAndNotify(activity.product.getTitle());
                        ((SelectDialogBox) activity.binding.subCategoryBox).setValueAndNotify(activity.product.getSubCategory().getTitle());
                        ((SelectDialogBox) activity.binding.subCategoryBox).setTempValue((int) activity.product.getSubCategory().getId());
                        ((SelectDialogBox) activity.binding.statusBox).setValueAndNotify(ListUtils.labelFor(activity.product.getStatus()));
                        ((SelectDialogBox) activity.binding.statusBox).setTempValue(activity.product.getStatus());
                        ((TextInput) activity.binding.priceInput).setFormattedNumber(activity.product.getPrice());
                        ((TextInput) activity.binding.countInput).setFormattedNumber(activity.product.getCount());
                        ((TextInput) activity.binding.discountInput).setFormattedNumber(activity.product.getDiscount());
                        ((TextInput) activity.binding.descriptionInput).setTextAndNotify(activity.product.getDescription());
                        ((TextInput) activity.binding.brandInput).setTextAndNotify(activity.product.getBrand());
                        ((TextInput) activity.binding.unitInput).setTextAndNotify(activity.product.getUnit());
                        ((TextInput) activity.binding.barcodeInput).setTextAndNotify(activity.product.getBarcode());
                        activity.setupImageGrid();
                    }
                } else {
                    MyApp.getHelper().showMessage(activity, response.get("message").asString());
                }

                return;
            }
            case 7: {
                // Mode 7 and the default branch do the same work. The server message is shown
                // whatever the status, and the activity finishes only when status is true.
                ShopProductActionActivity activity = this.activity;
                activity.binding.submitButton.hideLoading();
                MyApp.getHelper().showMessage(activity, response.get("message").asString());
                if (response.get("status").asBoolean()) {
                    activity.finishWithResult();
                }

                return;
            }
            default: {
                ShopProductActionActivity activity = this.activity;
                activity.binding.submitButton.hideLoading();
                MyApp.getHelper().showMessage(activity, response.get("message").asString());
                if (response.get("status").asBoolean()) {
                    activity.finishWithResult();
                }

                return;
            }
        }
    }

    @Override
    public final void onItemSelected(ItemModel item) {
        switch (mode) {
            case 6: {
                ShopProductActionActivity activity = this.activity;
                // Id 0 opens the cropper with pageState, whose Uri mode 2 of onActivityResult
                // later reads. Id 1 launches a pick intent created with true. Any other id does
                // nothing.
                int code = item.id;
                if (code != 0) {
                    if (code == 1) {
                        activity.pickImageLauncher.launch(MyApp.getHelper().createPickIntent(true));
                    }
                } else {
                    MyApp.getHelper().openCrop(activity, activity.pageState, activity.cropLauncher);
                }

                return;
            }
            default: {
                // In the default mode the item is a status option: its id becomes the box's
                // temporary value and its title the shown value.
                ShopProductActionActivity activity = this.activity;
                ((SelectDialogBox) activity.binding.statusBox).setTempValue(item.id);
                ((SelectDialogBox) activity.binding.statusBox).setValueAndNotify(item.title);
                return;
            }
        }
    }

    public ShopProductActionCallback(ShopProductActionActivity activity, int mode) {
        super();

        this.mode = mode;
        this.activity = activity;
    }
}
