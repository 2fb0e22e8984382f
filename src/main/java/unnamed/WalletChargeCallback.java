package unnamed;

import java.util.List;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Payment;
import ir.sellera.shahrinja.Models.SiteMessage;
import ir.sellera.shahrinja.Views.Panel.Activities.ChargeWalletActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.PaymentPayManagerActivity;

/**
 * The wallet charge page's callbacks: its site messages (shown as its notice), and the reply to
 * the charge request: the message shows; the payment it creates is paid through the gateway hand-off
 * page. A failure only stops the pay button's loading.
 */
public final class WalletChargeCallback implements SiteMessagesListener, SuccessCallback, ErrorCallback {
    public final ChargeWalletActivity activity;

    public WalletChargeCallback(ChargeWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessages(List<SiteMessage> messages) {
        ((TextView) activity.binding.firstText).getValueControl()
                .setText(HtmlHelper.fromHtml(SiteMessage.mergeDescriptions(messages), 0));
    }

    @Override
    public void onResponse(JsonResponse response) {
        ((ProgressButton) activity.binding.payButton).hideLoading();
        MyApp.getMessageHelper().showMessage(activity, response.get("message").asString());
        if (response.get("status").asBoolean()) {
            Payment payment = (Payment) MyApp.getMessageHelper().fromJson(response.get("data"), Payment.class);
            if (payment != null) {
                MyApp.getMessageHelper().openActivity(activity, PaymentPayManagerActivity.class, "payment", payment, true);
            }
        }
    }

    @Override
    public void onError(String message) {
        ((ProgressButton) activity.binding.payButton).hideLoading();
    }
}
