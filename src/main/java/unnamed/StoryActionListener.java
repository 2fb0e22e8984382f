/*
 * Handles a story row's menu and the server's reply for that row, both bound to one list position.
 * A chosen item either opens MyStoryActionActivity to edit the story or asks for confirmation
 * before deleting. The response toasts the server message and, when status is true, drops the row
 * from the stories adapter. The handler's target is cast to MyStoriesActivity in every path.
 */
package unnamed;

import android.content.Intent;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Story;
import ir.sellera.shahrinja.Views.Panel.Activities.MyStoriesActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyStoryActionActivity;

import java.util.Objects;

public final class StoryActionListener implements ActionListener, SuccessCallback {
    /**
     * Its target must be the MyStoriesActivity that owns the adapter, booth and launcher.
     */
    public final ActivityResultHandler handler;
    /**
     * Adapter index of the story. It stays fixed after construction.
     */
    public final int position;

    public StoryActionListener(ActivityResultHandler activityResultHandler, int i) {
        this.handler = activityResultHandler;
        this.position = i;
    }

    @Override
    public final void onResponse(JsonResponse jsonResponse) {
        ActivityResultHandler activityResultHandler = this.handler;
        int i = this.position;
        Objects.requireNonNull(activityResultHandler);
        // The message is shown whether the request succeeded or failed.
        MyApp.getMessageHelper().showToast((MyStoriesActivity) activityResultHandler.target, jsonResponse.get("message").getAsString());
        if (jsonResponse.get("status").getAsBoolean()) {
            MultiTypeAdapter multiTypeAdapter = ((MyStoriesActivity) activityResultHandler.target).adapter;
            // Only a true status removes the row. Example: with 5 items and position 2, the list
            // drops to 4, row 2 is reported removed, and a change is reported from index 2 with
            // count 4.
            multiTypeAdapter.items.remove(i);
            multiTypeAdapter.notifyItemRemoved(i);
            multiTypeAdapter.notifyItemRangeChanged(i, multiTypeAdapter.items.size());
        }
    }

    @Override
    public final void onItemSelected(ItemModel itemModel) {
        ActivityResultHandler activityResultHandler = this.handler;
        int i = this.position;
        Objects.requireNonNull(activityResultHandler);
        int i2 = itemModel.id;
        // 0: edit the story, 1: ask before deleting it.
        if (i2 == 0) {
            // The edit screen gets the action type, the booth, the story at this position and the
            // position itself.
            Intent intent = new Intent((MyStoriesActivity) activityResultHandler.target, MyStoryActionActivity.class);
            intent.putExtra("actionType", ActionType.edit);
            intent.putExtra("booth", ((MyStoriesActivity) activityResultHandler.target).booth);
            intent.putExtra("story", (Story) ((MyStoriesActivity) activityResultHandler.target).adapter.items.get(i));
            intent.putExtra("position", i);
            ((MyStoriesActivity) activityResultHandler.target).launcher.launch(intent);
        } else if (i2 == 1) {
            // Deletion only starts from the positive button, through StoryDeleteClickListener with
            // the same row. The negative button only closes the dialog.
            MessageDialog dialog = new MessageDialog((MyStoriesActivity) activityResultHandler.target).setTitle("پیغام سیستم");
            dialog.params.message = "آیا برای حذف استوری مطمئن هستید؟";
            dialog.setPositiveButton(new StoryDeleteClickListener(activityResultHandler, i));
            // The negative button uses a shared listener instance.
            dialog.setNegativeButton("خیر", ActivityDismissListener.DEFAULT_SIXTH);
            dialog.params.iconId = android.R.drawable.ic_dialog_alert;
            dialog.show();
        }
    }
}
