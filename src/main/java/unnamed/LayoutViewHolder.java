package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.TextView;

/**
 * Binds the included layout's views once and throws on the first missing one.
 */
public final class LayoutViewHolder extends BaseViewHolder {

    public IncludedLayoutBinding binding;

    public final MultiTypeAdapter adapter;
    
    public LayoutViewHolder(MultiTypeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Lookup order: image, container, title. `id` names the one that failed.
        int id = 2131362210;
        ShapeableImageView image = (ShapeableImageView) ViewFinder.findChildViewById(itemView, 2131362210);
        if (image != null) {
            id = 2131362279;
            RelativeLayout imageContainer = (RelativeLayout) ViewFinder.findChildViewById(itemView, 2131362279);
            if (imageContainer != null) {
                id = 2131362391;
                TextView titleView = (TextView) ViewFinder.findChildViewById(itemView, 2131362391);
                if (titleView != null) {
                    // The root must be a LinearLayout; any other type throws ClassCastException.
                    binding = new IncludedLayoutBinding((LinearLayout) itemView, image, imageContainer, titleView, 16);
                    return;
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
