/*
 * Holds the four views of one item: a thumbnail image plus title, subtitle and price text views,
 * all set once in the constructor and kept in final fields.
 */
package unnamed;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.TextView;

public final class ItemHolder {
    public ItemHolder(ShapeableImageView thumbnail, TextView titleView, TextView subtitleView,
            TextView priceView) {
        this.thumbnail = thumbnail;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
    }

    public final ShapeableImageView thumbnail;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
}
