package ir.sellera.shahrinja.Views.Panel.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Order;

import java.util.List;

/**
 * Captures List<Order> as a full generic type for Gson deserialization of the booth's orders (the
 * list token of BoothOrdersActivity, kept in OrderListTypeToken.java).
 */
class OrdersListToken extends TypeToken<List<Order>> {

    public final BoothOrdersActivity activity;

    public OrdersListToken(BoothOrdersActivity activity) {
        this.activity = activity;
    }
}
