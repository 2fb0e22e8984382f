package unnamed;

import android.view.View;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Views.Client.Activities.LoginActivity;
import ir.sellera.shahrinja.Views.Client.Activities.SupportActivity;
import ir.sellera.shahrinja.Views.Client.Activities.VerifySmsCodeActivity;

/**
 * The login screen's buttons and its request, told apart by action: 0 (the submit button) and 1
 * (the register link) send the mobile number, which signs in or signs up and has a code sent by
 * SMS; 2 opens the help; 3 is the reply, which opens the code screen with the user.
 */
public final class LoginClickListener implements View.OnClickListener, SuccessCallback, ErrorCallback {
    public final LoginActivity activity;
    public final int action;

    public LoginClickListener(LoginActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity act = activity;
        if (action == 2) {
            MyApp.getMessageHelper().openActivity(act, SupportActivity.class, false);
            return;
        }
        String mobile = ((TextInput) act.binding.mobileInput).getString().trim();
        // An Iranian mobile number: 11 digits starting with 09.
        if (!mobile.matches("09\\d{9}")) {
            MyApp.getMessageHelper().showMessage(act, "شماره موبایل را درست وارد کنید");
            return;
        }
        act.user.setMobile(mobile);
        ((ProgressButton) act.binding.submitButton).showLoading();
        LoginClickListener reply = new LoginClickListener(act, 3);
        MyApp.getApiClient().userApi.postJson(act, "https://app.example/api/client/v1/user/login",
                act.user.toJSONObject(), reply, reply);
    }

    @Override
    public final void onResponse(JsonResponse response) {
        LoginActivity act = activity;
        ((ProgressButton) act.binding.submitButton).hideLoading();
        MyApp.getMessageHelper().showMessage(act, response.get("message").asString());
        if (response.get("status").asBoolean()) {
            MyApp.getMessageHelper().openActivity(act, VerifySmsCodeActivity.class, "user", act.user, false);
        }
    }

    @Override
    public final void onError(String message) {
        ((ProgressButton) activity.binding.submitButton).hideLoading();
    }
}
