package unnamed;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Categories;
import ir.sellera.shahrinja.Views.Panel.Activities.CategoriesActivity;

/**
 * The reply to a category title update of CategoriesActivity. The message is shown either way; on
 * success the row at position takes the new title. The mode is kept as the caller passes it.
 */
public final class CategoryUpdateCallback implements SuccessCallback {
    public final CategoriesActivity activity;
    public final int position;
    public final Categories categories;
    public final int mode;

    public CategoryUpdateCallback(CategoriesActivity activity, int position, Categories categories, int mode) {
        this.activity = activity;
        this.position = position;
        this.categories = categories;
        this.mode = mode;
    }

    @Override
    public void onResponse(JsonResponse response) {
        activity.binding.statusView.stopShimmer();
        MyApp.getMessageHelper().showToast(activity, response.get("message").asString());
        if (response.get("status").asBoolean()) {
            ((Categories) activity.adapter.items.get(position)).setTitle(categories.getTitle());
            activity.adapter.notifyItemChanged(position);
        }
    }
}
