package unnamed;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Views.Panel.Activities.MyAdvertiseActionActivity;

/**
 * The reply to removing a file of the advertisement being edited: the toolbar's progress stops
 * and the reply's message shows; on success the file at position leaves the editor's list.
 */
public final class AdvertiseFileSuccessCallback implements SuccessCallback {
    public final MyAdvertiseActionActivity activity;
    public final int position;
    public final int kind;

    public AdvertiseFileSuccessCallback(MyAdvertiseActionActivity activity, int position, int kind) {
        this.activity = activity;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onResponse(JsonResponse response) {
        activity.binding.toolbar.setProgressVisible(false);
        MyApp.getMessageHelper().showMessage(activity, response.get("message").asString());
        if (!response.get("status").asBoolean() || position < 0) {
            return;
        }
        if (position < activity.files.size()) {
            activity.files.remove(position);
        }
        FileListAdapter adapter = activity.fileAdapter;
        if (adapter != null && position < adapter.items.size()) {
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
        }
    }
}
