package unnamed;

import ir.sellera.devtools.Views.Loading;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Views.Panel.Activities.PaymentPayManagerActivity;

/**
 * Both outcomes of the gateway payment request of the payment hand-off page: a reply with a
 * gateway address opens it in the browser (the gateway comes back to the page with the result);
 * any other reply shows its message as the page's result; a failure leaves the page.
 */
public final class PaymentRequestListener implements SuccessCallback, ErrorCallback {
    public final PaymentPayManagerActivity activity;

    public PaymentRequestListener(PaymentPayManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JsonResponse response) {
        ((Loading) activity.binding.loading).hide();
        String message = response.has("message") ? response.get("message").asString() : null;
        if (response.get("status").asBoolean()) {
            String url = gatewayUrl(response.get("data"));
            if (!MyApp.getMessageHelper().isEmpty(url)) {
                MyApp.getMessageHelper().openUrl(activity, url);
                return;
            }
        }
        activity.showPaymentResult(response.get("status").asBoolean() ? "1" : "0", message);
    }

    /** The gateway address a reply's data holds: the text itself, or its "url" field. */
    private static String gatewayUrl(JsonValue data) {
        if (data instanceof JsonResponse) {
            data = ((JsonResponse) data).get("url");
        }
        if (data == null || !data.toJsonElement().isJsonPrimitive()) {
            return null;
        }
        return data.asString();
    }

    @Override
    public void onError(String message) {
        ((Loading) activity.binding.loading).hide();
        MyApp.getMessageHelper().showMessage(activity, message);
        MyApp.getMessageHelper().goBack(activity);
    }
}
