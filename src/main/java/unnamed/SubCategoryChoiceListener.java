package unnamed;

import android.content.DialogInterface;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.SubCategory;
import ir.sellera.shahrinja.Views.Panel.Activities.SubCategoriesActivity;

import java.util.Objects;

/**
 * The actions of one subcategory row of SubCategoriesActivity (reached through
 * ActivityResultHandler kind 1). As the action dialog's listener, choice 0 opens the title edit
 * dialog and 1 asks before deleting; as the confirmation's positive button it sends the deletion,
 * and as that request's reply it removes the subcategory from the list. position is the row's
 * adapter index.
 */
public final class SubCategoryChoiceListener implements ActionListener<ItemModel>, DialogInterface.OnClickListener, SuccessCallback {
    public final ActivityResultHandler handler;
    public final int position;

    public SubCategoryChoiceListener(ActivityResultHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onItemSelected(ItemModel item) {
        SubCategoriesActivity activity = (SubCategoriesActivity) handler.target;
        SubCategory subCategory = (SubCategory) activity.categoryAdapter.items.get(position);
        if (item.id == 0) {
            // The edit dialog reports to the activity's subCategoryListener with the edit action.
            new ProductEditFragment(new CategoryItem(subCategory.getId(), subCategory.getTitle(), null, 0L), ActionType.edit, position, activity.subCategoryListener)
                    .show(activity.getSupportFragmentManager(), "ویرایش زیردسته");
        } else if (item.id == 1) {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity).setTitle("پیغام سیستم");
            builder.params.message = "آیا برای حذف زیردسته مطمئن هستید؟";
            builder.setPositiveListener(this);
            builder.addButton("خیر", null);
            builder.params.iconId = android.R.drawable.ic_dialog_alert;
            builder.show();
        }
    }

    /**
     * The positive button of the delete confirmation; a failure only stops the toolbar progress.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        SubCategoriesActivity activity = (SubCategoriesActivity) handler.target;
        SubCategory subCategory = (SubCategory) activity.categoryAdapter.items.get(position);
        ApiRequester requester = (ApiRequester) ((AppComponent) MyApp.getApiClient().appComponent).requester;
        Objects.requireNonNull(requester);
        MyApp.getMessageHelper().setProgress(activity.binding.toolbar, true);
        requester.sendJsonWithFiles(activity, "https://booth-api.example/api/booth/v1/subCategory/destroy", subCategory.toJSONObject(),
                this, message -> MyApp.getMessageHelper().setProgress(activity.binding.toolbar, false));
    }

    /**
     * The reply to the deletion: the message is shown either way, the subcategory is removed from
     * the category and the list only on success.
     */
    @Override
    public void onResponse(JsonResponse response) {
        SubCategoriesActivity activity = (SubCategoriesActivity) handler.target;
        MyApp.getMessageHelper().setProgress(activity.binding.toolbar, false);
        MyApp.getMessageHelper().showToast(activity, response.get("message").asString());
        if (response.get("status").asBoolean()) {
            activity.category.getSubCategories().remove(activity.categoryAdapter.items.get(position));
            activity.loadSubCategories();
        }
    }
}
