package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.JewelryProduct;
import ir.sellera.shahrinja.Models.SubCategory;
import ir.sellera.shahrinja.Views.Panel.Activities.JewelryProductActionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One object serves the callbacks of the jewelry product form; kind picks the role:
 * 0 the image grid's listener (a tapped image offers its options, which kind 12 applies);
 * 1, 2 and 3 the gallery, camera and subcategory results;
 * 4 and 6 the add and edit replies, 5 and 7 their failures;
 * 8 the product load, 9 its failure;
 * 10 the image source choice, 11 the status choice.
 */
public final class JewelryProductCallback implements ItemPresenter, ResultCallback, ActionListener<ItemModel>, SuccessCallback, ErrorCallback {
    public final JewelryProductActionActivity activity;
    public final int kind;
    public final int position;

    public JewelryProductCallback(JewelryProductActionActivity activity, int kind) {
        this(activity, -1, kind);
    }

    public JewelryProductCallback(JewelryProductActionActivity activity, int position, int kind) {
        this.activity = activity;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onMenuItem(ActionType type, int position) {
        List options = ListUtils.toItems(new ArrayList<>(Arrays.asList("انتخاب به عنوان عکس اصلی", "حذف عکس")));
        new ActionDialog(options, new JewelryProductCallback(activity, position, 12)).present(activity.getSupportFragmentManager(), "تنظیمات عکس");
    }

    @Override
    public void onResult(Object data) {
        ActivityResult result = (ActivityResult) data;
        switch (kind) {
            case 1:
                if (MyApp.getMessageHelper().hasResultData(result)) {
                    Intent intent = result.getData();
                    activity.images.addAll(MyApp.getAuthHelper().getImagesFromIntent(activity, intent, intent.getClipData() != null));
                    activity.setupImageList();
                }
                return;
            case 2:
                // The capture uri is read from placeholder and cleared, so it is used only once.
                if (MyApp.getMessageHelper().isResultOk(result) && !activity.placeholder.isEmpty()) {
                    activity.images.add(MyApp.getAuthHelper().createImageFromUri(activity, (Uri) activity.placeholder.value));
                    activity.placeholder.value = null;
                    activity.setupImageList();
                }
                return;
            default:
                if (MyApp.getMessageHelper().hasResultExtra(result, "subCategory")) {
                    SubCategory subCategory = (SubCategory) result.getData().getSerializableExtra("subCategory");
                    activity.binding.categorySelect.setTempValue((int) subCategory.getId());
                    activity.binding.categorySelect.setValueAndNotify(subCategory.getTitle());
                }
        }
    }

    @Override
    public void onItemSelected(ItemModel item) {
        switch (kind) {
            case 10:
                // 0 opens the camera, whose uri is kept in placeholder; 1 the gallery.
                if (item.id == 0) {
                    MyApp.getMessageHelper().openCamera(activity, activity.placeholder, activity.resultLauncher2);
                } else if (item.id == 1) {
                    activity.resultLauncher1.launch(MyApp.getMessageHelper().createGalleryIntent(true));
                }
                return;
            case 11:
                activity.binding.optionSelect.setTempValue(item.id);
                activity.binding.optionSelect.setValueAndNotify(item.title);
                return;
            default:
                // The image options: 0 makes the image the main one, 1 removes it.
                if (item.id == 0) {
                    Collections.swap(activity.images, 0, position);
                } else if (item.id == 1) {
                    activity.images.remove(position);
                }
                activity.setupImageList();
        }
    }

    @Override
    public void onResponse(JsonResponse response) {
        switch (kind) {
            case 8:
                if (UiMappings.applyToolbarState(activity.binding.toolbar, false, response, "status")) {
                    activity.product = (JewelryProduct) MyApp.getMessageHelper().fromJson(response.get("data"), JewelryProduct.class);
                    fillForm();
                } else {
                    MyApp.getMessageHelper().showMessage(activity, response.get("message").getAsString());
                }
                return;
            default:
                // An add or edit reply: the message is shown either way, the screen returns the
                // product only on success.
                activity.binding.saveButton.hideLoading();
                MyApp.getMessageHelper().showMessage(activity, response.get("message").getAsString());
                if (response.get("status").getAsBoolean()) {
                    activity.finishWithResult();
                }
        }
    }

    @Override
    public void onError(String message) {
        if (kind == 9) {
            // The load failed: the toolbar icon stays to try again.
            activity.binding.toolbar.setProgressVisible(false);
            activity.binding.toolbar.getActionIcon1().setVisibility(View.VISIBLE);
        } else {
            activity.binding.saveButton.hideLoading();
        }
    }

    /**
     * Shows the loaded product in the form; the images replace those listed.
     */
    private void fillForm() {
        JewelryProduct product = activity.product;
        activity.binding.toolbar.getActionIcon1().setVisibility(View.VISIBLE);
        activity.binding.detailsLayout.setVisibility(View.VISIBLE);
        activity.binding.contentLayout.setVisibility(View.VISIBLE);
        activity.images.clear();
        activity.images.addAll(product.getImages());
        activity.binding.titleInput.setTextAndNotify(product.getTitle());
        activity.binding.categorySelect.setValueAndNotify(product.getSubCategory().getTitle());
        activity.binding.categorySelect.setTempValue((int) product.getSubCategory().getId());
        activity.binding.optionSelect.setValueAndNotify(ListUtils.productStatusText(product.getStatus()));
        activity.binding.optionSelect.setTempValue(product.getStatus());
        activity.binding.countInput.setFormattedNumber(product.getCount());
        activity.binding.discountInput.setFormattedNumber(product.getDiscount());
        activity.binding.descriptionInput.setTextAndNotify(product.getDescription());
        activity.binding.brandInput.setTextAndNotify(product.getBrand());
        activity.binding.unitInput.setTextAndNotify(product.getUnit());
        activity.binding.stonePriceInput.setFormattedNumber(product.getStonePrice());
        activity.binding.wagesInput.setFormattedNumber(product.getWages());
        activity.binding.weightInput.setFormattedNumber(product.getWeight());
        activity.setupImageList();
    }
}
