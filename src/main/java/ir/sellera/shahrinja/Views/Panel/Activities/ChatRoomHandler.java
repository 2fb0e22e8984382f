package ir.sellera.shahrinja.Views.Panel.Activities;

import ir.sellera.devtools.Views.Toolbar;

import unnamed.ErrorCallback;

/**
 * The failure of a chat room request (a message edit or deletion): the toolbar's progress stops
 * and the list is left as it was. The mode is kept as the caller passes it.
 */
public final class ChatRoomHandler implements ErrorCallback {
    public final ChatRoomActivity activity;
    public final int mode;

    public ChatRoomHandler(ChatRoomActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onError(String message) {
        ((Toolbar) activity.binding.toolbar).setProgressVisible(false);
    }
}
