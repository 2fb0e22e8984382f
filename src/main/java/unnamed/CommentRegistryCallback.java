/*
 * Handles the reply to a comment registration request. Both the success path and the error path
 * stop the submit button's loading state. A response also shows the server's message, and a true
 * status closes the activity.
 */
package unnamed;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Views.Panel.Activities.CommentRegistryActivity;

public final class CommentRegistryCallback implements SuccessCallback, ErrorCallback {
    public final CommentRegistryActivity activity;


    public CommentRegistryCallback(CommentRegistryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JsonResponse response) {
        ((ProgressButton) activity.binding.submitButton).hideLoading();
        MyApp.getMessageHelper().showMessage(activity, response.get("message").getAsString());

        // A false status leaves the activity open after the message is shown.
        if (response.get("status").getAsBoolean()) {
            activity.finish();
        }
    }

    @Override
    public final void onError(String errorMessage) {
        ((ProgressButton) activity.binding.submitButton).hideLoading();
    }
}
