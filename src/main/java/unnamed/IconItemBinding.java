package unnamed;

import android.widget.ImageView;

import ir.sellera.devtools.Views.TextView;

/**
 * Holds the two views of an icon row: the icon and its title.
 */
public final class IconItemBinding {
    public final ImageView image;
    public final TextView titleView;

    public IconItemBinding(ImageView image, TextView titleView) {
        this.image = image;
        this.titleView = titleView;
    }
}
