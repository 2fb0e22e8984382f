/*
 * Runs on a tap of a payment or withdrawal row and opens the matching details screen through
 * MyApp's message helper, with the row's model as the extra.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Views.Panel.Activities.PaymentDetailsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.WithdrawDetailsActivity;

/**
 * A click on a payment (3) or withdrawal (5) row: opens its details screen with the row's model
 * under "payment" or "withdraw".
 */
public final class HolderClickAction implements View.OnClickListener {
    public final int kind;
    public final Object model;
    public final BaseViewHolder holder;

    public HolderClickAction(BaseViewHolder holder, Object model, int kind) {
        this.holder = holder;
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The row's context is cast to Activity, so the list must be inflated inside an activity.
        Activity activity = (Activity) holder.itemView.getContext();
        // Any kind other than 3 opens the withdrawal details screen, not only 5.
        if (kind == 3) {
            MyApp.getMessageHelper().openActivity(activity, PaymentDetailsActivity.class, "payment", model, false);
        } else {
            MyApp.getMessageHelper().openActivity(activity, WithdrawDetailsActivity.class, "withdraw", model, false);
        }
    }
}
