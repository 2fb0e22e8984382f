package unnamed;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.User;
import ir.sellera.shahrinja.Views.Panel.Activities.ReferralActivity;

/**
 * The referral page's replies and its button, by kind: 0 the referral reply (the user: its id is
 * the code others enter; a user who has entered a referrer's code sees it, one who has not gets
 * the code input and the submit button), 1 its failure, 2 the submit button (the referrer's code
 * entered is sent), 3 the submit reply (its message; the page loads again on success), any other
 * kind the submit's failure.
 */
public final class ReferralCallback implements SuccessCallback, ErrorCallback, View.OnClickListener {
    public final ReferralActivity activity;
    public final int kind;

    public ReferralCallback(ReferralActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(JsonResponse response) {
        AdvertisesBinding binding = activity.binding;
        switch (kind) {
            case 0: {
                ((Toolbar) binding.toolbar).setProgressVisible(false);
                if (response.has("message")) {
                    ((TextView) binding.messageText).setValue(response.get("message").asString());
                }
                if (!response.get("status").asBoolean()) {
                    return;
                }
                User user = (User) MyApp.getMessageHelper().fromJson(response.get("data"), User.class);
                if (user == null) {
                    return;
                }
                ((TextView) binding.referralText).setValueNumber(user.getId());
                if (user.getReferralId() > 0) {
                    // A referrer is entered once: its code is shown and the form is closed.
                    ((TextView) binding.statusText).setValueNumber(user.getReferralId());
                    binding.statusText.setVisibility(View.VISIBLE);
                    binding.codeInput.setVisibility(View.GONE);
                    binding.actionButton.setVisibility(View.GONE);
                } else {
                    binding.statusText.setVisibility(View.GONE);
                    binding.codeInput.setVisibility(View.VISIBLE);
                    binding.actionButton.setVisibility(View.VISIBLE);
                    binding.actionButton.setOnClickListener(new ReferralCallback(activity, 2));
                }
                return;
            }
            default: {
                ((ProgressButton) binding.actionButton).hideLoading();
                MyApp.getMessageHelper().showMessage(activity, response.get("message").asString());
                if (response.get("status").asBoolean()) {
                    ((Toolbar) binding.toolbar).setProgressVisible(true);
                    ((ApiClientPools) MyApp.getInstance().apiClientPools).client.fetchReferralInfo(activity,
                            new ReferralCallback(activity, 0), new ReferralCallback(activity, 1));
                }
            }
        }
    }

    @Override
    public void onError(String message) {
        if (kind == 1) {
            ((Toolbar) activity.binding.toolbar).setProgressVisible(false);
        } else {
            ((ProgressButton) activity.binding.actionButton).hideLoading();
        }
    }

    /** Kind 2: sends the referrer's code entered. */
    @Override
    public void onClick(View view) {
        Long code = ((TextInput) activity.binding.codeInput).getNumber();
        JSONObject body = new JSONObject();
        try {
            body.put("referralId", code == null ? 0L : code);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        ((ProgressButton) activity.binding.actionButton).showLoading();
        MyApp.getApiClient().client.post(activity, ApiClient.CLIENT_API + "referral/store", body,
                new ReferralCallback(activity, 3), new ReferralCallback(activity, 4));
    }
}
