/*
 * Binds a card item by looking up its logo image, title and subtitle views and wrapping them in a
 * ThumbnailBinding; the first lookup that finds nothing aborts with a NullPointerException naming
 * that view's resource.
 */
package unnamed;

import ir.sellera.shahrinja.R;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.TextView;

public final class ThumbnailViewHolder extends BaseViewHolder {
    public ThumbnailBinding binding;
    public final ItemAdapter adapter;

    public ThumbnailViewHolder(ItemAdapter adptr, View itemView) {
        super(itemView);
        adapter = adptr;

        // id tracks the view being looked up, so the error names the first missing one; for
        // example, R.id.subtitleView when only that lookup fails.
        int id = R.id.logoImage;
        ShapeableImageView image = (ShapeableImageView) ViewFinder.findChildViewById(itemView, R.id.logoImage);
        if (image != null) {
            id = R.id.titleView;
            TextView titleView = (TextView) ViewFinder.findChildViewById(itemView, R.id.titleView);
            if (titleView != null) {
                id = R.id.subtitleView;
                TextView subtitleView = (TextView) ViewFinder.findChildViewById(itemView, R.id.subtitleView);
                if (subtitleView != null) {
                    // Throws ClassCastException if the item root is not a CardView.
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
