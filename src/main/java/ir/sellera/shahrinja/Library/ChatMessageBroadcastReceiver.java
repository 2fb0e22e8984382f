/*
 * Broadcast receiver that shows a pushed chat message in an open chat room.
 * MyFirebaseMessagingService sends the Chat_RETRIEVED action to this package, with a Chat in the
 * "chat" extra, only while MyApp.chatReceiver is set; otherwise it posts a notification instead.
 * onReceive reaches the chat room activity through the stored listener, which must be a
 * ChatRoomListener. For that reason setOnChatMessageReceiveListener has to run before the first
 * broadcast arrives.
 */
package ir.sellera.shahrinja.Library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Models.Chat;
import ir.sellera.shahrinja.Views.Panel.Activities.ChatRoomActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.ChatRoomListener;

import unnamed.ApiRequester;
import unnamed.ChatMessageListener;
import unnamed.GridConstants;
import unnamed.AppComponent;

public class ChatMessageBroadcastReceiver extends BroadcastReceiver {
    public ChatMessageListener chatMessageListener;
    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if("com.sellera.shahrinja.android.Chat_RETRIEVED".equals(intent.getAction())) {
            ChatMessageListener listener = chatMessageListener;
            // The extra is built by putChatExtras, so its sender carries only an id and a name.
            Chat chat = (Chat)intent.getExtras().get("chat");
            ChatRoomActivity activity = ((ChatRoomListener) listener).activity;
            // only messages from the user of the open chat room are shown
            if (chat.getFromUser().getId() == activity.user.getId()) {
                // Before the chat is added, its sender is replaced by the activity's own user
                // object and both timestamps are set to the current date.
                chat.setFromUser(activity.user);
                chat.setCreated(MyApp.getMessageHelper().getCurrentDate());
                chat.setUpdated(MyApp.getMessageHelper().getCurrentDate());
                // After the chat is added, the list scrolls to position 0 and the toolbar subtitle
                // is set to a fixed text.
                activity.adapter.addChat(chat);
                ((RecyclerView) activity.binding.recyclerView).smoothScrollToPosition(0);
                ((Toolbar) activity.binding.toolbar)
                        .setSubTitle("\u0622\u062e\u0631\u06cc\u0646 \u0628\u0627\u0632\u062f\u06cc\u062f \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u067e\u06cc\u0634");
                // The chat is then posted as JSON through the app's ApiRequester, with a
                // ChatRoomListener built with code 8 as the callback and GridConstants.DEFAULT for
                // errors.
                ApiRequester requester = ((AppComponent) MyApp.getApiClient().component).requester;
                ChatRoomListener callback = new ChatRoomListener(activity, 8);
                GridConstants errorListener = GridConstants.DEFAULT;
                requester.post(activity, "https://app.example/api/client/v1/chat/setAllRead", chat.toJSONObject(), callback, errorListener);
            }
        }

    }

    public void setOnChatMessageReceiveListener(ChatMessageListener listener) {
        chatMessageListener = listener;
    }
}
