/*
 * Verifies a one-time SMS code for the user passed in the "user" extra. onCreate binds the views,
 * builds an SMS_RETRIEVED intent filter and an AppSMSBroadcastReceiver, starts the Play services
 * SMS Retriever, shows the user's mobile number, and starts the countdown timer. It wires code
 * entry and three clickable views to VerifySmsCodeCallback and VerifySmsClickListener, each with
 * an int selector. The receiver is registered in onResume and unregistered in onPause, so both
 * smsReceiver and smsFilter must be set in onCreate before the first onResume.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import ir.sellera.shahrinja.R;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import ir.sellera.devtools.Views.CounterTimer;
import ir.sellera.devtools.Views.OtpInput;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.AppSMSBroadcastReceiver;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.User;

import unnamed.SimpleBaseActivity;
import unnamed.BoothsManageBinding;
import unnamed.VerifySmsClickListener;
import unnamed.VerifySmsCodeCallback;
import unnamed.ViewFinder;

@SuppressWarnings("ConstantConditions")
public class VerifySmsCodeActivity extends SimpleBaseActivity {

    // static
    public static final int DEFAULT_CODE = 0;


    /**
     * Read from the "user" extra and dereferenced immediately for the mobile number, so the screen
     * needs that extra.
     */
    public User user;
    public BoothsManageBinding binding;
    /**
     * Registered in each onResume and unregistered in each onPause. Context.unregisterReceiver
     * throws IllegalArgumentException for a receiver that is not registered, so these two calls
     * must stay paired.
     */
    public AppSMSBroadcastReceiver smsReceiver;
    public IntentFilter smsFilter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_verify_sms_code, null, false);

        // look up the required views; the first missing one is reported below
        int missingId = R.id.verifyButton;
        // A break leaves binding null, and the check after the block throws for missingId.
        lookup:
        {
            ProgressButton submitButton = (ProgressButton) ViewFinder.findChildViewById(rootView, R.id.verifyButton);
            if (submitButton == null) break lookup;
            missingId = R.id.filterButton;
            // The image view with id filterButton is bound as the back button.
            ImageView backButton = (ImageView) ViewFinder.findChildViewById(rootView, R.id.filterButton);
            if (backButton == null) break lookup;
            missingId = R.id.mobileText;
            TextView mobileText = (TextView) ViewFinder.findChildViewById(rootView, R.id.mobileText);
            if (mobileText == null) break lookup;
            missingId = R.id.codeLayout;
            LinearLayout codeLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.codeLayout);
            if (codeLayout == null) break lookup;
            missingId = R.id.timer;
            CounterTimer timer = (CounterTimer) ViewFinder.findChildViewById(rootView, R.id.timer);
            if (timer == null) break lookup;
            missingId = R.id.otpInput;
            OtpInput otpInput = (OtpInput) ViewFinder.findChildViewById(rootView, R.id.otpInput);
            if (otpInput == null) break lookup;
            missingId = R.id.resendText;
            TextView resendText = (TextView) ViewFinder.findChildViewById(rootView, R.id.resendText);
            if (resendText == null) break lookup;

            // Unchecked cast: the layout's root must be a NestedScrollView.
            binding = new BoothsManageBinding((NestedScrollView) rootView, submitButton, backButton, mobileText,
                    codeLayout, timer, otpInput, resendText, 4);
        }
        if (binding == null) {
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView((NestedScrollView) binding.rootView);

        // The receiver only gets SMS Retriever broadcasts, because this filter holds just that
        // action.
        smsFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        smsReceiver = new AppSMSBroadcastReceiver();

        // Start the retrieval client
        SmsRetriever.getClient(VerifySmsCodeActivity.this).startSmsRetriever();

        // The callback is set here, before onResume registers the receiver, so it is already in
        // place when the first broadcast can arrive.
        smsReceiver.setOnSmsReceiveListener(
                new VerifySmsCodeCallback(this, 0));

        // The user extra must be present, because the next line reads its mobile number.
        user = (User) MyApp.getMessageHelper().getExtra(this, "user");
        // set user info in ui
        ((TextView) binding.mobileText).setValue(user.getMobile());

        // focus the first digit
        ((OtpInput) binding.otpInput).digit1.requestFocus();
        ((CounterTimer) binding.timer).setTimerStart(
                new VerifySmsCodeCallback(this, 2));
        ((CounterTimer) binding.timer).setTimerFinished(
                new VerifySmsCodeCallback(this, 3));

        ((CounterTimer) binding.timer).startTimer();

        ((OtpInput) binding.otpInput).setOnEntryCodeComplete(
                new VerifySmsCodeCallback(this, 4));

        ((ProgressButton) binding.submitButton).setOnClickListener(
                new VerifySmsClickListener(this, 0));

        ((ImageView) binding.backButton).setOnClickListener(
                new VerifySmsClickListener(this, 1));

        ((TextView) binding.resendText).setOnClickListener(
                new VerifySmsClickListener(this, 2));

    }

    @Override
    public final void onPause() {
        // Pairs with the registration in onResume, so the receiver is only live while the screen
        // is in the foreground.
        super.onPause();

        // unregister it when not needed
        unregisterReceiver(smsReceiver);
    }

    @Override
    public final void onResume() {
        // Runs on every resume, including the first one after onCreate, so onCreate must already
        // have created the receiver and filter.
        super.onResume();
        // register it only when needed
        registerReceiver(smsReceiver, smsFilter);
    }

}
