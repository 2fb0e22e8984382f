/*
 * Click handler of the ads screen, told apart by action: 0 closes the screen, 1 opens the keyboard
 * on the search box, and any other value starts the city selector for a result.
 */
package unnamed;

import android.view.View;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Views.Client.Activities.AdsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.CitySelectorActivity;

import java.util.Objects;

public final class AdsActivityClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; it alone picks the branch onClick takes.
     */
    public final int action;
    public final AdsActivity activity;

    public AdsActivityClickListener(AdsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                activity.finish();
                break;
            }
            case 1: {
                AdsActivity adsActivity = this.activity;
                Objects.requireNonNull(adsActivity);
                MyApp.getMessageHelper().showKeyboard(adsActivity, adsActivity.binding.searchBox.getTxtSearch(), true);
                break;
            }
            default: {
                AdsActivity adsActivity = this.activity;
                // The selector gets the name of the selected city under the "city" extra, and its
                // reply comes back through the activity's resultLauncher.
                adsActivity.resultLauncher.launch(MyApp.getMessageHelper().createIntent(adsActivity, CitySelectorActivity.class, "city", MyApp.getSetting().getSelectedCity().getCity()));
            }
        }
    }
}
