package ir.sellera.shahrinja.Models;

/**
 * Pages through the user's appointments.
 */
public class AppointmentFilter extends PaginateFilter {
}
