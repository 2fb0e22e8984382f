package unnamed;

import android.view.View;
import android.widget.ImageView;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.R;

/**
 * A row of an ads list: image, title, special badge, price, date and city.
 */
public final class AdsHolder extends BaseViewHolder {
    public final MultiTypeAdapter adapter;
    public final Binding binding;

    public AdsHolder(MultiTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.binding = new Binding(view);
    }

    /**
     * The row's views, each looked up once by id.
     */
    public static final class Binding {
        public final ImageView image;
        public final TextView title;
        public final ImageView specialBadge;
        public final TextView price;
        public final TextView date;
        public final TextView city;

        Binding(View view) {
            image = requireView(view, R.id.image);
            title = requireView(view, R.id.titleView);
            specialBadge = requireView(view, R.id.specialBadge);
            price = requireView(view, R.id.priceText);
            date = requireView(view, R.id.dateText);
            city = requireView(view, R.id.cityText);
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
