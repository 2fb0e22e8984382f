/*
 * Handles the reply for support messages. On both error and response the toolbar's progress is
 * turned off. A successful reply is parsed into a list whose descriptions are merged into one text
 * for the message view.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import android.view.View;
import android.widget.LinearLayout;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.SiteMessage;

import java.util.List;

import unnamed.ErrorCallback;
import unnamed.JsonResponse;
import unnamed.ResponseCallback;
import unnamed.TextFormatter;
import unnamed.UiMappings;

// Functional callbacks for SupportActivity
public final class SupportCallbacks implements ResponseCallback, ErrorCallback {
    public final SupportActivity activity;

    public SupportCallbacks(SupportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String message) {
        ((Toolbar) activity.binding.toolbar).setProgressVisible(false);
    }

    @Override
    public final void handleResponse(JsonResponse response) {
        SupportActivity activity = this.activity;
        // The returned flag picks the branch. The toolbar is passed false, as on error.
        boolean success = UiMappings.applyToolbarState(
                (Toolbar) activity.binding.toolbar, false, response, "status");
        if (success) {
            String data = response.get("data").toJsonString();
            // The content layout is made visible only on success, so a failed reply leaves it as
            // it was.
            List messages = (List) MyApp.getInstance().fromJson(
                    data,
                    new SupportMessagesTypeToken(activity).getType()
            );
            ((LinearLayout) activity.binding.contentLayout).setVisibility(View.VISIBLE);
            // Merge descriptions and display
            ((TextView) activity.binding.messageText).getValueControl().setText(
                    TextFormatter.format(
                            SiteMessage.mergeDescriptions(messages),
                            0
                    )
            );
        } else {
            // On failure the reply's "message" text is shown to the user instead.
            MyApp.getInstance().showMessage(activity, response.get("message").asString());
        }
    }
}
