package unnamed;

import ir.sellera.shahrinja.Views.Panel.Activities.AutoExpoProductActionActivity;

import java.util.Collections;

/**
 * The options of the image at position of the auto expo product form: choice 0 makes it the first
 * (main) image, choice 1 removes it; the image list is then shown again. The mode is kept as the
 * caller passes it.
 */
public final class ImageOptionCallback implements ActionListener<ItemModel> {
    public final AutoExpoProductActionActivity activity;
    public final int position;
    public final int mode;

    public ImageOptionCallback(AutoExpoProductActionActivity activity, int position, int mode) {
        this.activity = activity;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public void onItemSelected(ItemModel item) {
        if (item.id == 0) {
            Collections.swap(activity.items, 0, position);
        } else if (item.id == 1) {
            activity.items.remove(position);
        }
        activity.setupRecyclerView();
    }
}
