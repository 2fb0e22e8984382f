package unnamed;

import android.view.View;
import android.widget.ImageView;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.R;

/**
 * A row of the real estate list: image, title, booth info, type, state and the prices with their
 * labels.
 */
public final class RealEstateHolder extends BaseViewHolder {
    public final MultiTypeAdapter adapter;
    public final Binding binding;

    public RealEstateHolder(MultiTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.binding = new Binding(view);
    }

    /**
     * The row's views, each looked up once by id; booth is the included booth info.
     */
    public static final class Binding {
        public final ImageView image;
        public final TextView title;
        public final IncludedLayoutBinding booth;
        public final TextView type;
        public final TextView status;
        public final TextView price;
        public final TextView mortgagePrice;
        public final TextView rentPrice;
        public final TextView rentLabel;
        public final TextView mortgageLabel;

        Binding(View view) {
            image = requireView(view, R.id.image);
            title = requireView(view, R.id.titleView);
            booth = IncludedLayoutBinding.bind(requireView(view, R.id.boothInfoView));
            type = requireView(view, R.id.typeView);
            status = requireView(view, R.id.statusText);
            price = requireView(view, R.id.priceText);
            mortgagePrice = requireView(view, R.id.mortgage_view);
            rentPrice = requireView(view, R.id.rent_view);
            rentLabel = requireView(view, R.id.rentLabel);
            mortgageLabel = requireView(view, R.id.mortgageLabel);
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
