package unnamed;

import android.view.View;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Views.Client.Activities.CitySelectorActivity;

/**
 * Toolbar buttons of the city picker: 0 opens the search box, 1 the back button on the states
 * level leaves the picker, 2 the back button on the cities level returns to the states.
 */
public final class CityClickListener implements View.OnClickListener {
    public final CitySelectorActivity activity;
    public final int action;

    public CityClickListener(CitySelectorActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        CitySelectorActivity act = activity;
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
                act.refreshScreen();
                return;
        }
    }
}
