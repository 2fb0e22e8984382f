package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Chat;
import ir.sellera.shahrinja.Views.Panel.Activities.BoothOrderDetailsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.ChatRoomActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.ChatRoomHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The action buttons of two screens, told apart by the constructor used.
 * For the booth order details: 0 opens a chat with the buyer, 1 shares the order's details and
 * 2 offers the order's next states; the chosen state is sent and, as the request's reply, shown on
 * the screen.
 * For a selected message of the chat room (the toolbar's icons): 0 edits it in the input, 1
 * deletes it.
 */
public final class ActionClickListener implements View.OnClickListener, ActionListener<ItemModel>, SuccessCallback, ErrorCallback {
    public final BoothOrderDetailsActivity orderActivity;
    public final ChatRoomActivity chatActivity;
    public final int position;
    public final int action;
    private int previousStatus;

    public ActionClickListener(BoothOrderDetailsActivity activity, int action) {
        this.orderActivity = activity;
        this.chatActivity = null;
        this.position = -1;
        this.action = action;
    }

    public ActionClickListener(ChatRoomActivity activity, int position, int action) {
        this.orderActivity = null;
        this.chatActivity = activity;
        this.position = position;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (chatActivity != null) {
            onChatAction();
            return;
        }
        BoothOrderDetailsActivity activity = orderActivity;
        switch (action) {
            case 0:
                MyApp.getMessageHelper().openActivity(activity, ChatRoomActivity.class, "user", activity.order.getUser(), false);
                return;
            case 1:
                MyApp.getMessageHelper().shareText(activity, "ارسال جزئیات سفارش", activity.order.getInfoForShare());
                return;
            default: {
                // The booth can confirm, reject, send or deliver the order.
                List<ItemModel> states = new ArrayList<>();
                for (int status = 1; status <= 4; status++) {
                    states.add(new ItemModel(status, ListUtils.getStatusTitle(status)));
                }
                new ActionDialog(states, this).present(activity.getSupportFragmentManager(), "تغییر وضعیت سفارش");
            }
        }
    }

    /**
     * The state chosen for the order is sent with the order's id.
     */
    @Override
    public void onItemSelected(ItemModel item) {
        BoothOrderDetailsActivity activity = orderActivity;
        previousStatus = activity.order.getStatus();
        activity.order.setStatus(item.id);
        activity.binding.actionButton.showLoading();
        ((ApiClientPools) MyApp.getApiClient().panelServices).ordersApi.post(activity,
                "https://app.example/api/booth/v1/order/changeStatus", activity.order.toJSONObject(), this, this);
    }

    /**
     * The reply to the state change: the message is shown, and on success the order's new state
     * replaces the shown one; a delivered or rejected order has no further actions.
     */
    @Override
    public void onResponse(JsonResponse response) {
        BoothOrderDetailsActivity activity = orderActivity;
        activity.binding.actionButton.hideLoading();
        MyApp.getMessageHelper().showToast(activity, response.get("message").getAsString());
        if (response.get("status").getAsBoolean()) {
            activity.binding.statusText.setValue(ListUtils.getStatusTitle(activity.order.getStatus()));
            activity.binding.statusText.setValueAppearance(ListUtils.getStatusAppearance(activity.order.getStatus()));
            int visibility = !activity.order.isDelivered() && !activity.order.isRejected() && activity.order.isPay() ? View.VISIBLE : View.GONE;
            activity.binding.bottomLayout.setVisibility(visibility);
            activity.binding.actionButton.setVisibility(visibility);
        } else {
            activity.order.setStatus(previousStatus);
        }
    }

    @Override
    public void onError(String message) {
        orderActivity.binding.actionButton.hideLoading();
        orderActivity.order.setStatus(previousStatus);
    }

    private void onChatAction() {
        ChatRoomActivity activity = chatActivity;
        Chat chat = activity.adapter.getItem(position).getChat();
        activity.hideActionIcons();
        activity.clearItemHighlights();
        if (action == 0) {
            // The message goes into the input; sending then saves it instead of sending a new one.
            activity.inputMode = ActionType.edit;
            activity.selectedChat = chat;
            activity.selectedIndex = position;
            activity.binding.input.setTextAndNotify(chat.getContent());
            ((TextView) activity.binding.replyText).setValue(chat.getContent());
            ((LinearLayout) activity.binding.replyLayout).setVisibility(View.VISIBLE);
        } else {
            ((Toolbar) activity.binding.toolbar).setProgressVisible(true);
            ((ApiClientPools) MyApp.getApiClient().pools).requester.post(activity,
                    "https://app.example/api/client/v1/chat/destroy", chat.toJSONObject(),
                    new ChatResponseHandler(activity, position, chat, 7), new ChatRoomHandler(activity, 6));
        }
    }
}
