/*
 * A Gson TypeToken subclass that keeps List<Order> as its type argument and stores the
 * BoothOrdersActivity given to its constructor.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Order;

import java.util.List;

class OrderListTypeToken extends TypeToken<List<Order>> {


    public final BoothOrdersActivity activity;

    public OrderListTypeToken(BoothOrdersActivity activity) {
        this.activity = activity;
    }
}
