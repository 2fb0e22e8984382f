/*
 * Routes the withdrawal request screen's network replies by kind. In onResponse, kind 0 fills in
 * the user's details and every other kind is handled as the reply to the request; in onError, only
 * kind 1 is split from the rest. Kind 0 stores the parsed user in the activity's user field.
 */
package unnamed;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.User;
import ir.sellera.shahrinja.Views.Panel.Activities.WithdrawRequestActivity;

/**
 * The replies of the withdrawal request screen, by kind: 0 the balance reply (the user, whose
 * name, wallet balance and sheba number are shown), 1 its failure, 2 the request's reply (its
 * message; the screen closes when the request was stored), any other kind the request's failure.
 */
public final class WithdrawCallback implements SuccessCallback, ErrorCallback {
    public final WithdrawRequestActivity activity;
    public final int kind;

    public WithdrawCallback(WithdrawRequestActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(JsonResponse response) {
        switch (kind) {
            case 0: {
                // applyToolbarState decides from the status field whether to go on; when it
                // returns false, nothing else is filled.
                if (!UiMappings.applyToolbarState((Toolbar) activity.binding.toolbar, false, response, "status")) {
                    return;
                }
                User user = (User) MyApp.getMessageHelper().fromJson(response.get("data"), User.class);
                if (user == null) {
                    return;
                }
                activity.user = user;
                ((TextView) activity.binding.ownerNameText).setValueOrFallback(user.getName(), "-");
                // The balance is written as a price with an empty suffix; the name and the sheba
                // number are given "-" as their fallback.
                PriceFormatter.setPriceText(MyApp.getMessageHelper(), user.getWalletBalance(), "", (TextView) activity.binding.withdrawInfoText);
                ((TextView) activity.binding.noticeText).setValueOrFallback(user.getShabaNumber(), "-");
                return;
            }
            // Every kind other than 0 lands here: the button's loading stops before the message
            // shows, and the screen finishes after saving only on a true status.
            default: {
                ((ProgressButton) activity.binding.submitButton).hideLoading();
                MyApp.getMessageHelper().showMessage(activity, response.get("message").asString());
                if (response.get("status").asBoolean()) {
                    MyApp.getMessageHelper().finishAfterSave(activity);
                }
            }
        }
    }

    @Override
    public void onError(String message) {
        switch (kind) {
            case 1:
                ((Toolbar) activity.binding.toolbar).setProgressVisible(false);
                return;
            default:
                ((ProgressButton) activity.binding.submitButton).hideLoading();
        }
    }
}
