package unnamed;

import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Chat;
import ir.sellera.shahrinja.Views.Panel.Activities.ChatRoomActivity;

/**
 * The reply to a change of one message of the chat room. Mode 5 is an edit: on success the row at
 * position shows the edited message and the input returns to new-message mode. Any other mode is
 * a deletion: on success the row is removed. On failure the server's message is shown.
 */
public final class ChatResponseHandler implements SuccessCallback {
    public final ChatRoomActivity activity;
    public final int position;
    public final Chat chat;
    public final int mode;

    public ChatResponseHandler(ChatRoomActivity activity, int position, Chat chat, int mode) {
        this.activity = activity;
        this.position = position;
        this.chat = chat;
        this.mode = mode;
    }

    @Override
    public void onResponse(JsonResponse response) {
        if (UiMappings.applyToolbarState((Toolbar) activity.binding.toolbar, false, response, "status")) {
            if (mode == 5) {
                activity.adapter.getItem(position).setChat(chat);
                activity.adapter.notifyItemChanged(position);
                activity.clearInput();
            } else {
                activity.adapter.items.remove(position);
                activity.adapter.notifyItemRemoved(position);
                activity.adapter.notifyItemRangeChanged(position, activity.adapter.items.size());
            }
        } else {
            MyApp.getMessageHelper().showToast(activity, response.get("message").getAsString());
        }
    }
}
