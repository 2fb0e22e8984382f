/*
 * Handles the events of the SMS verification screen in one class, picking its behaviour from
 * callbackType. With type 0, an incoming SMS is parsed into the OTP input. With other types, an
 * SMS or error stops the progress button. A server response with type 1 shows its message, clears
 * the input and restarts the countdown. Other types treat the response as the verification result:
 * they store the returned user in shared preferences and open MainActivity.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.gson.Gson;

import ir.sellera.devtools.Views.CounterTimer;
import ir.sellera.devtools.Views.OtpInput;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.User;
import ir.sellera.shahrinja.Views.Client.Activities.MainActivity;
import ir.sellera.shahrinja.Views.Client.Activities.VerifySmsCodeActivity;

public final class VerifySmsCodeCallback implements SmsCallback, TimerCallback, ResponseCallback, ErrorCallback, MessageCallback {
    // Text that precedes the 4-digit code in the verification SMS
    private static final String SMS_CODE_PREFIX = "\u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f \u0634\u0645\u0627 ";

    /**
     * Only 0 (in d) and 1 (in handleResponse) get their own branch; any other value takes the
     * default branch of both methods.
     */
    public final int callbackType;
    public final VerifySmsCodeActivity activity;

    @Override
    public final void d(String sms) {
        switch (callbackType) {
            case 0: {
                VerifySmsCodeActivity activity = this.activity;
                ((OtpInput) activity.binding.otpInput).reset();
                try {
                    OtpInput otpInput = (OtpInput) activity.binding.otpInput;
                    // For example, with the prefix found at index 10, the code starts at 10 plus
                    // the prefix length, and the next four characters are taken.
                    int startPosition = sms.indexOf(SMS_CODE_PREFIX) + SMS_CODE_PREFIX.length();
                    // If the SMS is shorter than expected, substring throws and the catch below
                    // swallows it.
                    otpInput.setOtpCode(sms.substring(startPosition, startPosition + 4));
                    // The retriever is restarted only after a successful parse, so a throw above
                    // also skips it.
                    SmsRetriever.getClient(activity).startSmsRetriever();
                } catch (Exception ignore) {
                }
                return;
            }
            default:
                ((ProgressButton) this.activity.binding.progressButton).hideLoading();
                return;
        }
    }

    /**
     * A failed request is handled as d handles every type but 0: the button stops loading.
     */
    @Override
    public final void onError(String message) {
        d(message);
    }

    @Override
    public final void handleResponse(JsonResponse response) {
        switch (callbackType) {
            case 1: {
                VerifySmsCodeActivity activity = this.activity;
                MyApp.getMessageHelper().showMessage(activity, response.get("message").getAsString());
                ((OtpInput) activity.binding.otpInput).reset();
                ((CounterTimer) activity.binding.counterTimer).startTimer();
                return;
            }
            default: {
                VerifySmsCodeActivity activity = this.activity;
                ((ProgressButton) activity.binding.progressButton).hideLoading();
                MyApp.getMessageHelper().showMessage(activity, response.get("message").getAsString());

                // On a false status only the message is shown and the user stays on this screen.
                if (response.get("status").getAsBoolean()) {
                    User user = new Gson().fromJson(response.get("user").getAsJsonObject(), User.class);
                    MapTransformHolder sessionManager = MyApp.getUserSessionManager(activity);
                    // The session is written only for a non-null user, but MainActivity opens
                    // whenever status is true.
                    if (user != null) {
                        SharedPreferences.Editor editor = ((SharedPreferences) sessionManager.sharedPrefs).edit();
                        editor.putLong("id", user.getId());
                        editor.putString("name", user.getName());
                        editor.putString("mobile", user.getMobile());
                        editor.putString("avatar", user.getAvatar());
                        editor.putString("address", user.getAddress());
                        editor.putString("location", user.getLocation().getLatLongString());
                        editor.putString("email", user.getEmail());
                        editor.putString("nationalCode", user.getNationalCode());
                        editor.putString("token", user.getToken());
                        // apply commits the edits asynchronously, so the write may still be
                        // pending when the next activity starts.
                        editor.apply();
                    }
                    MyApp.getMessageHelper().openActivity(activity, MainActivity.class, true);
                }
                return;
            }
        }
    }

    /**
     * The same activity is passed for every type; the type alone decides the behaviour.
     */
    public VerifySmsCodeCallback(VerifySmsCodeActivity activity, int callbackType) {
        this.callbackType = callbackType;
        this.activity = activity;
    }
}
