package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.R;

/**
 * Two rows of the order screens: an order of the booth's orders list (MultiTypeAdapter: booth
 * logo and title, date, state, total, id, customer, payment state and the product images), and a
 * product line of one order (ViewHolderAdapter: image, title, prices, discount and count).
 */
public final class OrderDetailHolder extends BaseViewHolder {
    /**
     * The orders list; null for a product line.
     */
    public final MultiTypeAdapter adapter;
    public final Binding binding;
    /**
     * The adapter of the order's product images, made anew on each bind.
     */
    public ImageAdapter imagesAdapter;

    public OrderDetailHolder(MultiTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.binding = Binding.bindOrder(view);
    }

    public OrderDetailHolder(View view) {
        super(view);
        this.adapter = null;
        this.binding = Binding.bindProductLine(view);
    }

    /**
     * The row's views, each looked up once by id; the views of the other row stay null.
     */
    public static final class Binding {
        // order row
        public ImageView logo;
        public TextView boothTitle;
        public TextView date;
        public TextView status;
        public TextView totalPrice;
        public TextView orderId;
        public TextView customerName;
        public TextView paymentStatus;
        public RecyclerView productImages;
        // product line
        public ImageView image;
        public TextView title;
        public TextView originalPrice;
        public TextView discount;
        public TextView finalPrice;
        public TextView count;

        private Binding() {
        }

        static Binding bindOrder(View view) {
            Binding binding = new Binding();
            binding.logo = requireView(view, R.id.logoImage);
            binding.boothTitle = requireView(view, R.id.orderTitleText);
            binding.date = requireView(view, R.id.orderDateText);
            binding.status = requireView(view, R.id.orderStatusText);
            binding.totalPrice = requireView(view, R.id.orderTotalText);
            binding.orderId = requireView(view, R.id.orderIdText);
            binding.customerName = requireView(view, R.id.userNameText);
            binding.paymentStatus = requireView(view, R.id.paymentStatusText);
            binding.productImages = requireView(view, R.id.imageList);
            return binding;
        }

        static Binding bindProductLine(View view) {
            Binding binding = new Binding();
            binding.image = requireView(view, R.id.image);
            binding.title = requireView(view, R.id.titleView);
            binding.originalPrice = requireView(view, R.id.originalPriceText);
            binding.discount = requireView(view, R.id.discountView);
            binding.finalPrice = requireView(view, R.id.priceText);
            binding.count = requireView(view, R.id.countText);
            return binding;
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
