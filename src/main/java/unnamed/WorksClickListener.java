package unnamed;

import android.view.View;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Views.Client.Activities.CitySelectorActivity;
import ir.sellera.shahrinja.Views.Client.Activities.WorksActivity;

/**
 * The works list's buttons, told apart by action: 0 the city of the search box (opens the city
 * picker, whose result returns through filterLauncher), 1 the back image (closes the screen), 2
 * the search box (opens the keyboard on it).
 */
public final class WorksClickListener implements View.OnClickListener {
    public final WorksActivity activity;
    public final int action;

    public WorksClickListener(WorksActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.filterLauncher.launch(MyApp.getMessageHelper().createIntent(activity, CitySelectorActivity.class,
                        "city", MyApp.getSetting().getSelectedCity().getCity()));
                return;
            case 1:
                activity.finish();
                return;
            default:
                MyApp.getMessageHelper().showKeyboard(activity, activity.binding.searchBox.getTxtSearch(), true);
                return;
        }
    }
}
