package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.R;

/**
 * A row of the orders list: booth logo and title, date, state, total, id, payment state and the
 * product images.
 */
public final class OrderHolder extends BaseViewHolder {
    public final MultiTypeAdapter adapter;
    public final Binding binding;
    /**
     * The adapter of the product images, made anew on each bind.
     */
    public ImageAdapter imagesAdapter;

    public OrderHolder(MultiTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.binding = new Binding(view);
    }

    /**
     * The row's views, each looked up once by id.
     */
    public static final class Binding {
        public final ImageView logo;
        public final TextView boothTitle;
        public final TextView date;
        public final TextView status;
        public final TextView totalPrice;
        public final TextView orderId;
        public final TextView paymentStatus;
        public final RecyclerView productImages;

        Binding(View view) {
            logo = requireView(view, R.id.logoImage);
            boothTitle = requireView(view, R.id.orderTitleText);
            date = requireView(view, R.id.orderDateText);
            status = requireView(view, R.id.orderStatusText);
            totalPrice = requireView(view, R.id.orderTotalText);
            orderId = requireView(view, R.id.orderIdText);
            paymentStatus = requireView(view, R.id.paymentStatusText);
            productImages = requireView(view, R.id.imageList);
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
