/*
 * Each instance is bound to one control of ShopProductActionActivity by its mode. A click opens an
 * option dialog, launches the sub-category picker, or copies the form into the product and sends
 * it. Every answer that comes back later arrives through ShopProductActionCallback instances whose
 * number tells their role apart, so those numbers must stay in step with that class.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.ListSubCategories;
import ir.sellera.shahrinja.Models.ShopProduct;
import ir.sellera.shahrinja.Views.Panel.Activities.ShopProductActionActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.SubCategorySelectorActivity;

/**
 * Clicks of the shop product editor, by mode: 0 the add-image tile (camera or gallery, chosen in
 * a dialog: ShopProductActionCallback 6), 1 the category select (the booth's sub-categories), 2
 * the status select (ShopProductActionCallback 9), 3 the save button (the form goes into the
 * product, which is stored or updated: replies to ShopProductActionCallback 7 and 8), any other
 * mode (the toolbar's icon) goes back.
 */
public final class ShopProductClickListener implements View.OnClickListener {
    public final ShopProductActionActivity activity;
    public final int mode;

    public ShopProductClickListener(ShopProductActionActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                new ActionDialog(ListUtils.toList(new ArrayList<>(Arrays.asList("از دوربین", "از گالری"))),
                        new ShopProductActionCallback(activity, 6)).show(activity.getSupportFragmentManager(), "انتخاب عکس");
                return;
            case 1: {
                Intent intent = new Intent(activity, SubCategorySelectorActivity.class);
                // Only the booth's own categories are offered. The pick comes back through the
                // activity's subCategoryLauncher, not through this listener.
                intent.putExtra("ListSubCategories", ListSubCategories.getSubCategories(activity.booth.getCategories()));
                activity.subCategoryLauncher.launch(intent);
                return;
            }
            case 2:
                // The status choices come from ListUtils.productStatuses, the same map the
                // real-estate form's SelectOptions hands out.
                new ActionDialog(ItemModel.fromMap(ListUtils.productStatuses()), new ShopProductActionCallback(activity, 9))
                        .show(activity.getSupportFragmentManager(), "انتخاب وضعیت محصول");
                return;
            case 3: {
                ShopProduct product = activity.product;
                AdsDetailsBinding binding = activity.binding;
                // The activity's product object is changed in place. Fields not written below keep
                // their earlier values, which for an edit are the loaded product's.
                product.setBooth(activity.booth);
                product.setTitle(((TextInput) binding.titleInput).getString());
                // The select boxes supply their temp values: the chosen sub-category id goes onto
                // the product's sub-category, and the status number onto the product.
                product.getSubCategory().setId(((SelectDialogBox) binding.subCategoryBox).getTempValue());
                product.setStatus(((SelectDialogBox) binding.statusBox).getTempValue());
                product.setPrice(((TextInput) binding.priceInput).getNumber());
                // Count and discount are narrowed with intValue, while price takes the number as
                // getNumber returns it.
                product.setCount(((TextInput) binding.countInput).getNumber().intValue());
                product.setDiscount(((TextInput) binding.discountInput).getNumber().intValue());
                product.setDescription(((TextInput) binding.descriptionInput).getString());
                product.setBrand(((TextInput) binding.brandInput).getString());
                product.setUnit(((TextInput) binding.unitInput).getString());
                product.setBarcode(((TextInput) binding.barcodeInput).getString());
                // showLoading comes before the images are gathered and the request is sent, so the
                // button is busy for the whole save.
                binding.submitButton.showLoading();
                // The images are whatever the form's RecyclerView holds at the moment of saving.
                product.setImages(MyApp.getImageTools().getImages((RecyclerView) binding.recyclerView));
                ApiClient client = (ApiClient) ((AppComponent) MyApp.getApiClient().component).apiClient;
                // Only an edit action updates the existing product. Any other action type creates
                // a new one, and both requests report to the same pair of callbacks, 7 and 8.
                if (activity.actionType == ActionType.edit) {
                    client.updateProduct(activity, product, new ShopProductActionCallback(activity, 7), new ShopProductActionCallback(activity, 8));
                } else {
                    client.createProduct(activity, product, new ShopProductActionCallback(activity, 7), new ShopProductActionCallback(activity, 8));
                }
                return;
            }
            default:
                // Any mode outside 0 to 3, such as the toolbar icon's, goes back without saving.
                MyApp.getMessageHelper().goBack(activity);
        }
    }
}
