/*
 * Each instance is tied to one control by its fixed action code. Picker actions open a dialog or
 * the subcategory selector, and the choice comes back to JewelryProductCallback. The save action
 * copies every form field into activity.product before sending. It then picks the request from the
 * screen's action type, and callbacks of kinds 6 and 7 or 4 and 5 handle the reply.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.JewelryProduct;
import ir.sellera.shahrinja.Models.ListSubCategories;
import ir.sellera.shahrinja.Views.Panel.Activities.JewelryProductActionActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.SubCategorySelectorActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The controls of the jewelry product form: 0 offers the image sources, 1 the booth's
 * subcategories, 2 the product states, 3 sends the product (added or edited by the screen's
 * action type), and any other value loads the product again. Choices and replies go to
 * JewelryProductCallback.
 */
public final class JewelryProductClickListener implements View.OnClickListener {
    /**
     * Shared with the callbacks: the product, the booth, the image list, the binding and the
     * result launchers.
     */
    public final JewelryProductActionActivity activity;
    public final int action;

    public JewelryProductClickListener(JewelryProductActionActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                // Item ids follow list positions, so 0 is the camera and 1 the gallery, as the
                // kind-10 callback expects.
                List list = ListUtils.toItems(new ArrayList<>(Arrays.asList("از دوربین", "از گالری")));
                new ActionDialog(list, new JewelryProductCallback(activity, 10)).present(activity.getSupportFragmentManager(), "انتخاب عکس");
                return;
            }
            case 1: {
                Intent intent = new Intent(activity, SubCategorySelectorActivity.class);
                // The choices come from the booth's categories. The selected subcategory comes
                // back through resultLauncher3.
                intent.putExtra("ListSubCategories", ListSubCategories.getSubCategories(activity.booth.getCategories()));
                activity.resultLauncher3.launch(intent);
                return;
            }
            case 2: {
                List list = DialogItemMapper.map(ItemLists.productStatuses());
                // The kind-11 callback stores the chosen item's id as the select's temp value and
                // its title as the shown text.
                new ActionDialog(list, new JewelryProductCallback(activity, 11)).present(activity.getSupportFragmentManager(), "انتخاب وضعیت محصول");
                return;
            }
            case 3: {
                // Every field is written into the product before sending, so the request carries
                // what is on screen.
                JewelryProduct product = activity.product;
                // activity.product, its booth and its subcategory must already exist, since only
                // their ids are set here.
                product.getBooth().setId(activity.booth.getId());
                product.setTitle(activity.binding.titleInput.getString());
                product.getSubCategory().setId(activity.binding.categorySelect.getTempValue());
                product.setStatus(activity.binding.optionSelect.getTempValue());
                // intValue() drops any fraction for count and discount. Stone price and wages keep
                // the number as read, and weight is read as a float.
                product.setCount(activity.binding.countInput.getNumber().intValue());
                product.setDiscount(activity.binding.discountInput.getNumber().intValue());
                product.setDescription(activity.binding.descriptionInput.getString());
                product.setBrand(activity.binding.brandInput.getString());
                product.setUnit(activity.binding.unitInput.getString());
                product.setStonePrice(activity.binding.stonePriceInput.getNumber());
                product.setWages(activity.binding.wagesInput.getNumber());
                product.setWeight(activity.binding.weightInput.getFloat());
                activity.binding.saveButton.showLoading();
                product.setImages(MyApp.getImageHelper().collectImages(activity.binding.imagesRecycler));
                ProductRepository products = (ProductRepository) ((Repositories) MyApp.getComponent().repositories).products;
                // Both success kinds show the reply's message and finish with the result only when
                // status is true. Both failure kinds hide the loading.
                if (activity.actionType == ActionType.edit) {
                    products.edit(activity, product, new JewelryProductCallback(activity, 6), new JewelryProductCallback(activity, 7));
                } else {
                    products.add(activity, product, new JewelryProductCallback(activity, 4), new JewelryProductCallback(activity, 5));
                }
                return;
            }
            // Any other action code loads the product again.
            default:
                activity.loadProduct();
        }
    }
}
