package unnamed;

import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.SubCategory;
import ir.sellera.shahrinja.Views.Panel.Activities.SubCategoriesActivity;

/**
 * The sub-categories screen's editing, by kind: 0 receives the title dialog's result (add stores a
 * new sub-category of the screen's category, edit renames the one at position), 1 the store
 * reply, 2 the update reply; a failed request only stops the toolbar progress. On success the
 * category's list changes and is shown again.
 */
public final class SubCategoryListener implements CategoryItemCallback, SuccessCallback, ErrorCallback {
    public final SubCategoriesActivity activity;
    public final int kind;
    /** The sub-category sent (kinds 1 and 2). */
    public final SubCategory subCategory;
    /** Its position in the list (kind 2). */
    public final int position;

    public SubCategoryListener(SubCategoriesActivity activity, int kind) {
        this(activity, kind, null, -1);
    }

    public SubCategoryListener(SubCategoriesActivity activity, int kind, SubCategory subCategory, int position) {
        this.activity = activity;
        this.kind = kind;
        this.subCategory = subCategory;
        this.position = position;
    }

    @Override
    public void deliver(CategoryItem item, ActionType type, int position) {
        SubCategory sent = new SubCategory(item.id, activity.category.getTitle(), activity.category.getId(), item.title);
        ApiRequester requester = (ApiRequester) ((AppComponent) MyApp.getApiClient().appComponent).requester;
        ((Toolbar) activity.binding.toolbar).setProgressVisible(true);
        if (type == ActionType.edit) {
            SubCategoryListener reply = new SubCategoryListener(activity, 2, sent, position);
            requester.sendJsonWithFiles(activity, "https://booth-api.example/api/booth/v1/subCategory/update",
                    sent.toJSONObject(), reply, reply);
        } else {
            SubCategoryListener reply = new SubCategoryListener(activity, 1, sent, -1);
            requester.sendJsonWithFiles(activity, "https://booth-api.example/api/booth/v1/subCategory/store",
                    sent.toJSONObject(), reply, reply);
        }
    }

    @Override
    public void onResponse(JsonResponse response) {
        ((Toolbar) activity.binding.toolbar).setProgressVisible(false);
        MyApp.getMessageHelper().showToast(activity, response.get("message").asString());
        if (!response.get("status").asBoolean()) {
            return;
        }
        if (kind == 2) {
            SubCategory current = (SubCategory) activity.categoryAdapter.items.get(position);
            current.setTitle(subCategory.getTitle());
        } else {
            // The stored sub-category comes back with its id.
            SubCategory stored = (SubCategory) MyApp.getMessageHelper().fromJson(response.get("data"), SubCategory.class);
            activity.category.getSubCategories().add(stored != null ? stored : subCategory);
        }
        activity.loadSubCategories();
    }

    @Override
    public void onError(String message) {
        ((Toolbar) activity.binding.toolbar).setProgressVisible(false);
    }
}
