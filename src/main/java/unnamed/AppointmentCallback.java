package unnamed;

/**
 * Who books a time picked in the appointment times dialog. The clinic details screen's
 * ClinicDetailsCallback is one: ClickDispatcher reaches its activity to send the booking.
 */
public interface AppointmentCallback {
}
