/*
 * Gson TypeToken subclass that captures the List<Appointment> generic type for deserialization and
 * keeps the MyAppointmentsActivity it was constructed with.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Appointment;

import java.util.List;

// Gson type token for a list of appointments.
class AppointmentListTypeToken extends TypeToken<List<Appointment>> {
    public final MyAppointmentsActivity activity;

    public AppointmentListTypeToken(MyAppointmentsActivity activity){
        this.activity = activity;
    }
}
