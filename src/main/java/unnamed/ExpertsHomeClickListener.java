package unnamed;

import android.view.View;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Views.Client.Activities.CitySelectorActivity;
import ir.sellera.shahrinja.Views.Client.Activities.ExpertsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.ExpertsHomeActivity;

/**
 * Buttons of the experts home: 0 the search box's city opens the city picker (its result returns
 * through the screen's launcher), 1 lists all experts, 2 the back image closes the screen.
 */
public final class ExpertsHomeClickListener implements View.OnClickListener {
    public final ExpertsHomeActivity activity;
    public final int action;

    public ExpertsHomeClickListener(ExpertsHomeActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        ExpertsHomeActivity act = activity;
        switch (action) {
            case 0:
                act.activityLauncher.launch(MyApp.getMessageHelper().createIntent(act, CitySelectorActivity.class, "city",
                        MyApp.getSetting().getSelectedCity().getCity()));
                return;
            case 1:
                MyApp.getMessageHelper().openActivity(act, ExpertsActivity.class, false);
                return;
            default:
                act.finish();
                return;
        }
    }
}
