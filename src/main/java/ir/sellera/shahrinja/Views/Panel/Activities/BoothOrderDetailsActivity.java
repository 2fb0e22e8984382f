/*
 * Shows the details of one order passed in the "order" extra, with a bottom action area shown only
 * for some orders. initViews binds seventeen children and the RelativeLayout root into a
 * BoothDetailsBinding, then fills every view from that order. The detail lines go into a
 * one-column list through ViewHolderAdapter, and the logo, ID, date, booth title, description,
 * user name, status, shipping, discount, total and payment status are written to their views.
 * Status and payment status take their title and look from ListUtils lookups. The three click
 * listeners are indexed variants of ActionClickListener holding this activity.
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

import unnamed.ActionClickListener;
import unnamed.BaseActivity;
import unnamed.BoothDetailsBinding;
import unnamed.ListUtils;
import unnamed.PriceFormatter;
import unnamed.ViewFinder;
import unnamed.ViewHolderAdapter;

public class BoothOrderDetailsActivity extends BaseActivity {

    /**
     * Holds the views found in initViews; every later step reads views through it.
     */
    public BoothDetailsBinding binding;
    /**
     * Created in initViews with argument 1; it receives the order's detail lines when the order
     * has any.
     */
    public ViewHolderAdapter adapter;
    /**
     * Read once from the "order" extra; all displayed values are taken from it.
     */
    public Order order;

    @Override
    public final void initViews() {
        // Binds the layout's views; a missing view aborts with its resource name
        View view = getLayoutInflater().inflate(R.layout.activity_booth_order_details, null, false);
        // missingId is advanced before each lookup, so the error below names the first view that
        // could not be found.
        int missingId = R.id.appBarLayout;
        AppBarLayout appBar = (AppBarLayout) ViewFinder.findChildViewById(view, R.id.appBarLayout);
        if (appBar != null) {
            missingId = R.id.textButton;
            TextView textButton = (TextView) ViewFinder.findChildViewById(view, R.id.textButton);
            if (textButton != null) {
                missingId = R.id.firstActionButton;
                ProgressButton actionButton = (ProgressButton) ViewFinder.findChildViewById(view, R.id.firstActionButton);
                if (actionButton != null) {
                    missingId = R.id.logoImage;
                    ImageView logoImage = (ImageView) ViewFinder.findChildViewById(view, R.id.logoImage);
                    if (logoImage != null) {
                        missingId = R.id.formLayout;
                        LinearLayout bottomLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.formLayout);
                        if (bottomLayout != null) {
                            missingId = R.id.descriptionText;
                            TextView textView1 = (TextView) ViewFinder.findChildViewById(view, R.id.descriptionText);
                            if (textView1 != null) {
                                missingId = R.id.discountView;
                                TextView textView2 = (TextView) ViewFinder.findChildViewById(view, R.id.discountView);
                                if (textView2 != null) {
                                    missingId = R.id.orderTitleText;
                                    TextView textView3 = (TextView) ViewFinder.findChildViewById(view, R.id.orderTitleText);
                                    if (textView3 != null) {
                                        missingId = R.id.orderDateText;
                                        TextView textView4 = (TextView) ViewFinder.findChildViewById(view, R.id.orderDateText);
                                        if (textView4 != null) {
                                            missingId = R.id.orderIdText;
                                            TextView textView5 = (TextView) ViewFinder.findChildViewById(view, R.id.orderIdText);
                                            if (textView5 != null) {
                                                missingId = R.id.orderTotalText;
                                                TextView textView6 = (TextView) ViewFinder.findChildViewById(view, R.id.orderTotalText);
                                                if (textView6 != null) {
                                                    missingId = R.id.orderStatusText;
                                                    TextView textView7 = (TextView) ViewFinder.findChildViewById(view,
                                                            R.id.orderStatusText);
                                                    if (textView7 != null) {
                                                        missingId = R.id.paymentStatusText;
                                                        TextView textView8 = (TextView) ViewFinder.findChildViewById(view,
                                                                R.id.paymentStatusText);
                                                        if (textView8 != null) {
                                                            missingId = R.id.shippingText;
                                                            TextView textView9 = (TextView) ViewFinder
                                                                    .findChildViewById(view, R.id.shippingText);
                                                            if (textView9 != null) {
                                                                missingId = R.id.subtitleView;
                                                                TextView textView10 = (TextView) ViewFinder
                                                                        .findChildViewById(view, R.id.subtitleView);
                                                                if (textView10 != null) {
                                                                    missingId = R.id.recyclerView;
                                                                    RecyclerView detailsRecycler = (RecyclerView) ViewFinder
                                                                            .findChildViewById(view, R.id.recyclerView);
                                                                    if (detailsRecycler != null) {
                                                                        missingId = R.id.toolbar;
                                                                        Toolbar toolbar = (Toolbar) ViewFinder
                                                                                .findChildViewById(view, R.id.toolbar);
                                                                        if (toolbar != null) {
                                                                            // The inflated root is cast to RelativeLayout; a
                                                                            // root of another type fails here with a
                                                                            // ClassCastException instead of the missing-view
                                                                            // error.
                                                                            RelativeLayout rootLayout = (RelativeLayout) view;
                                                                            binding = new BoothDetailsBinding(rootLayout, appBar,
                                                                                    textButton, actionButton, logoImage,
                                                                                    bottomLayout, textView1, textView2,
                                                                                    textView3, textView4, textView5, textView6,
                                                                                    textView7, textView8, textView9, textView10,
                                                                                    detailsRecycler, toolbar);
                                                                            setContentView(rootLayout);

                                                                            // The order, its booth and its user are used below
                                                                            // without null checks, so each of them must be
                                                                            // present in the extra.
                                                                            order = (Order) MyApp.getMessageHelper().getExtra(this, "order");


                                                                            // A GridLayoutManager with a single column lays the
                                                                            // detail lines out as one vertical list.
                                                                            binding.detailsRecycler.setLayoutManager(new GridLayoutManager(this, 1));
                                                                            adapter = new ViewHolderAdapter(this, 1);
                                                                            // Items are assigned and notifyDataSetChanged is
                                                                            // called only for a non-null details list; with null
                                                                            // details the adapter keeps whatever items it
                                                                            // already had.
                                                                            ArrayList<OrderDetails> details = order.getDetails();
                                                                            if (details != null) {
                                                                                adapter.items = details;
                                                                                adapter.notifyDataSetChanged();
                                                                            }
                                                                            binding.detailsRecycler.setAdapter(adapter);
                                                                            // The action button starts hidden and is set again
                                                                            // below once the order's delivery, rejection and
                                                                            // payment state has been read.
                                                                            binding.actionButton.setVisibility(View.GONE);


                                                                            // loadImage receives both the booth's logo and its
                                                                            // last-modified value together with the target
                                                                            // ImageView.
                                                                            MyApp.getMessageHelper().loadImage(this, order.getBooth().getLogo(), order.getBooth().getLogoLastModified(), binding.logoImage);
                                                                            binding.orderIdText.setValueNumber(order.getId());
                                                                            binding.registerDateText.setValue(order.getRegisterDate());
                                                                            binding.boothTitleText.setValue(order.getBooth().getTitle());
                                                                            binding.descriptionText.setValue(order.getDescription());
                                                                            binding.userNameText.setValue(order.getUser().getName());


                                                                            // One status value drives the title, the text
                                                                            // appearance and the background, each taken from its
                                                                            // own ListUtils lookup.
                                                                            binding.statusText.setValue(ListUtils.getStatusTitle(order.getStatus()));
                                                                            binding.statusText.setValueAppearance(ListUtils.getStatusColor(order.getStatus()));
                                                                            binding.statusText.setBackgroundRes(ListUtils.getStatusBackground(order.getStatus()));

                                                                            // The shipping row is filled only when isSetShipping
                                                                            // is true and otherwise keeps its previous text; its
                                                                            // value joins the shipping title and the formatted
                                                                            // shipping price with " - ".
                                                                            if (order.isSetShipping())
                                                                                binding.shippingText.setValue(order.getShipping().getTitle() + " - " +
                                                                                        MyApp.getMessageHelper().formatPrice(order.getShippingPrice(), "", MyApp.getSetting().getPriceUnit()));

                                                                            // The percentage goes in as formatPrice's middle
                                                                            // argument; for example, a discount of 10 passes "
                                                                            // (10%) " along with the discount price and the
                                                                            // price unit.
                                                                            binding.discountText.setValue(MyApp.getMessageHelper().formatPrice(order.getDiscountPrice(), " (" + order.getDiscount() + "%) ", MyApp.getSetting().getPriceUnit()));
                                                                            // The total price uses PriceFormatter with an empty
                                                                            // middle string and writes its result into
                                                                            // totalPriceText.
                                                                            PriceFormatter.setPrice(MyApp.getMessageHelper(), order.getTotalPrice(), "", binding.totalPriceText);

                                                                            // Payment status takes its title and text appearance
                                                                            // from ListUtils but, unlike the order status, no
                                                                            // background.
                                                                            binding.paymentStatusText.setValue(ListUtils.getPaymentStatusTitle(order.getPaymentStatus()));
                                                                            binding.paymentStatusText.setValueAppearance(ListUtils.getPaymentStatusColor(order.getPaymentStatus()));

                                                                            // The bottom layout and the action button follow the
                                                                            // same rule: they are visible only for an order that
                                                                            // is paid, not delivered and not rejected. For
                                                                            // example, a paid and undelivered order shows both,
                                                                            // while a paid order that has been delivered hides
                                                                            // both.
                                                                            binding.bottomLayout.setVisibility(!order.isDelivered() && !order.isRejected() && order.isPay() ? View.VISIBLE : View.GONE);
                                                                            binding.actionButton.setVisibility(!order.isDelivered() && !order.isRejected() && order.isPay() ? View.VISIBLE : View.GONE);

                                                                            // Listener variants 0, 1 and 2 give the text button,
                                                                            // action icon 1 and the action button separate
                                                                            // actions in ActionClickListener.
                                                                            binding.textButton.setOnClickListener(new ActionClickListener(this, 0));
                                                                            binding.toolbar.getActionIcon1().setOnClickListener(new ActionClickListener(this, 1));
                                                                            binding.actionButton.setOnClickListener(new ActionClickListener(this, 2));
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the stored ID is turned into its resource name
        // for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
