package unnamed;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.shahrinja.Library.MyApp;

/**
 * Both outcomes of saving the booth's activity time: the save button stops loading, the reply's
 * message shows, and a dialog closes once the time is saved.
 */
public final class ActivityTimeCallback implements SuccessCallback, ErrorCallback {
    public final ActivityTimeDialog dialog;

    public ActivityTimeCallback(ActivityTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JsonResponse response) {
        ((ProgressButton) dialog.binding.saveButton).hideLoading();
        MyApp.getMessageHelper().showMessage(dialog.getContext(), response.get("message").asString());
        if (response.get("status").asBoolean() && dialog.getShowsDialog()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onError(String message) {
        ((ProgressButton) dialog.binding.saveButton).hideLoading();
    }
}
