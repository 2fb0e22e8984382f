package unnamed;

import android.content.DialogInterface;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Appointment;
import ir.sellera.shahrinja.Views.Panel.Activities.AppointmentsCallback;
import ir.sellera.shahrinja.Views.Panel.Activities.MyAppointmentsActivity;

/**
 * Positive button of the delete confirmation of MyAppointmentsActivity: deletes the appointment.
 * The reply goes to AppointmentsCallback instances outside the list branches, which show the
 * message and reload the list. The mode is kept as the callers pass it.
 */
public final class AppointmentConfirmCallback implements DialogInterface.OnClickListener {
    public final MyAppointmentsActivity activity;
    public final Appointment appointment;
    public final int mode;

    public AppointmentConfirmCallback(MyAppointmentsActivity activity, Appointment appointment, int mode) {
        this.activity = activity;
        this.appointment = appointment;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.binding.toolbar.setProgressVisible(true);
        ((ApiClientPools) MyApp.getApiClient().clientApis).appointmentRequester.post(activity,
                "https://app.example/api/client/v1/myAppointment/destroy", appointment.toJSONObject(),
                new AppointmentsCallback(activity, 4), new AppointmentsCallback(activity, 5));
    }
}
