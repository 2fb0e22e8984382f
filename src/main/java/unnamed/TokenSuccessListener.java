package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import ir.sellera.shahrinja.Views.Client.Activities.LoginActivity;

/**
 * Receives the device's messaging token on the login screen; the token is sent with the mobile
 * number so the server can reach this device.
 */
public final class TokenSuccessListener implements OnSuccessListener<String> {
    public final LoginActivity activity;

    public TokenSuccessListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String token) {
        activity.user.setFirebaseToken(token);
    }
}
