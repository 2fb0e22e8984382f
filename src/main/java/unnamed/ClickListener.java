package unnamed;

import android.view.View;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Views.Client.Activities.CitySelectorActivity;
import ir.sellera.shahrinja.Views.Client.Activities.ClinicsActivity;

/**
 * Clicks of the clinics list: 0 the search box's city opens the city picker, 1 the back icon
 * closes the screen, 2 the search box opens the keyboard.
 */
public final class ClickListener implements View.OnClickListener {
    public final int type;
    public final ClinicsActivity activity;

    public ClickListener(ClinicsActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        ClinicsActivity act = activity;
        switch (type) {
            case 0:
                // The picker starts on the current city; its answer comes to LauncherCallback.
                act.cityLauncher.launch(MyApp.getMessageHelper().createIntent(act, CitySelectorActivity.class, "city",
                        MyApp.getSetting().getSelectedCity().getCity()));
                break;
            case 1:
                act.finish();
                break;
            default:
                MyApp.getMessageHelper().showKeyboard(act, act.binding.searchBox.getTxtSearch(), true);
                break;
        }
    }
}
