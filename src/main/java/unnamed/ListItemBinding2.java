/*
 * Holds the views of one list row: the root layout, two shapeable images, an info row, and title
 * and subtitle texts. It also holds an integer type given by the creator. All fields are final and
 * set once, in the constructor.
 */
package unnamed;

import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.TextView;

public final class ListItemBinding2 {
    public final int type;
    public final ShapeableImageView avatarImage;
    public final LinearLayout infoRow;
    public final LinearLayout root;
    public final TextView subtitleText;
    public final ShapeableImageView thumbnailImage;
    public final TextView titleText;

    public ListItemBinding2(LinearLayout rootView, ShapeableImageView avatarImage, ShapeableImageView thumbnailImage,
            LinearLayout infoRow, TextView titleText, TextView subtitleText, int type) {
        this.type = type;
        this.root = rootView;
        this.avatarImage = avatarImage;
        this.thumbnailImage = thumbnailImage;
        this.infoRow = infoRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
