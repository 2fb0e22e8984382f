package unnamed;

import android.view.View;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Views.Client.Activities.CitySelectorActivity;
import ir.sellera.shahrinja.Views.Client.Activities.WorksActivity;
import ir.sellera.shahrinja.Views.Client.Activities.WorksHomeActivity;

/**
 * The works home's buttons, told apart by action: 0 the back image (closes the screen), 1 the
 * panel of works (lists all works), 2 the city of the search box (opens the city picker, whose
 * result returns through filterLauncher).
 */
public final class WorksHomeClickListener implements View.OnClickListener {
    public final WorksHomeActivity activity;
    public final int action;

    public WorksHomeClickListener(WorksHomeActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                return;
            case 1:
                MyApp.getMessageHelper().openActivity(activity, WorksActivity.class, false);
                return;
            default:
                activity.filterLauncher.launch(MyApp.getMessageHelper().createIntent(activity, CitySelectorActivity.class,
                        "city", MyApp.getSetting().getSelectedCity().getCity()));
                return;
        }
    }
}
