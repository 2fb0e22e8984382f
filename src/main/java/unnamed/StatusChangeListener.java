package unnamed;

import android.view.View;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Order;
import ir.sellera.shahrinja.Views.Panel.Activities.OrderDetailsActivity;

/**
 * The customer's change of an order's status, by kind: 0 takes the status chosen and sends it with
 * the order (order/changeStatus, replies to kind 1); 1 shows the reply's message and, on success,
 * the order's new status on the page; a failure stops the toolbar's progress and restores the
 * order's previous status.
 */
public final class StatusChangeListener implements ActionListener<ItemModel>, SuccessCallback, ErrorCallback {
    public final OrderDetailsActivity activity;
    public final int kind;
    private int previousStatus;

    public StatusChangeListener(OrderDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(ItemModel item) {
        Order order = activity.order;
        StatusChangeListener reply = new StatusChangeListener(activity, 1);
        reply.previousStatus = order.getStatus();
        order.setStatus(item.id);
        activity.binding.toolbar.setProgressVisible(true);
        ((ApiClientPools) MyApp.getApiClient().pools).requester.post(activity,
                ApiClient.CLIENT_API + "order/changeStatus", order.toJSONObject(), reply, reply);
    }

    @Override
    public void onResponse(JsonResponse response) {
        activity.binding.toolbar.setProgressVisible(false);
        MyApp.getMessageHelper().showMessage(activity, response.get("message").asString());
        if (!response.get("status").asBoolean()) {
            activity.order.setStatus(previousStatus);
            return;
        }
        Order order = activity.order;
        TextView statusView = (TextView) activity.binding.statusView;
        statusView.setValue(ListUtils.getOrderStatusLabel(order.getStatus()));
        statusView.setValueAppearance(ListUtils.getStatusAppearance(order.getStatus()));
        statusView.setBackgroundRes(ListUtils.getStatusBackground(order.getStatus()));
        if (order.isPay()) {
            activity.binding.payContainer.setVisibility(order.isDelivered() || order.isRejected() ? View.GONE : View.VISIBLE);
        }
        activity.binding.statusContainer.setVisibility(order.getStatus() != 5 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(String message) {
        activity.binding.toolbar.setProgressVisible(false);
        activity.order.setStatus(previousStatus);
    }
}
