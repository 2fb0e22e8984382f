/*
 * Binds an item row by looking up its logo image, logo frame and title view, then wrapping them
 * with the row root in an IncludedLayoutBinding. The lookups run in that order, and the first one
 * that finds nothing ends construction with a NullPointerException naming that view's resource.
 */
package unnamed;

import ir.sellera.shahrinja.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.TextView;

public final class LayoutViewHolder extends BaseViewHolder {

    public IncludedLayoutBinding binding;

    public final MultiTypeAdapter adapter;
    
    public LayoutViewHolder(MultiTypeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // id always holds the view being looked up, so the error below names the first missing
        // one; for example, a missing logo frame reports R.id.logoFrame.
        int id = R.id.logoImage;
        ShapeableImageView image = (ShapeableImageView) ViewFinder.findChildViewById(itemView, R.id.logoImage);
        if (image != null) {
            id = R.id.logoFrame;
            RelativeLayout imageContainer = (RelativeLayout) ViewFinder.findChildViewById(itemView, R.id.logoFrame);
            if (imageContainer != null) {
                id = R.id.titleView;
                TextView titleView = (TextView) ViewFinder.findChildViewById(itemView, R.id.titleView);
                if (titleView != null) {
                    // The row root is cast to LinearLayout, so any other root type throws
                    // ClassCastException here.
                    binding = new IncludedLayoutBinding((LinearLayout) itemView, image, imageContainer, titleView, 16);
                    return;
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
