package unnamed;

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
        // i tracks the ID currently being looked up, so the exception names the first missing
        // view.
        int i = 2131362193;
        ImageView imageView = (ImageView) ViewFinder.findChildView(view, 2131362193);
        if (imageView != null) {
            i = 2131362206;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildView(view, 2131362206);
            if (shapeableImageView != null) {
                i = 2131362313;
                TextView textView = (TextView) ViewFinder.findChildView(view, 2131362313);
                if (textView != null) {
                    // The root view must be a RelativeLayout, or this cast throws.
                    this.binding = new IncludedLayoutBinding((RelativeLayout) view, imageView, shapeableImageView, textView, 20);
                    return;
                }
            }
        }
        // This is reached only when one of the three children is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
