package unnamed;

import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.ReportFilter;
import ir.sellera.shahrinja.Views.Client.Activities.ClinicDetailsActivity;

/**
 * The clinic details' booking and report requests, told apart by type: 4 sends a picked report
 * reason and answers the report, 5 is the booking handler handed to the appointment times dialog,
 * 6 a failed booking or report.
 */
public final class ClinicDetailsCallback implements AppointmentCallback, ActionListener<ItemModel>, SuccessCallback, ErrorCallback {
    public final int type;
    public final ClinicDetailsActivity activity;

    public ClinicDetailsCallback(ClinicDetailsActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    /**
     * A report reason was picked: it is sent for the clinic.
     */
    @Override
    public final void onItemSelected(ItemModel reason) {
        ClinicDetailsActivity act = activity;
        ((Toolbar) act.binding.toolbar).setProgressVisible(true);
        MyApp.getApiClient().reports.sendReport(act, new ReportFilter(act.cachedClinic.getId(), 3, reason.title),
                new ClinicDetailsCallback(act, 4), new ClinicDetailsCallback(act, 6));
    }

    @Override
    public final void onResponse(JsonResponse response) {
        ((Toolbar) activity.binding.toolbar).setProgressVisible(false);
        MyApp.getMessageHelper().showMessage(activity, response.get("message").asString());
    }

    @Override
    public final void onError(String message) {
        ((Toolbar) activity.binding.toolbar).setProgressVisible(false);
    }
}
