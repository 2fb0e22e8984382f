/*
 * Handles the server reply to one appointment booking on the clinic details screen. The activity,
 * the appointment time and the index inside it are fixed when the request is sent, so the reply
 * can act on the exact slot that was chosen.
 */
package unnamed;

import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.AppointmentTime;
import ir.sellera.shahrinja.Views.Client.Activities.ClinicDetailsActivity;

/**
 * The reply of a booking: the server's message is shown; a booked time leaves its day and the
 * appointment times dialog closes.
 */
public final class BookingResultHandler implements SuccessCallback {
    public final ClinicDetailsActivity activity;
    public final AppointmentTime appointmentTime;
    public final int index;
    public final int type;

    public BookingResultHandler(ClinicDetailsActivity activity, AppointmentTime appointmentTime, int index, int type) {
        this.activity = activity;
        this.appointmentTime = appointmentTime;
        this.index = index;
        this.type = type;
    }

    @Override
    public final void onResponse(JsonResponse response) {
        ClinicDetailsActivity act = activity;
        ((Toolbar) act.binding.toolbar).setProgressVisible(false);
        MyApp.getMessageHelper().showMessage(act, response.get("message").asString());
        // The message above is shown whatever the status. Only a true status removes the slot and
        // closes the dialog.
        if (response.get("status").asBoolean()) {
            appointmentTime.removeTime(index);
            // Dismissing is skipped when the dialog is absent or no longer added to the screen.
            if (act.shimmerHelper != null && act.shimmerHelper.isAdded()) {
                act.shimmerHelper.dismiss();
            }
        }
    }
}
