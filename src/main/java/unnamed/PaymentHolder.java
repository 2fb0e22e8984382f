package unnamed;

import android.view.View;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.R;

/**
 * A row of the payments list: pay and register dates, state, id, kind and price.
 */
public final class PaymentHolder extends BaseViewHolder {
    public final Binding binding;

    public PaymentHolder(View view) {
        super(view);
        this.binding = new Binding(view);
    }

    /**
     * The row's views, each looked up once by id.
     */
    public static final class Binding {
        public final TextView payDate;
        public final TextView registerDate;
        public final TextView status;
        public final TextView id;
        public final TextView type;
        public final TextView price;

        Binding(View view) {
            payDate = requireView(view, R.id.payDateView);
            registerDate = requireView(view, R.id.registerDateView);
            status = requireView(view, R.id.paymentStatusText);
            id = requireView(view, R.id.paymentIdView);
            type = requireView(view, R.id.paymentTypeView);
            price = requireView(view, R.id.priceView);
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
