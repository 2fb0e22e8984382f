package unnamed;

import android.view.View;
import android.widget.ImageView;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.R;

/**
 * A row of a products list: image, title, discount and price.
 */
public final class ProductViewHolder extends BaseViewHolder {
    public final ItemAdapter adapter;
    public final Binding binding;

    public ProductViewHolder(ItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.binding = new Binding(view);
    }

    /**
     * The row's views, each looked up once by id.
     */
    public static final class Binding {
        public final ImageView imageView;
        public final TextView titleView;
        public final TextView discountView;
        public final TextView priceView;

        Binding(View view) {
            imageView = requireView(view, R.id.image);
            titleView = requireView(view, R.id.titleView);
            discountView = requireView(view, R.id.discountView);
            priceView = requireView(view, R.id.priceView);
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
