/*
 * Handles an action picked on a payment details screen and the reply to the pay request it may
 * start. onItemSelected turns the action id into an option: one opens the pay manager screen with
 * the payment, another posts a JSON filter to requestPay with fresh instances of this class as
 * success and error callbacks. The pay button shows loading from that request until onResponse or
 * onError hides it.
 */
package unnamed;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.PaymentsFilter;
import ir.sellera.shahrinja.Views.Panel.Activities.PaymentDetailsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.PaymentPayManagerActivity;

public final class PaymentRequestCallback implements ActionListener<ActionResult>, SuccessCallback, ErrorCallback {
    public final PaymentDetailsActivity activity;

    public PaymentRequestCallback(PaymentDetailsActivity paymentDetailsActivity) {
        this.activity = paymentDetailsActivity;
    }

    @Override
    public final void onItemSelected(ActionResult actionResult) {
        PaymentDetailsActivity activity = this.activity;
        // Map the selected action to its option constant
        int type = actionResult.id;
        // kind starts at 4, which id 3 keeps; ids 1, 2 and 4 give 2, 3 and 5, and id 0 or any
        // other id gives 1.
        int kind = 4;
        if (type != 0) {
            if (type == 1) {
                kind = 2;
            } else if (type == 2) {
                kind = 3;
            } else if (type != 3) {
                if (type == 4) {
                    kind = 5;
                } else {
                    kind = 1;
                }
            }
        } else {
            kind = 1;
        }
        int option = EnumSupport.ordinal(kind);
        // Option 0 opens the pay manager, option 2 sends the pay request, and any other option
        // does nothing.
        if (option != 0) {
            if (option == 2) {
                PaymentsFilter filter = new PaymentsFilter();
                filter.setId(activity.payment.getId());
                filter.setPaymentMethod(2);
                ((ProgressButton) activity.binding.payButton).startLoading();
                ApiService paymentService = ((ApiClients) MyApp.getInstance().api).paymentService;
                // Each instance only holds the activity, so separate ones can serve as the success
                // and error callbacks.
                PaymentRequestCallback successCallback = new PaymentRequestCallback(activity);
                PaymentRequestCallback errorCallback = new PaymentRequestCallback(activity);
                paymentService.sendJson(activity, "https://app.example/api/client/v1/payment/requestPay",
                        filter.toJSONObject(), successCallback, errorCallback);
            }
        } else {
            MyApp.getUtils().openActivity(activity, PaymentPayManagerActivity.class, "payment", activity.payment, true);
        }
    }

    @Override
    public final void onError(String message) {
        ((ProgressButton) this.activity.binding.payButton).hideLoading();
    }

    @Override
    public final void onResponse(JsonResponse response) {
        PaymentDetailsActivity activity = this.activity;
        ((ProgressButton) activity.binding.payButton).hideLoading();
        MyApp.getUtils().showMessage(activity, response.get("message").getAsString());
        // The server message is shown whatever the status; only a true status closes the screen.
        if (response.get("status").getAsBoolean()) {
            MyApp.getUtils().finishActivity(activity);
        }
    }
}
