/*
 * Shows the details of one Payment, taken from the message helper's "payment" extra, and decides
 * whether its pay button stays visible. bindViews checks every required child view and builds the
 * binding. It then fills the id, dates, status, tracking number, type, method and price views,
 * using ListUtils to turn coded values into text, styles and backgrounds. The payment type maps to
 * a sale kind, and PriceFormatter.getSaleType turns that kind into a case. That case, with the app
 * setting for case 0, decides whether a sale is active. The pay button is hidden when no sale is
 * active, when the status is 1, or when there is no payment. When a payment exists, clicks on the
 * pay button and the toolbar action icon go to their own PaymentDetailsClickListener instances.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.karumi.dexter.R;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Payment;

import unnamed.BaseActivity;
import unnamed.ListUtils;
import unnamed.PaymentDetailsClickListener;
import unnamed.PriceFormatter;
import unnamed.RequestItemBuilder;
import unnamed.ViewFinder;

public class PaymentDetailsActivity extends BaseActivity {
   public static final int NONE = 0;
   public RequestItemBuilder binding;
   /**
    * Stays null when the extra is absent, and every later read of it sits behind a null check.
    */
   public Payment payment;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public final void bindViews() {
      View view = this.getLayoutInflater().inflate(R.layout.activity_payment_details, null, false);
      // Every required child view is looked up; the id of the first missing one ends up in the exception below.
      int i = R.id.fourthActionButton;
      ProgressButton button = (ProgressButton) ViewFinder.findView(view, R.id.fourthActionButton);
      if (button != null) {
         i = R.id.coordinator;
         CoordinatorLayout coordinator = (CoordinatorLayout) ViewFinder.findView(view, R.id.coordinator);
         if (coordinator != null) {
            // The root is passed twice to the binding constructor, once as the root and once in a
            // later slot, so both refer to the same DrawerLayout.
            DrawerLayout drawerLayout = (DrawerLayout) view;
            i = R.id.payDateView;
            TextView payDateView = (TextView) ViewFinder.findView(view, R.id.payDateView);
            if (payDateView != null) {
               i = R.id.paymentIdView;
               TextView idView = (TextView) ViewFinder.findView(view, R.id.paymentIdView);
               if (idView != null) {
                  i = R.id.methodView;
                  TextView methodView = (TextView) ViewFinder.findView(view, R.id.methodView);
                  if (methodView != null) {
                     i = R.id.priceView;
                     TextView priceView = (TextView) ViewFinder.findView(view, R.id.priceView);
                     if (priceView != null) {
                        i = R.id.paymentStatusText;
                        TextView statusView = (TextView) ViewFinder.findView(view, R.id.paymentStatusText);
                        if (statusView != null) {
                           i = R.id.trackingView;
                           TextView trackingView = (TextView) ViewFinder.findView(view, R.id.trackingView);
                           if (trackingView != null) {
                              i = R.id.paymentTypeView;
                              TextView typeView = (TextView) ViewFinder.findView(view, R.id.paymentTypeView);
                              if (typeView != null) {
                                 i = R.id.registerDateView;
                                 TextView registerDateView = (TextView) ViewFinder.findView(view, R.id.registerDateView);
                                 if (registerDateView != null) {
                                    i = R.id.toolbar;
                                    Toolbar toolbar = (Toolbar) ViewFinder.findView(view, R.id.toolbar);
                                    if (toolbar != null) {
                                       this.setContentView((this.binding = new RequestItemBuilder(drawerLayout, button,
                                             coordinator, drawerLayout, payDateView, idView, methodView, priceView,
                                             statusView, trackingView, typeView, registerDateView, toolbar, 3))
                                             .getRoot());
                                       // The extra is both stored in the field and tested here, so
                                       // the fill-in block and the null check below see the same
                                       // value.
                                       Payment extra = (Payment) MyApp.getMessageHelper().getExtra(this, "payment");
                                       this.payment = extra;
                                       // With a payment present, pay date and tracking number take
                                       // "-" as their fallback. The status value drives three
                                       // properties in turn: text, text appearance and background.
                                       if (extra != null) {
                                          ((TextView) this.binding.paymentId).setValueNumber(extra.getId());
                                          ((TextView) this.binding.payDate).setValueOrFallback(this.payment.getPayDate(), "-");
                                          ((TextView) this.binding.registerDate).setValue(this.payment.getRegisterDate());
                                          ((TextView) this.binding.status).setValue(ListUtils.statusText(this.payment.getStatus()));
                                          ((TextView) this.binding.status).setValueAppearance(ListUtils.statusAppearance(this.payment.getStatus()));
                                          ((TextView) this.binding.status).setBackgroundRes(ListUtils.statusBackground(this.payment.getStatus()));
                                          ((TextView) this.binding.trackingNumber).setValueOrFallback(this.payment.getTrackingNumber(), "-");
                                          ((TextView) this.binding.typeView).setValue(ListUtils.typeText(this.payment.getType()));
                                          ((TextView) this.binding.method).setValue(ListUtils.methodText(this.payment.getMethod()));
                                          // The price is formatted by PriceFormatter, which writes
                                          // into this view, with an empty string as its third
                                          // argument.
                                          TextView priceText = (TextView) this.binding.price;
                                          PriceFormatter.format(MyApp.getMessageHelper(), this.payment.getPrice(), "", priceText);
                                          // Payment type mapped to the index used for the sale check
                                          int saleKind;
                                          // Types 1 through 8 map to the type plus one; for
                                          // example, type 3 gives 4 and type 8 gives 9. Any other
                                          // type, including 0, gives 1.
                                          switch (this.payment.getType()) {
                                          case 1:
                                             saleKind = 2;
                                             break;
                                          case 2:
                                             saleKind = 3;
                                             break;
                                          case 3:
                                             saleKind = 4;
                                             break;
                                          case 4:
                                             saleKind = 5;
                                             break;
                                          case 5:
                                             saleKind = 6;
                                             break;
                                          case 6:
                                             saleKind = 7;
                                             break;
                                          case 7:
                                             saleKind = 8;
                                             break;
                                          case 8:
                                             saleKind = 9;
                                             break;
                                          default:
                                             saleKind = 1;
                                             break;
                                          }

                                          boolean activeSale;
                                          // Case 0 defers to the app's isActiveSale setting. Cases
                                          // 1 to 5, 7 and 8 count as active. Case 6 and any other
                                          // value count as inactive.
                                          switch (PriceFormatter.getSaleType(saleKind)) {
                                          case 0:
                                             activeSale = MyApp.getSetting().isActiveSale();
                                             break;
                                          case 1:
                                          case 2:
                                          case 3:
                                          case 4:
                                          case 5:
                                          case 7:
                                          case 8:
                                             activeSale = true;
                                             break;
                                          default:
                                             activeSale = false;
                                             break;
                                          }

                                          // Either condition is enough to hide the button; for
                                          // example, an active sale with status 1 still hides it.
                                          // Otherwise the button keeps its inflated visibility.
                                          if (!activeSale || this.payment.getStatus() == 1) {
                                             ((ProgressButton) this.binding.payButton).setVisibility(View.GONE);
                                          }
                                       }

                                       // This second check covers the case with no extra. With no
                                       // payment, the button is hidden and no click listeners are
                                       // set. With a payment, listeners are set even if the button
                                       // was hidden above.
                                       if (this.payment == null) {
                                          ((ProgressButton) this.binding.payButton).setVisibility(View.GONE);
                                       } else {
                                          ((ProgressButton) this.binding.payButton).setOnClickListener(new PaymentDetailsClickListener(this, 0));
                                          ((Toolbar) this.binding.toolbar).getActionIcon1().setOnClickListener(new PaymentDetailsClickListener(this, 1));
                                       }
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
      // i names the view whose lookup failed, as in the other screens' bindViews.
      String resourceName = view.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
