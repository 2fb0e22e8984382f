package unnamed;

import android.view.View;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Views.Panel.Activities.SubCategorySelectorActivity;

/**
 * Toolbar buttons of the sub-category picker: 0 opens the search box, 1 the back button on the
 * categories level (or with a preselected category) leaves the picker, 2 the back button on the
 * sub-categories level returns to the categories.
 */
public final class BackClickListener implements View.OnClickListener {
    public final SubCategorySelectorActivity activity;
    public final int action;

    public BackClickListener(SubCategorySelectorActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        SubCategorySelectorActivity act = activity;
        switch (action) {
            case 0:
                // The title and its icon give way to the search box, which takes the keyboard.
                act.binding.toolbar.getActionIcon1().setVisibility(View.GONE);
                act.binding.toolbar.getLayoutTitle().setVisibility(View.GONE);
                act.binding.toolbar.getSearchBox().setVisibility(View.VISIBLE);
                MyApp.getMessageHelper().toggleKeyboard(act, act.binding.toolbar.getSearchBox().getTxtSearch(), true);
                act.searchVisible = true;
                return;
            case 1:
                act.finish();
                return;
            default:
                act.level = 1;
                act.refresh();
        }
    }
}
