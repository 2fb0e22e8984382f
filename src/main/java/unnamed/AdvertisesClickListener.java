package unnamed;

import android.view.View;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Views.Client.Activities.AdvertisesActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyAdvertiseActionActivity;

/**
 * The advertises screen's buttons: 0 the back image closes the screen, 1 the add button opens the
 * advertise form for a new advertise (a logged-out user gets the login prompt).
 */
public final class AdvertisesClickListener implements View.OnClickListener {
    public final AdvertisesActivity activity;
    public final int action;

    public AdvertisesClickListener(AdvertisesActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (action == 0) {
            activity.finish();
            return;
        }
        if (MyApp.getUserSessionManager(activity).getCurrentUser().isLogin()) {
            MyApp.getMessageHelper().openActivity(activity, MyAdvertiseActionActivity.class, "actionType", ActionType.add, false);
        } else {
            MyApp.getMessageHelper().showLoginRequired(activity);
        }
    }
}
