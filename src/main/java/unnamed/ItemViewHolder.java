/*
 * View holder for one image item. It finds the remove button, the preview image and the count text
 * inside the item view and wraps them in a binding. If any of the three is missing, construction
 * fails.
 */
package unnamed;

import ir.sellera.shahrinja.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.TextView;

public final class ItemViewHolder extends BaseViewHolder {
    public IncludedLayoutBinding binding;
    public final ImageAdapter owner;

    public ItemViewHolder(ImageAdapter imageAdapter, View view) {
        super(view);
        this.owner = imageAdapter;
        // i always holds the id currently being looked up, so the exception names the first view
        // that was not found. Each lookup runs only after the previous one succeeded.
        int i = R.id.removeImage;
        ImageView imageView = (ImageView) ViewFinder.findChildView(view, R.id.removeImage);
        if (imageView != null) {
            i = R.id.previewImage;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildView(view, R.id.previewImage);
            if (shapeableImageView != null) {
                i = R.id.countText;
                TextView textView = (TextView) ViewFinder.findChildView(view, R.id.countText);
                if (textView != null) {
                    this.binding = new IncludedLayoutBinding((RelativeLayout) view, imageView, shapeableImageView, textView, 20);
                    return;
                }
            }
        }
        // Reached as soon as any lookup returns null. The message gives the resource name of that
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
