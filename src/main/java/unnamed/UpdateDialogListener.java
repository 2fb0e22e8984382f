package unnamed;

import android.app.Activity;

import ir.sellera.shahrinja.Library.MyApp;

/**
 * Answers the update dialog of the main screen: "ok" opens the download address of the new
 * version; leaving the dialog closes the app when the update is forced, else the app goes on.
 */
public final class UpdateDialogListener implements ItemPresenter {
    public final Activity activity;
    public final String appUrl;
    public final boolean forceUpdate;

    public UpdateDialogListener(Activity activity, String appUrl, boolean forceUpdate) {
        this.activity = activity;
        this.appUrl = appUrl;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public void onMenuItem(ActionType action, int position) {
        if (action == ActionType.ok) {
            MyApp.getMessageHelper().openUrl(activity, appUrl);
        }
        // A forced update leaves no way on with the old version, whether the user went to the
        // download or not.
        if (forceUpdate) {
            activity.finishAffinity();
        }
    }
}
