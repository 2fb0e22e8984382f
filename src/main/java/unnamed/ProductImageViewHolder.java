package unnamed;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.shahrinja.R;

/**
 * An image of a booth row's product images.
 */
public final class ProductImageViewHolder extends BaseViewHolder {
    public final ItemAdapter adapter;
    public final Binding binding;

    public ProductImageViewHolder(ItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.binding = new Binding(view);
    }

    /**
     * The row's views, each looked up once by id.
     */
    public static final class Binding {
        public final ShapeableImageView imageView;

        Binding(View view) {
            imageView = requireView(view, R.id.image);
        }

        /**
         * The view with this id below the row's root; a missing one is named in the exception.
         */
        private static <T extends View> T requireView(View view, int id) {
            T child = ViewFinder.findChildViewById(view, id);
            if (child == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            return child;
        }
    }
}
