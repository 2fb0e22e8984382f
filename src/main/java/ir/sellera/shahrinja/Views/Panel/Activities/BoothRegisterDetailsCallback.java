/*
 * Turns a response's list of site messages into one formatted description. When the status check
 * passes, the list is parsed, merged into a single string and rendered as HTML into the
 * description view, and the message layout is shown. When it fails, the server's message is shown
 * instead. Request errors only turn off the toolbar progress.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import android.widget.LinearLayout;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.SiteMessage;

import java.util.List;

import unnamed.ErrorCallback;
import unnamed.HtmlFormatter;
import unnamed.JsonResponse;
import unnamed.SuccessCallback;
import unnamed.UiMappings;

public final class BoothRegisterDetailsCallback implements SuccessCallback, ErrorCallback {
    public final BoothRegisterDetailsActivity activity;

    public BoothRegisterDetailsCallback(BoothRegisterDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JsonResponse response) {
        BoothRegisterDetailsActivity activity = this.activity;
        boolean loaded = UiMappings.applyToolbarState((Toolbar) activity.binding.toolbar, false, response, "status");
        // The message layout is made visible only after a successful load. On failure the server
        // message is shown instead.
        if (loaded) {
            List siteMessages = (List) MyApp.getMessageHelper().fromJsonType(response.get("data").toJsonString(), new MessagesListToken(activity).getType());
            ((LinearLayout) activity.binding.messageLayout).setVisibility(0);
            // The merged text is passed through HtmlFormatter.format with flag 0, then set on the
            // description view's value control rather than on the view itself.
            String htmlText = SiteMessage.mergeDescriptions(siteMessages);
            ((TextView) activity.binding.descriptionView).getValueControl().setText(HtmlFormatter.format(htmlText, 0));
        } else {
            MyApp.getMessageHelper().showMessage(activity, response.get("message").asString());
        }

    }

    /**
     * Only the toolbar progress is reset; the message layout is not touched and no message is
     * shown.
     */
    @Override
    public final void onError(String message) {
        ((Toolbar) activity.binding.toolbar).setProgressVisible(false);
    }
}
