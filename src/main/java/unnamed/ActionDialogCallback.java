package unnamed;

import android.content.DialogInterface;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Categories;
import ir.sellera.shahrinja.Views.Panel.Activities.CategoriesActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.CategoriesCallback;
import ir.sellera.shahrinja.Views.Panel.Activities.SubCategoriesActivity;

/**
 * The actions of one category row of CategoriesActivity. As the action dialog's listener, choice
 * 0 opens the category's subcategories, 1 the title edit dialog and 2 asks before deleting; as the
 * confirmation's positive button it sends the deletion, and as that request's reply it removes the
 * category from the list. position is the row's adapter index.
 */
public final class ActionDialogCallback implements ActionListener<ItemModel>, DialogInterface.OnClickListener, SuccessCallback {
    public final CategoriesActivity activity;
    public final int position;

    public ActionDialogCallback(CategoriesActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onItemSelected(ItemModel item) {
        Categories category = (Categories) activity.adapter.items.get(position);
        switch (item.id) {
            case 0:
                MyApp.getMessageHelper().navigateWithExtra(activity, SubCategoriesActivity.class, "categories", category, false);
                return;
            case 1:
                // The edit dialog reports back to CategoriesCallback.deliver with the edit action.
                new ProductEditFragment(new CategoryItem(category.getId(), category.getTitle(), null, 0L), ActionType.edit, position, activity.retryListener)
                        .show(activity.getSupportFragmentManager(), "ویرایش دسته");
                return;
            case 2:
                AlertDialogBuilder builder = new AlertDialogBuilder(activity).setTitle("پیغام سیستم");
                builder.params.message = "آیا برای حذف دسته مطمئن هستید؟";
                builder.setPositiveListener(this);
                builder.addButton("خیر", null);
                builder.params.iconId = android.R.drawable.ic_dialog_alert;
                builder.show();
                return;
            default:
        }
    }

    /**
     * The positive button of the delete confirmation.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Categories category = (Categories) activity.adapter.items.get(position);
        activity.binding.statusView.startShimmer();
        ((ApiRequester) ((AppComponent) MyApp.getApiClient().appComponent).requester).sendJsonWithFiles(activity,
                "https://booth-api.example/api/booth/v1/category/destroy", category.toJSONObject(),
                this, new CategoriesCallback(activity, 5));
    }

    /**
     * The reply to the deletion: the message is shown either way, the category is removed from the
     * list only on success.
     */
    @Override
    public void onResponse(JsonResponse response) {
        activity.binding.statusView.stopShimmer();
        MyApp.getMessageHelper().showToast(activity, response.get("message").asString());
        if (response.get("status").asBoolean()) {
            Categories category = (Categories) activity.adapter.items.get(position);
            activity.categories.remove(category);
            activity.adapter.items.remove(position);
            activity.adapter.notifyItemRemoved(position);
            activity.adapter.notifyItemRangeChanged(position, activity.adapter.items.size());
            activity.binding.emptyResult.setContainerVisible(activity.adapter.isItemsEmpty());
        }
    }
}
