package unnamed;

import android.widget.ImageView;

/**
 * Base of ImageViewHolder: keeps the ImageView it wraps.
 */
public abstract class ImageViewBase {
    public final ImageView imageView;

    public ImageViewBase(ImageView imageView) {
        this.imageView = imageView;
    }
}
