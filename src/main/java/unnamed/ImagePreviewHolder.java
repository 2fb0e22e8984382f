package unnamed;

import android.view.View;

import ir.sellera.shahrinja.R;

/**
 * A tile of an editor's image grid (ProductImageAdapter): the image, its count, a badge icon and
 * the main-image label, under the ids ContainerBinding.bind reads them by (cover, title, arrow,
 * value) when an editor collects its images.
 */
public final class ImagePreviewHolder extends BaseViewHolder {
    public final ProductImageAdapter adapter;
    public final Binding binding;

    /** The tile's views, looked up once. */
    public static final class Binding {
        public final View image;
        public final View countText;
        public final View badgeIcon;
        public final View mainLabel;

        Binding(View image, View countText, View badgeIcon, View mainLabel) {
            this.image = image;
            this.countText = countText;
            this.badgeIcon = badgeIcon;
            this.mainLabel = mainLabel;
        }
    }

    public ImagePreviewHolder(ProductImageAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        int id = R.id.cover;
        View image = ViewFinder.findChildViewById(view, id);
        if (image != null) {
            id = R.id.title;
            View count = ViewFinder.findChildViewById(view, id);
            if (count != null) {
                id = R.id.arrow;
                View badge = ViewFinder.findChildViewById(view, id);
                if (badge != null) {
                    id = R.id.value;
                    View label = ViewFinder.findChildViewById(view, id);
                    if (label != null) {
                        this.binding = new Binding(image, count, badge, label);
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
