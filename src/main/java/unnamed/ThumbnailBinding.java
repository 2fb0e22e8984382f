package unnamed;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.TextView;

/**
 * Views of a thumbnail row: the image, the title and the subtitle.
 */
public final class ThumbnailBinding {
    public final ShapeableImageView image;
    public final TextView titleView;
    public final TextView subtitleView;

    public ThumbnailBinding(ShapeableImageView image, TextView titleView, TextView subtitleView) {
        this.image = image;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
