package unnamed;

import ir.sellera.shahrinja.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.TextView;

/**
 * Binds its four child views once, at construction. It is a row of two lists: the ads of the ads
 * home (ItemAdapter) and the user's favorites (ProductAdapter).
 */
public final class AdViewHolder extends BaseViewHolder {
    /** The favorites list; null in the ads list. */
    public final ProductAdapter adapter;
    /** The ads list; null in the favorites list. */
    public final ItemAdapter itemAdapter;
    public ContainerBinding binding;

    public AdViewHolder(ItemAdapter adapter, View view) {
        this(null, adapter, view);
    }

    public AdViewHolder(ProductAdapter adapter, View view) {
        this(adapter, null, view);
    }

    private AdViewHolder(ProductAdapter adapter, ItemAdapter itemAdapter, View view) {
        super(view);
        this.adapter = adapter;
        this.itemAdapter = itemAdapter;
        // id always holds the ID being looked up, so a failed lookup reports the first missing
        // child by name.
        int id = R.id.secondActionButton;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.secondActionButton);
        if (imageView != null) {
            id = R.id.image;
            ShapeableImageView shapeImageView = (ShapeableImageView) ViewFinder.findChildViewById(view, R.id.image);
            if (shapeImageView != null) {
                id = R.id.titleView;
                TextView firstTextView = (TextView) ViewFinder.findChildViewById(view, R.id.titleView);
                if (firstTextView != null) {
                    id = R.id.typeView;
                    TextView secondTextView = (TextView) ViewFinder.findChildViewById(view, R.id.typeView);
                    if (secondTextView != null) {
                        // All four children must exist; otherwise the constructor throws and
                        // binding is never assigned.
                        binding = new ContainerBinding((RelativeLayout) view, imageView, shapeImageView, firstTextView, secondTextView, 13);
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
