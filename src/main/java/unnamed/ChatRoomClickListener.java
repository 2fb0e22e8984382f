package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Chat;
import ir.sellera.shahrinja.Models.ImageSliderList;
import ir.sellera.shahrinja.Views.Client.Activities.ImageViewerActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.ChatRoomActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.ChatRoomHandler;

/**
 * One listener class serves several views. action 0 sends or saves a message, 1 shows the avatar,
 * 2 cancels editing, 3 picks an image. Any other value hides the scroll-down button and
 * scrolls the list back to its newest message.
 */
public final class ChatRoomClickListener implements View.OnClickListener {
    public final int action;
    public final ChatRoomActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Send a new message or save the edited one, unless the input is empty or a request is running
                if (!activity.binding.messageInput.isInputEmpty()
                        && ((Toolbar) activity.binding.toolbar).progressBar.getVisibility() != View.VISIBLE) {
                    // Add mode sends a new Chat. Otherwise the shared selectedChat is changed in
                    // place.
                    if (activity.inputMode == ActionType.add) {
                        activity.sendChat(new Chat(activity.user.getId(), activity.binding.messageInput.getString(), 0));
                    } else {
                        // Content and update time are set before the maps are built, so the
                        // request carries the new values.
                        activity.selectedChat.setContent(activity.binding.messageInput.getString());
                        activity.selectedChat.setUpdated(MyApp.getUtils().currentDateTime());
                        // Position and chat are captured now, so the response handler keeps them
                        // even if the editing state changes before the reply.
                        int position = activity.selectedIndex;
                        Chat chat = activity.selectedChat;
                        ((Toolbar) activity.binding.toolbar).setLoading(true);
                        ApiService chatService = ((ApiClients) MyApp.getInstance().api).chatService;
                        ChatResponseHandler responseHandler = new ChatResponseHandler(activity, position, chat, 5);
                        ChatRoomHandler roomHandler = new ChatRoomHandler(activity, 6);
                        chatService.sendMultipart(activity, "https://app.example/api/client/v1/chat/update",
                                chat.toMapString(), chat.toMapDataPart(), responseHandler, roomHandler);
                    }
                }
                break;
            }
            case 1: {
                MyApp.getUtils().openActivity(activity, ImageViewerActivity.class, "imageList",
                        new ImageSliderList(activity.user.getAvatar()), false);
                break;
            }
            case 2: {
                // Cancels editing: the input is emptied and the reply bar hidden.
                activity.clearInput();
                break;
            }
            case 3: {
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
                intent.putExtra("scale", true);
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                // The picked image comes back to the activity's result callback with request code
                // 1.
                activity.startActivityForResult(intent, 1);
                break;
            }
            default: {
                ((FloatingActionButton) activity.binding.scrollDownButton).setVisibility(View.GONE);
                ((RecyclerView) activity.binding.messagesList).smoothScrollToPosition(0);
            }
        }
    }

    public ChatRoomClickListener(ChatRoomActivity chatRoomActivity, int action) {
        this.action = action;
        this.activity = chatRoomActivity;
    }
}
