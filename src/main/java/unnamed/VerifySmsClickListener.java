package unnamed;

import android.view.View;

import ir.sellera.devtools.Views.OtpInput;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Views.Client.Activities.VerifySmsCodeActivity;

/**
 * The code screen's buttons, told apart by action: 0 sends the typed code for checking, 1 goes
 * back to change the mobile number, 2 asks for a new code. The replies go to
 * VerifySmsCodeCallback: 5 and 6 for the check, 1 and 7 for a new code.
 */
public final class VerifySmsClickListener implements View.OnClickListener {
    /** Digits of a verification code. */
    public static final int CODE_LENGTH = 4;

    public final VerifySmsCodeActivity activity;
    public final int action;

    public VerifySmsClickListener(VerifySmsCodeActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                String code = ((OtpInput) activity.binding.otpInput).getOtpCode();
                if (code == null || code.length() < CODE_LENGTH) {
                    MyApp.getMessageHelper().showMessage(activity, "کد تایید را کامل وارد کنید");
                    return;
                }
                ((ProgressButton) activity.binding.progressButton).showLoading();
                ((ApiClientPools) MyApp.getApiClient().pools).userApi.postJson(activity,
                        "https://app.example/api/client/v1/user/verify",
                        activity.user.setSmsCode(code).toJSONObject(),
                        new VerifySmsCodeCallback(activity, 5), new VerifySmsCodeCallback(activity, 6));
                return;
            }
            case 1:
                activity.finish();
                return;
            default:
                // The timer starts again once the new code is on its way (VerifySmsCodeCallback 1).
                ((ApiClientPools) MyApp.getApiClient().pools).userApi.postJson(activity,
                        "https://app.example/api/client/v1/user/resend",
                        activity.user.toJSONObject(),
                        new VerifySmsCodeCallback(activity, 1), new VerifySmsCodeCallback(activity, 7));
                return;
        }
    }
}
