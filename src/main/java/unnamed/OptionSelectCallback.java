package unnamed;

import ir.sellera.shahrinja.Views.Panel.Activities.MyAdvertiseActionActivity;

import java.util.Collections;
import java.util.List;

/**
 * The options of one image (kind 1) or video (kind 0) of the advertisement form, for the item at
 * position: choice 0 makes it the first (main) item, choice 1 removes it. The list is shown again
 * from the changed items; the server keeps what the next save sends.
 */
public final class OptionSelectCallback implements ActionListener<ItemModel> {
    public final MyAdvertiseActionActivity activity;
    public final int position;
    public final int kind;

    public OptionSelectCallback(MyAdvertiseActionActivity activity, int position, int kind) {
        this.activity = activity;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(ItemModel item) {
        List list = kind == 1 ? activity.images : activity.files;
        if (item.id == 0) {
            Collections.swap(list, 0, position);
        } else if (item.id == 1) {
            list.remove(position);
        }
        if (kind == 1) {
            activity.setupImageAdapter();
        } else {
            activity.setupFileAdapter();
        }
    }
}
