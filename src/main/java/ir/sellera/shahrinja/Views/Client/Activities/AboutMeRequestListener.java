/*
 * Handles the two outcomes of a request made for AboutMeActivity. On success it checks the
 * response's "status" field, then parses the "data" text into SiteMessage objects, shows the
 * content layout and renders their merged descriptions as HTML. When that check fails it shows the
 * response's "message" text instead. On error it only hides the toolbar progress indicator.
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
import unnamed.HtmlFormatter;
import unnamed.JsonResponse;
import unnamed.SuccessCallback;
import unnamed.UiMappings;

public final class AboutMeRequestListener implements SuccessCallback, ErrorCallback {

    public final AboutMeActivity activity;

    public AboutMeRequestListener(AboutMeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JsonResponse success) {

        // The branch follows what applyToolbarState returns for the "status" field; a false result
        // routes to the message display below.
        if(UiMappings.applyToolbarState((Toolbar) activity.binding.toolbar, false, success, "status"))
        {
            // SiteMessageListToken supplies the generic list type, so the "data" text is parsed as
            // a List<SiteMessage> rather than raw maps.
            List<SiteMessage> data = (List<SiteMessage>) MyApp.getMessageHelper().fromJson(success.getField("data").asText(), (new SiteMessageListToken(activity)).getType());
            ((LinearLayout) activity.binding.contentLayout).setVisibility(View.VISIBLE);
            ((TextView) activity.binding.messageView).getValueControl().setText (HtmlFormatter.format(SiteMessage.mergeDescriptions(data), 0));
        }
        else
            MyApp.getMessageHelper().showMessage(activity, success.getField("message").asString());
    }

    @Override
    public final void onError(String error) {
        ((Toolbar) activity.binding.toolbar).setProgressVisible(false);
    }
}
