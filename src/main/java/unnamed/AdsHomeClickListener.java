package unnamed;

import android.view.View;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Views.Client.Activities.AdsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.AdsHomeActivity;
import ir.sellera.shahrinja.Views.Client.Activities.CitySelectorActivity;

/**
 * The ads home's buttons, told apart by action: 0 the button that lists all ads, 1 the back
 * image (closes the screen), 2 the city of the search box (opens the city picker, whose result
 * returns through the screen's launcher).
 */
public final class AdsHomeClickListener implements View.OnClickListener {
    public final AdsHomeActivity activity;
    public final int action;

    public AdsHomeClickListener(AdsHomeActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                MyApp.getMessageHelper().openActivity(activity, AdsActivity.class, false);
                return;
            case 1:
                activity.finish();
                return;
            default:
                activity.launcher.launch(MyApp.getMessageHelper().createIntent(activity, CitySelectorActivity.class,
                        "city", MyApp.getSetting().getSelectedCity().getCity()));
                return;
        }
    }
}
