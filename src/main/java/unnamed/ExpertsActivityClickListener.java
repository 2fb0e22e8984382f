package unnamed;

import android.view.View;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Views.Client.Activities.CitySelectorActivity;
import ir.sellera.shahrinja.Views.Client.Activities.ExpertsActivity;

/**
 * Buttons of the experts list: 0 the back image closes the screen, 1 the search box opens the
 * keyboard, 2 the search box's city opens the city picker (its result returns through the
 * screen's launcher).
 */
public final class ExpertsActivityClickListener implements View.OnClickListener {
    public final ExpertsActivity activity;
    public final int action;

    public ExpertsActivityClickListener(ExpertsActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        ExpertsActivity act = activity;
        switch (action) {
            case 0:
                act.finish();
                return;
            case 1:
                MyApp.getMessageHelper().showKeyboard(act, act.binding.searchBox.getTxtSearch(), true);
                return;
            default:
                act.activityLauncher.launch(MyApp.getMessageHelper().createIntent(act, CitySelectorActivity.class, "city",
                        MyApp.getSetting().getSelectedCity().getCity()));
                return;
        }
    }
}
