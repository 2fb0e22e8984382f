package unnamed;

import android.view.View;

import ir.sellera.devtools.Views.TextInput;

/**
 * The buttons of ProductEditFragment's category title form (kind 1): index 0 (the close icon)
 * closes it, any other index (the save button) hands the category with the title entered, the
 * form's action type and position to the form's CategoryItemCallback and closes it.
 */
public final class CategoryTitleClickListener implements View.OnClickListener {
    public final ProductEditFragment fragment;
    public final int index;

    public CategoryTitleClickListener(ProductEditFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index != 0) {
            CategoryItem category = (CategoryItem) fragment.host;
            category.title = ((TextInput) ((ContainerBinding) fragment.binding).input).getString();
            ((CategoryItemCallback) fragment.item).deliver(category, (ActionType) fragment.arg, fragment.position);
        }
        fragment.dismiss();
    }
}
