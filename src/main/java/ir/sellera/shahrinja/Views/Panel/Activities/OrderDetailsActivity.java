/*
 * Shows one order passed as the "order" intent extra. initView checks the required views, builds
 * the binding, then fills the line-item list, booth logo and title, id, date, description, price
 * texts and status labels and styles. Visibility follows the order's state. The pay button shows
 * only for unpaid orders. A paid order shows the pay container unless it is delivered or rejected.
 * The toolbar's second icon shows only for pending unpaid orders, and the status container hides
 * only for status 5. Six controls share OrderDetailsClickListener, told apart by tags 0 to 5.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import ir.sellera.shahrinja.R;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Order;
import ir.sellera.shahrinja.Models.OrderDetails;

import java.util.ArrayList;

import unnamed.AdsDetailsBinding;
import unnamed.BaseActivity;
import unnamed.OrderDetailsClickListener;
import unnamed.PriceFormatter;
import unnamed.ListUtils;
import unnamed.ViewFinder;
import unnamed.ViewHolderAdapter;

public class OrderDetailsActivity extends BaseActivity {
    /**
     * Fixed at 0 by the static initializer below.
     */
    public static final int defaultValue;
    /**
     * Read once from the intent in initView; every later line dereferences it without a null
     * check.
     */
    public Order order;

    /**
     * Its items are the order's details list when that list is non-null.
     */
    public ViewHolderAdapter detailsAdapter;

    public AdsDetailsBinding binding;

    static {
        defaultValue = 0;
    }

    @Override
    public final void initView() {
        View view = getLayoutInflater().inflate(R.layout.activity_order_details, null, false);
        int id;
        // Each required view is looked up in turn; the first missing one is reported below.
        missingId:
        {
            id = R.id.appBarLayout;
            // The app bar is only checked for presence; it is not passed to the binding.
            if ((AppBarLayout) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.shareView;
            TextView shareView = (TextView) ViewFinder.findChildViewById(view, id);
            if (shareView == null) break missingId;
            id = R.id.chatButton;
            TextView supportView = (TextView) ViewFinder.findChildViewById(view, id);
            if (supportView == null) break missingId;
            id = R.id.firstActionButton;
            ProgressButton payContainer = (ProgressButton) ViewFinder.findChildViewById(view, id);
            if (payContainer == null) break missingId;
            id = R.id.fourthActionButton;
            ProgressButton payButton = (ProgressButton) ViewFinder.findChildViewById(view, id);
            if (payButton == null) break missingId;
            id = R.id.logoImage;
            ImageView logoView = (ImageView) ViewFinder.findChildViewById(view, id);
            if (logoView == null) break missingId;
            id = R.id.formLayout;
            LinearLayout statusContainer = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (statusContainer == null) break missingId;
            id = R.id.descriptionText;
            TextView descriptionView = (TextView) ViewFinder.findChildViewById(view, id);
            if (descriptionView == null) break missingId;
            id = R.id.discountView;
            TextView discountView = (TextView) ViewFinder.findChildViewById(view, id);
            if (discountView == null) break missingId;
            id = R.id.orderTitleText;
            TextView titleView = (TextView) ViewFinder.findChildViewById(view, id);
            if (titleView == null) break missingId;
            id = R.id.orderDateText;
            TextView dateView = (TextView) ViewFinder.findChildViewById(view, id);
            if (dateView == null) break missingId;
            id = R.id.orderIdText;
            TextView idView = (TextView) ViewFinder.findChildViewById(view, id);
            if (idView == null) break missingId;
            id = R.id.orderTotalText;
            TextView totalView = (TextView) ViewFinder.findChildViewById(view, id);
            if (totalView == null) break missingId;
            id = R.id.orderStatusText;
            TextView statusView = (TextView) ViewFinder.findChildViewById(view, id);
            if (statusView == null) break missingId;
            id = R.id.paymentStatusText;
            TextView paymentStatusView = (TextView) ViewFinder.findChildViewById(view, id);
            if (paymentStatusView == null) break missingId;
            id = R.id.shippingText;
            TextView shippingView = (TextView) ViewFinder.findChildViewById(view, id);
            if (shippingView == null) break missingId;
            id = R.id.recyclerView;
            RecyclerView detailsList = (RecyclerView) ViewFinder.findChildViewById(view, id);
            if (detailsList == null) break missingId;
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, id);
            if (toolbar == null) break missingId;

            // Assumes the layout's root is a RelativeLayout. Arguments are positional and must
            // follow the binding constructor's order.
            binding = new AdsDetailsBinding((RelativeLayout) view, shareView, supportView, payContainer, payButton,
                    logoView, statusContainer, descriptionView, discountView, titleView, dateView, idView,
                    totalView, statusView, paymentStatusView, shippingView, detailsList, toolbar);

            this.setContentView(binding.getRoot());


            // A missing "order" extra leaves this null, and the getDetails call below then throws.
            this.order = (Order) MyApp.getHelper().getIntentExtra(this, "order");


            binding.detailsList.setLayoutManager(new GridLayoutManager(this, 1));

            this.detailsAdapter = new ViewHolderAdapter(this, 1);
            // When the order has no details list, the adapter keeps whatever items it was built
            // with.
            ArrayList<OrderDetails> details = order.getDetails();
            if (details != null) {
                // The items are assigned directly and notifyDataSetChanged is called, before the
                // adapter is attached to the list below.
                detailsAdapter.items = details;
                detailsAdapter.notifyDataSetChanged();
            }
            binding.detailsList.setAdapter(detailsAdapter);


            ((ProgressButton) binding.payButton).setVisibility(0);

            // Hidden by default; the paid-order branch below may show it again.
            binding.payContainer.setVisibility(8);

            // For example, a pending, unpaid order shows the icon (0); a paid order or a
            // non-pending one hides it (8).
            binding.toolbar.getActionIcon2().setVisibility((order.isPending() && !order.isPay()) ? 0 : 8);


            // The booth's logo and its last-modified value are both passed to the helper's image
            // loader.
            MyApp.getHelper().loadImage(this, order.getBooth().getLogo(), order.getBooth().getLogoLastModified(), (ImageView) binding.logoView);

            ((TextView) binding.idView).setValueNumber(order.getId());

            ((TextView) binding.dateView).setValue(order.getRegisterDate());

            ((TextView) binding.titleView).setValue(order.getBooth().getTitle());

            ((TextView) binding.descriptionView).setValue(order.getDescription());


            ((TextView) binding.statusView).setValue(ListUtils.getOrderStatusLabel(order.getStatus()));

            ((TextView) binding.statusView).setValueAppearance(ListUtils.getStatusAppearance(order.getStatus()));

            ((TextView) binding.statusView).setBackgroundRes(ListUtils.getStatusBackground(order.getStatus()));

            // Without shipping the view keeps its layout default text. With shipping it reads the
            // title, " - ", then the shipping price formatted in the settings' price unit.
            if (order.isSetShipping()) {
                ((TextView) binding.shippingView).setValue(order.getShipping().getTitle() + " - " + MyApp.getHelper().formatPrice(order.getShippingPrice(), "", MyApp.getSettings().getPriceUnit()));
            }

            ((TextView) binding.discountView).setValue(MyApp.getHelper().formatPrice(order.getDiscountPrice(), new StringBuilder(" (").append(String.valueOf(order.getDiscount()).toString()).append("%) ").toString(), MyApp.getSettings().getPriceUnit()));

            // The total is formatted with an empty prefix straight into the total view.
            PriceFormatter.setFormattedPrice(MyApp.getHelper(), order.getTotalPrice(), "", (TextView) binding.totalView);


            ((TextView) binding.paymentStatusView).setValue(ListUtils.getPaymentStatusLabel(order.getPaymentStatus()));

            ((TextView) binding.paymentStatusView).setValueAppearance(ListUtils.getPaymentStatusAppearance(order.getPaymentStatus()));


            // Worked cases: unpaid leaves the pay button visible and the container hidden. Paid
            // and delivered, or paid and rejected, hides both. Paid in any other state hides the
            // button and shows the container.
            if (order.isPay()) {
                ((ProgressButton) binding.payButton).setVisibility(8);

                binding.payContainer.setVisibility((order.isDelivered() || order.isRejected()) ? 8 : 0);
            }

            // Any status other than 5 keeps the container visible; status 5 hides it.
            binding.statusContainer.setVisibility((order.getStatus() != 5) ? 0 : 8);


            binding.toolbar.getActionIcon2().setOnClickListener(new OrderDetailsClickListener(this, 0));

            ((ProgressButton) binding.payButton).setOnClickListener(new OrderDetailsClickListener(this, 1));


            // The container gets its listener even when it is hidden.
            binding.payContainer.setOnClickListener(new OrderDetailsClickListener(this, 2));

            ((TextView) binding.supportView).setOnClickListener(new OrderDetailsClickListener(this, 3));


            ((TextView) binding.shareView).setOnClickListener(new OrderDetailsClickListener(this, 4));

            // Tag 5 goes to the first toolbar icon; tags 0 to 4 are wired above.
            binding.toolbar.getActionIcon1().setOnClickListener(new OrderDetailsClickListener(this, 5));
            return;
        }
        // getResourceName turns the id left in `id` into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
