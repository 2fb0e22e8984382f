/*
 * Filters incoming broadcasts down to SMS Retriever results and passes the message text to
 * whichever SmsCallback was set last; a broadcast arriving while no listener is set delivers
 * nothing.
 */
package ir.sellera.shahrinja.Library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import unnamed.SmsCallback;

/**
 * Receives the SMS Retriever's broadcast on the code screen and hands the text of the caught SMS
 * to its listener. A timed-out retrieval hands nothing.
 */
public final class AppSMSBroadcastReceiver extends BroadcastReceiver {
    public SmsCallback onSmsReceiveListener;

    public void setOnSmsReceiveListener(SmsCallback onSmsReceiveListener) {
        this.onSmsReceiveListener = onSmsReceiveListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored before the extras are read.
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        // A Bundle without EXTRA_STATUS yields null here, which the next check treats like a
        // failure.
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        // Only SUCCESS with a listener set goes on; every other status code returns without a
        // call.
        if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS && onSmsReceiveListener != null) {
            String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
            if (message != null) {
                onSmsReceiveListener.d(message);
            }
        }
    }
}
