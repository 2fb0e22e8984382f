package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.SubCategory;
import ir.sellera.shahrinja.Views.Panel.Activities.SubCategorySelectorActivity;

/**
 * The sub-category picker's list callback and its search box: a row of the categories level opens
 * that category's sub-categories; a row of the sub-categories level is the choice, returned as
 * "subCategory" (kept as the result while the picker stays open when it is not to finish after a
 * choice); each typed text narrows the current level's list to the titles that contain it.
 */
public final class SubCategoryPickListener implements ItemActionListener, MessageListener {
    public final SubCategorySelectorActivity activity;

    public SubCategoryPickListener(SubCategorySelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        SubCategorySelectorActivity act = activity;
        SubCategory subCategory = (SubCategory) act.subCategoryAdapter.items.get(position);
        if (act.level == 2) {
            if (act.finishAfterSelect) {
                MyApp.getMessageHelper().returnResult(act, "subCategory", subCategory);
            } else {
                Intent intent = new Intent();
                MyApp.getMessageHelper().putExtra(intent, "subCategory", subCategory);
                act.setResult(Activity.RESULT_OK, intent);
            }
            return;
        }
        act.selectedCategory = subCategory.getCategoryTitle();
        act.level = 2;
        act.refresh();
    }

    @Override
    public void onItemClick(android.view.View view, int position) {
        onItemClick(position);
    }

    @Override
    public void onMessage(String text) {
        SubCategorySelectorActivity act = activity;
        ArrayList<SubCategory> levelList = SubCategory.getListWithLevel(act.categories.getSubCategories(),
                act.level == 1 ? "" : act.selectedCategory, act.level);
        ArrayList<SubCategory> matches = new ArrayList<>();
        String query = text == null ? "" : text.trim();
        for (SubCategory subCategory : levelList) {
            String title = act.level == 1 ? subCategory.getCategoryTitle() : subCategory.getTitle();
            if (query.isEmpty() || (title != null && title.contains(query))) {
                matches.add(subCategory);
            }
        }
        act.subCategoryAdapter.setItems(matches);
    }
}
