package unnamed;

import android.view.View;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Views.Panel.Activities.WithdrawRequestActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.WithdrawsActivity;

/**
 * Clicks of the withdrawals screen: mode 0 (the add button) opens a new withdrawal request; any
 * other mode (the toolbar's icon) loads the statistics and the tabs again.
 */
public final class WithdrawsClickListener implements View.OnClickListener {
    public final WithdrawsActivity activity;
    public final int mode;

    public WithdrawsClickListener(WithdrawsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                MyApp.getMessageHelper().openActivity(activity, WithdrawRequestActivity.class, false);
                return;
            default:
                activity.loadStatistics();
        }
    }
}
