/*
 * Click handler for AutoExpoProductActionActivity's buttons, with action choosing the button.
 * Actions 0 and 2 open selection dialogs whose picks return to AutoExpoProductActionCallbacks of
 * types 8 and 9, and action 1 starts the sub-category picker. Action 3 copies every form field
 * into activity.product and sends it to the products repository to add or edit, depending on
 * actionType. Any other action calls loadProduct on the activity. Results come back through
 * AutoExpoProductActionCallbacks, which update the same activity's binding, product and items.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.ListSubCategories;
import ir.sellera.shahrinja.Views.Panel.Activities.AutoExpoProductActionActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.SubCategorySelectorActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AutoExpoProductActionClickListener implements View.OnClickListener {

    /**
     * Chooses the button; see the cases in onClick.
     */
    public final int action;
    public final AutoExpoProductActionActivity activity;

    public AutoExpoProductActionClickListener(AutoExpoProductActionActivity activity, int action){
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    // pick the image source: camera or gallery
                    AutoExpoProductActionActivity activity = this.activity;
                    // The two labels become dialog items through ItemLists.fromStrings; callback
                    // type 8 opens the camera for id 0 and the gallery for id 1.
                    List list = ItemLists.fromStrings(new ArrayList<>(Arrays.asList(new String[]{"\u0627\u0632 \u062f\u0648\u0631\u0628\u06cc\u0646",
                            "\u0627\u0632 \u06af\u0627\u0644\u0631\u06cc"})));
                    AutoExpoProductActionCallbacks callback = new AutoExpoProductActionCallbacks(activity, 8);
                    new SelectDialog(list, callback).show(activity.getSupportFragmentManager(), "\u0627\u0646\u062a\u062e\u0627\u0628 \u0639\u06a9\u0633");
                    return;
                }
            case 1:
                {
                    AutoExpoProductActionActivity activity = this.activity;
                    Intent intent = new Intent(activity, SubCategorySelectorActivity.class);
                    // The picker gets sub-categories built from the booth's categories; its result
                    // returns through thirdLauncher.
                    intent.putExtra("ListSubCategories", ListSubCategories.getSubCategories(activity.booth.getCategories()));
                    activity.thirdLauncher.launch(intent);
                    return;
                }
            case 2:
                {
                    // pick the product status
                    AutoExpoProductActionActivity activity = this.activity;
                    // Status options come from ItemLists.productStatuses mapped by
                    // DialogItemMapper; type 9 falls to the default branch of the callbacks'
                    // onItemSelected, which writes the pick into statusSelect.
                    List list = DialogItemMapper.map(ItemLists.productStatuses());
                    AutoExpoProductActionCallbacks callback = new AutoExpoProductActionCallbacks(activity, 9);
                    new SelectDialog(list, callback)
                            .show(activity.getSupportFragmentManager(),
                            "\u0627\u0646\u062a\u062e\u0627\u0628 \u0648\u0636\u0639\u06cc\u062a \u0645\u062d\u0635\u0648\u0644");
                    return;
                }
            case 3:
                {
                    AutoExpoProductActionActivity activity = this.activity;
                    // Every field is copied into activity.product before any request, so the add
                    // or edit sends the form as it stands. The booth id comes from activity.booth,
                    // and the sub-category and status come from the temp values that earlier picks
                    // or the loaded product stored in the selects.
                    activity.product.getBooth().setId(activity.booth.getId());
                    activity.product.setTitle(((TextInput) activity.binding.titleInput).getString());
                    activity.product.getSubCategory().setId(((SelectDialogBox) activity.binding.subCategorySelect).getTempValue());
                    activity.product.setStatus(((SelectDialogBox) activity.binding.statusSelect).getTempValue());
                    activity.product.setPrice(((TextInput) activity.binding.priceInput).getNumber());
                    // Count, discount, model year and function are narrowed with intValue, while
                    // price is passed as the Number that getNumber returns.
                    activity.product.setCount(((TextInput) activity.binding.countInput).getNumber().intValue());
                    activity.product.setDiscount(((TextInput) activity.binding.discountInput).getNumber().intValue());
                    activity.product.setDescription(((TextInput) activity.binding.descriptionInput).getString());
                    activity.product.setBodyColor(((TextInput) activity.binding.bodyColorInput).getString());
                    activity.product.setInsideColor(((TextInput) activity.binding.insideColorInput).getString());
                    activity.product.setBodyCondition(((TextInput) activity.binding.bodyConditionInput).getString());
                    activity.product.setGear(((TextInput) activity.binding.gearInput).getString());
                    activity.product.setConsumption(((TextInput) activity.binding.consumptionInput).getString());
                    activity.product.setVehicleCondition(((TextInput) activity.binding.vehicleConditionInput).getString());
                    activity.product.setModelYear(((TextInput) activity.binding.modelYearInput).getNumber().intValue());
                    activity.product.setFunction(((TextInput) activity.binding.functionInput).getNumber().intValue());
                    // Action type ordinal 0 adds a new product and 1 edits the current one; any other
                    // ordinal sends nothing and leaves the button idle.
                    int ordinal = activity.actionType.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            ((ProgressButton) activity.binding.submitButton).startLoading();
                            // Images are gathered from imagesList only at send time; type 6
                            // handles the edit response and type 7 its error, and each stops the
                            // loading started above.
                            activity.product.setImages(MyApp.getImageHelper().collectImages((RecyclerView) activity.binding.imagesList));
                            ((ProductRepository) ((Repositories) MyApp.getComponent().repositories).products)
                                    .edit(activity, activity.product, new AutoExpoProductActionCallbacks(activity, 6), new AutoExpoProductActionCallbacks(activity, 7));
                        }
                    } else {
                        ((ProgressButton) activity.binding.submitButton).startLoading();
                        // Adding works the same way, with type 4 for the response and type 5 for
                        // the error.
                        activity.product.setImages(MyApp.getImageHelper().collectImages((RecyclerView) activity.binding.imagesList));
                        ((ProductRepository) ((Repositories) MyApp.getComponent().repositories).products)
                                .add(activity, activity.product, new AutoExpoProductActionCallbacks(activity, 4), new AutoExpoProductActionCallbacks(activity, 5));
                    }
                    return;
                }
            default:
                {
                    // Any other action value reloads the product through the activity.
                    activity.loadProduct();
                    return;
                }
        }
    }
}
