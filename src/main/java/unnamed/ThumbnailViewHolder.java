package unnamed;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.TextView;

/**
 * Looks up the thumbnail views once when the holder is built. It throws as soon as one of them is
 * absent.
 */
public final class ThumbnailViewHolder extends BaseViewHolder {
    public ThumbnailBinding binding;
    public final ItemAdapter adapter;

    public ThumbnailViewHolder(ItemAdapter adptr, View itemView) {
        super(itemView);
        adapter = adptr;

        // `id` follows the lookup in progress, so the exception names the first missing view. The
        // checks run in order: image, title, subtitle.
        int id = 2131362210;
        ShapeableImageView image = (ShapeableImageView) ViewFinder.findChildViewById(itemView, 2131362210);
        if (image != null) {
            id = 2131362391;
            TextView titleView = (TextView) ViewFinder.findChildViewById(itemView, 2131362391);
            if (titleView != null) {
                id = 2131362398;
                TextView subtitleView = (TextView) ViewFinder.findChildViewById(itemView, 2131362398);
                if (subtitleView != null) {
                    CardView rootView = (CardView) itemView;
                    binding = new ThumbnailBinding(image, titleView, subtitleView);
                    return;
                }
            }
        }
        String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
