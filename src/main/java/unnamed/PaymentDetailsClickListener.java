package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Views.Panel.Activities.PaymentDetailsActivity;

/**
 * Clicks of a payment's page: mode 0 (the pay button) offers the ways to pay, the bank gateway and
 * the wallet, whose choice goes to PaymentRequestCallback; any other mode (the toolbar's icon)
 * shares the payment's details.
 */
public final class PaymentDetailsClickListener implements View.OnClickListener {
    public final PaymentDetailsActivity activity;
    public final int mode;

    public PaymentDetailsClickListener(PaymentDetailsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                // The ids are the payment methods' numbers (ListUtils.PAYMENT_METHODS).
                List<ItemModel> methods = new ArrayList<>();
                methods.add(new ItemModel(0, ListUtils.PAYMENT_METHODS[0]));
                methods.add(new ItemModel(2, ListUtils.PAYMENT_METHODS[2]));
                new ActionDialog(methods, new PaymentRequestCallback(activity))
                        .show(activity.getSupportFragmentManager(), "انتخاب روش پرداخت");
                return;
            }
            default:
                MyApp.getMessageHelper().shareText(activity, "ارسال جزئیات پرداخت", activity.payment.getInfoForShare());
        }
    }
}
