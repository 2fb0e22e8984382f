package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Views.Client.Activities.BoothsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.BoothsHomeActivity;
import ir.sellera.shahrinja.Views.Client.Activities.CitySelectorActivity;
import ir.sellera.shahrinja.Views.Client.Activities.ClinicsHomeActivity;

/**
 * Buttons of the booths and clinics home screens. On the booths home: 0 lists all booths, 1 the
 * back image closes the screen, 2 the search box's city opens the city picker. On the clinics
 * home: 0 the city picker, 1 back.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int action;

    public HomeClickListener(Activity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (activity instanceof BoothsHomeActivity) {
            BoothsHomeActivity act = (BoothsHomeActivity) activity;
            switch (action) {
                case 0:
                    MyApp.getMessageHelper().openActivity(act, BoothsActivity.class, false);
                    return;
                case 1:
                    act.finish();
                    return;
                default:
                    act.resultLauncher.launch(cityPicker());
                    return;
            }
        }
        ClinicsHomeActivity act = (ClinicsHomeActivity) activity;
        if (action == 0) {
            act.cityLauncher.launch(cityPicker());
        } else {
            act.finish();
        }
    }

    /**
     * The city picker, started on the selected city; the picked one comes back under "city".
     */
    private Intent cityPicker() {
        return MyApp.getMessageHelper().createIntent(activity, CitySelectorActivity.class, "city",
                MyApp.getSetting().getSelectedCity().getCity());
    }
}
