package unnamed;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Views.Panel.Activities.AccountEditActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.WithdrawRequestActivity;

/**
 * Clicks of the withdrawal request screen: mode 0 (the link) opens the account's edit screen,
 * where the bank details are kept; mode 1 (the submit button) requests a withdrawal of the amount
 * entered, an empty amount refused (withdraw/store, replies to WithdrawCallback 2 and 3); any
 * other mode (the toolbar's icon) goes back.
 */
public final class RequestClickListener implements View.OnClickListener {
    public final WithdrawRequestActivity activity;
    public final int mode;

    public RequestClickListener(WithdrawRequestActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                MyApp.getMessageHelper().openActivity(activity, AccountEditActivity.class, "user", activity.user, false);
                return;
            case 1: {
                if (((TextInput) activity.binding.amountInput).isInputEmpty()) {
                    ((TextInput) activity.binding.amountInput).setError("این فیلد الزامی است");
                    return;
                }
                Long amount = ((TextInput) activity.binding.amountInput).getNumber();
                JSONObject body = new JSONObject();
                try {
                    body.put("price", amount == null ? 0L : amount);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                ((ProgressButton) activity.binding.submitButton).showLoading();
                MyApp.getApiClient().client.post(activity, ApiClient.CLIENT_API + "withdraw/store", body,
                        new WithdrawCallback(activity, 2), new WithdrawCallback(activity, 3));
                return;
            }
            default:
                MyApp.getMessageHelper().goBack(activity);
        }
    }
}
