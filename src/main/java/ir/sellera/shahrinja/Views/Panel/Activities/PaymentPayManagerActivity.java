/*
 * Starts a payment request for a Payment passed in the "payment" extra, or shows the result when
 * the screen is opened with a data Uri carrying status and message query parameters. bindViews
 * checks the required views, builds the binding, sets the filter's device type to 1 and wires the
 * gateway pay button. On resume, when the extra is present, it is read and then removed from the
 * intent. The payment's id goes into the shared filter with payment method 0, loading is shown,
 * and the filter is posted to the payment API with PaymentRequestListener callbacks. Without the
 * extra, a data Uri leads to showPaymentResult; with neither, and on back press, the message
 * helper's goBack runs.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import ir.sellera.shahrinja.R;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Payment;
import ir.sellera.shahrinja.Models.PaymentsFilter;

import java.util.Objects;

import unnamed.ApiRequester;
import unnamed.AppComponent;
import unnamed.BaseActivity;
import unnamed.ScreenClickDispatcher;
import unnamed.ContainerBinding;
import unnamed.ListUtils;
import unnamed.PaymentRequestListener;
import unnamed.ViewFinder;

public class PaymentPayManagerActivity extends BaseActivity {
   public static final int DEFAULT_STATE = 0;
   public ContainerBinding binding;
   public Payment payment;
   /**
    * A single final filter is reused for every request; the id and payment method are overwritten
    * before each one, while the device type is set only once, in bindViews.
    */
   public final PaymentsFilter filter = new PaymentsFilter();

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public final void bindViews() {
      View view = this.getLayoutInflater().inflate(R.layout.activity_payment_pay_manager, null, false);
      // Every required child view is looked up; the id of the first missing one ends up in the exception below.
      int i = R.id.gatewayPayButton;
      ProgressButton button = (ProgressButton) ViewFinder.findView(view, R.id.gatewayPayButton);
      if (button != null) {
         i = R.id.loading;
         Loading loading = (Loading) ViewFinder.findView(view, R.id.loading);
         if (loading != null) {
            i = R.id.resultContainer;
            LinearLayout container = (LinearLayout) ViewFinder.findView(view, R.id.resultContainer);
            if (container != null) {
               i = R.id.statusText;
               TextView resultView = (TextView) ViewFinder.findView(view, R.id.statusText);
               if (resultView != null) {
                  // This cast needs the layout root to be a RelativeLayout; that root is both
                  // stored in the binding and set as the content view.
                  RelativeLayout root = (RelativeLayout) view;
                  this.binding = new ContainerBinding(root, button, loading, container, resultView, 2);
                  this.setContentView(root);
                  this.filter.setDeviceType(1);
                  ((ProgressButton) this.binding.payButton).setOnClickListener(new ScreenClickDispatcher(this, 21));
                  return;
               }
            }
         }
      }
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
      throw new NullPointerException(message);
   }

   @Override
   public final void onResume() {
      super.onResume();
      if (this.getIntent().hasExtra("payment")) {
         this.payment = (Payment) MyApp.getMessageHelper().getExtra(this, "payment");
         // Removing the extra means a later resume does not request payment again; it takes the
         // Uri branch or goes back.
         this.getIntent().removeExtra("payment");
         Payment current = this.payment;
         if (current != null) {
            this.filter.setId(current.getId());
            // Payment method 0 is set on each request made from this branch.
            this.filter.setPaymentMethod(0);
            ((Loading) this.binding.loading).show();
            ApiRequester paymentApi = ((AppComponent) MyApp.getApiClient().component).paymentApi;
            PaymentsFilter requestFilter = this.filter;
            PaymentRequestListener listener = new PaymentRequestListener(this);
            PaymentRequestListener errorListener = new PaymentRequestListener(this);
            paymentApi.load(this, "https://backend.example/api/client/v1/payment/requestPay",
                  requestFilter.toJSONObject(), listener, errorListener);
         }
      } else {
         // The result comes from the Uri's status and message query parameters; either one is null
         // when it is not present.
         Uri data = this.getIntent().getData();
         if (data != null) {
            this.showPaymentResult(data.getQueryParameter("status"), data.getQueryParameter("message"));
         } else {
            MyApp.getMessageHelper().goBack(this);
         }
      }
   }

   public final void showPaymentResult(String status, String message) {
      ((LinearLayout) this.binding.resultContainer).setVisibility(View.VISIBLE);
      ((TextView) this.binding.resultText).setValue(message);
      TextView resultText;
      Integer resultStatus;
      // Objects.equals compares without throwing on null. A status of "1" gets the success style
      // and statusBackground(1). Anything else, including a null status, gets the danger style and
      // statusBackground(0).
      if (Objects.equals(status, "1")) {
         ((TextView) this.binding.resultText).setValueAppearance(R.style.StatusText_Success);
         resultText = (TextView) this.binding.resultText;
         resultStatus = 1;
      } else {
         ((TextView) this.binding.resultText).setValueAppearance(R.style.StatusText_Danger);
         resultText = (TextView) this.binding.resultText;
         resultStatus = 0;
      }

      resultText.setBackgroundRes(ListUtils.statusBackground(resultStatus));
   }

   @Override
   public final void onBackPressed() {
      // Back presses go through the message helper's goBack, the same exit used when no payment
      // and no Uri are present.
      MyApp.getMessageHelper().goBack(this);
   }
}
