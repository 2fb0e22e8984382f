package ir.sellera.shahrinja.Views.Panel.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Order;

import java.util.List;

/**
 * Subclassing keeps List<Order> readable at runtime for Gson deserialization.
 */
class OrderListTypeToken extends TypeToken<List<Order>> {
    public final OrdersActivity activity;

    public OrderListTypeToken(OrdersActivity activity1) {
        activity = activity1;
    }
}
