package ir.sellera.shahrinja.Views.Panel.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Order;

import java.util.List;

/**
 * Subclassing keeps List<Order> readable at runtime for Gson deserialization (the list token of
 * OrdersActivity; BoothOrdersActivity's is in OrderListTypeToken.java).
 */
class OrdersActivity$2 extends TypeToken<List<Order>> {
    public final OrdersActivity activity;

    public OrdersActivity$2(OrdersActivity activity1) {
        activity = activity1;
    }
}
