package unnamed;

import android.view.View;

import ir.sellera.shahrinja.Views.Panel.Activities.CategoriesActivity;

/**
 * Mode 0 (the add button) opens the dialog for a new category, which reports to the activity's
 * loadMoreListener (CategoriesCallback.deliver with the add action). Any other mode (the toolbar's
 * back icon) leaves the screen, returning the booth with its categories.
 */
public final class CategoriesClickListener implements View.OnClickListener {
    public final CategoriesActivity activity;
    public final int mode;

    public CategoriesClickListener(CategoriesActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                new ProductEditFragment(new CategoryItem(), ActionType.add, -1, activity.loadMoreListener)
                        .show(activity.getSupportFragmentManager(), "ایجاد دسته");
                return;
            default:
                activity.onBackPressed();
        }
    }
}
