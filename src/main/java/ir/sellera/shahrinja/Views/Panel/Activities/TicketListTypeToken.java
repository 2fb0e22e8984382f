/*
 * Gson type token for List<Ticket>, keeping the generic element type that a plain class literal
 * loses; it also holds the tickets activity.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Ticket;

import java.util.List;

class TicketListTypeToken extends TypeToken<List<Ticket>> {
    public final MyTicketsActivity activity;

    public TicketListTypeToken(MyTicketsActivity activity) {
        super();
        this.activity = activity;
    }
}
