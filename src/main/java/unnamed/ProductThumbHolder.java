package unnamed;

import android.view.View;
import android.widget.ImageView;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.R;

/**
 * A product thumbnail: image and price.
 */
public final class ProductThumbHolder extends BaseViewHolder {
    public final Binding binding;

    public ProductThumbHolder(View view) {
        super(view);
        this.binding = new Binding(view);
    }

    /**
     * The row's views, each looked up once by id.
     */
    public static final class Binding {
        public final ImageView image;
        public final TextView price;

        Binding(View view) {
            image = requireView(view, R.id.image);
            price = requireView(view, R.id.priceText);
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
