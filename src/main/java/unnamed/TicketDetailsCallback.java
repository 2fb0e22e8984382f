/*
 * Fills the ticket details screen from a server response. On success the "data" object is parsed
 * into a Ticket, stored on the activity and shown field by field; on error only the toolbar's
 * progress indicator is turned off.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Ticket;
import ir.sellera.shahrinja.Views.Panel.Activities.MyTicketDetailsActivity;

public final class TicketDetailsCallback implements SuccessCallback, ErrorCallback {
    public final MyTicketDetailsActivity activity;

    public TicketDetailsCallback(MyTicketDetailsActivity that) {
        activity = that;
    }

    @Override
    public void onResponse(JsonResponse json) {
        // Nothing is shown unless applyToolbarState returns true for this response and its
        // "status" key.
        if (UiMappings.applyToolbarState((Toolbar) activity.binding.toolbar, false, json, "status")) {
            // Parsing comes first because every view below reads activity.ticket. The content
            // layout is then made visible and the files button hidden for a ticket without files.
            // The type and status labels come from fixed arrays, so type must be 0 or 1 and status
            // 0 to 3, or the lookup throws ArrayIndexOutOfBoundsException. The status also picks
            // the text appearance and background through ListUtils.
            activity.ticket = (Ticket) MyApp.getMessageHelper().fromJson(json.get("data"), Ticket.class);
            ((LinearLayout) activity.binding.contentLayout).setVisibility(View.VISIBLE);
            ((ProgressButton) activity.binding.filesButton).setVisibility(activity.ticket.getFiles().isEmpty() ? View.GONE : View.VISIBLE);
            ((TextView) activity.binding.ticketIdView).setValueNumber(activity.ticket.getId());
            ((TextView) activity.binding.titleView).setValue(activity.ticket.getTitle());
            ((TextView) activity.binding.dateView).setValue(activity.ticket.getRegisterDate());
            ((TextView) activity.binding.descriptionView).setValue(activity.ticket.getDescription());
            // Label picked by the ticket type
            ((TextView) activity.binding.typeView).setValue((new String[]{"\u062a\u06cc\u06a9\u062a \u0627\u0631\u0633\u0627\u0644\u06cc",
                    "\u062a\u06cc\u06a9\u062a \u062f\u0631\u06cc\u0627\u0641\u062a\u06cc"})[activity.ticket.getType()]);
            // Label picked by the ticket status
            ((TextView) activity.binding.statusView).setValue((new String[]{"\u062e\u0648\u0627\u0646\u062f\u0647 \u0646\u0634\u062f\u0647",
                    "\u062e\u0648\u0627\u0646\u062f\u0647 \u0634\u062f\u0647",
                    "\u062f\u0631\u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc",
                    "\u067e\u0627\u0633\u062e \u062f\u0627\u062f\u0647 \u0634\u062f\u0647"})[activity.ticket.getStatus()]);
            ((TextView) activity.binding.statusView).setValueAppearance(ListUtils.getStatusAppearance(activity.ticket.getStatus()));
            ((TextView) activity.binding.statusView).setBackgroundRes(ListUtils.getStatusBackground(activity.ticket.getStatus()));
        }
    }

    /**
     * A failure leaves the content layout as it was and only stops the toolbar progress.
     */
    @Override
    public void onError(String message) {
        ((Toolbar) activity.binding.toolbar).setProgressVisible(false);
    }
}
