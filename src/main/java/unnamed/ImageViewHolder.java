/*
 * Wraps an image view through the base holder and records its view type.
 */
package unnamed;

import android.widget.ImageView;

public final class ImageViewHolder
extends ImageViewBase {
    public final int viewType;

    public ImageViewHolder(ImageView imageView, int viewType) {
        super(imageView);
        this.viewType = viewType;
    }
}
