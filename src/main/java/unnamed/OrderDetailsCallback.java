package unnamed;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Views.Panel.Activities.OrderDetailsActivity;

/**
 * Reply to the order details screen's request to delete its order: kind 1 the reply, whose
 * message is shown and which closes the screen once the order is gone, any other kind the
 * failure. Both end the toolbar's loading state.
 */
public final class OrderDetailsCallback implements SuccessCallback, ErrorCallback {
    public final OrderDetailsActivity activity;
    public final int kind;

    public OrderDetailsCallback(OrderDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(JsonResponse response) {
        activity.binding.loadingView.setLoading(false);
        MyApp.getMessageHelper().showMessage(activity, response.get("message").asString());
        if (response.get("status").asBoolean()) {
            activity.finish();
        }
    }

    @Override
    public void onError(String message) {
        activity.binding.loadingView.setLoading(false);
    }
}
