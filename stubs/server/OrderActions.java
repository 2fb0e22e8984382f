package server;

import static server.StandInServer.BOOTH;
import static server.StandInServer.CLIENT;
import static server.StandInServer.error;
import static server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import server.StandInServer.Call;

/**
 * The customer's orders. An order is stored from one booth's share of the basket (myOrder/store)
 * with an unpaid payment of its total, which the reply gives to the payment screen; order/index,
 * show, destroy and changeStatus work on the signed-in user's orders, and on the booth API on the
 * orders the user's booths received. An order keeps its lines
 * (details: productId, price, discount, count) and its shipping (shippingId); replies embed the
 * booth, the shipping, each line's product and the order's payments (payment records of its
 * orderId).
 */
final class OrderActions implements StandInServer.Actions {
    /** The statuses a customer may set (OrderDetailsClickListener offers them): received, cancelled. */
    private static final Set<Long> CUSTOMER_STATUSES = Set.of(5L, 6L);
    /** The statuses a booth may set (ActionClickListener offers them): 1 to 4. */
    private static final Set<Long> BOOTH_STATUSES = Set.of(1L, 2L, 3L, 4L);

    @Override
    public void register(StandInServer server) {
        server.on(CLIENT + "myOrder/store", this::store);
        server.on(CLIENT + "order/index", this::index);
        server.on(CLIENT + "order/show", this::show);
        server.on(CLIENT + "order/destroy", this::destroy);
        server.on(CLIENT + "order/changeStatus", this::changeStatus);
        server.on(BOOTH + "order/index", this::receivedIndex);
        server.on(BOOTH + "order/show", this::receivedShow);
        server.on(BOOTH + "order/changeStatus", this::receivedChangeStatus);
    }

    /**
     * BasketItem's body: booth_id, shipping_id (one of the booth's), address (required), latitude,
     * longitude and details [{product_id, count, price, discount}], priced at the products' current
     * prices.
     */
    private JsonObject store(Call call) {
        Store store = call.store();
        long userId = call.userId();
        JsonObject booth = store.find("booth", Store.number(call.body, "booth_id"));
        if (booth == null) return error("غرفه یافت نشد");
        if (Store.string(call.body, "address").isBlank()) return error("لطفا آدرس را وارد کنید");
        JsonObject shipping = store.find("shipping", Store.number(call.body, "shipping_id"));
        if (shipping == null || Store.number(shipping, "boothId") != Store.id(booth)) return error("لطفا روش ارسال را انتخاب کنید");
        JsonArray details = new JsonArray();
        long total = 0;
        JsonElement lines = call.body.get("details");
        for (JsonElement element : lines != null && lines.isJsonArray() ? lines.getAsJsonArray() : new JsonArray()) {
            JsonObject line = element.getAsJsonObject();
            JsonObject product = store.find("product", Store.number(line, "product_id"));
            long count = Store.number(line, "count");
            if (product == null || Store.number(product, "boothId") != Store.id(booth) || count <= 0) continue;
            JsonObject priced = ProductActions.complete(store, store.expand("product", product));
            long price = Store.number(priced, "price"), discount = Math.max(0, Store.number(product, "discount"));
            JsonObject detail = new JsonObject();
            detail.addProperty("id", details.size() + 1);
            detail.addProperty("productId", Store.id(product));
            detail.addProperty("price", price);
            detail.addProperty("discount", discount);
            detail.addProperty("count", count);
            details.add(detail);
            total += (price - discount * price / 100) * count;
        }
        if (details.isEmpty()) return error("سبد خرید این غرفه خالی است");
        JsonObject order = new JsonObject();
        order.addProperty("userId", userId);
        order.addProperty("boothId", Store.id(booth));
        order.addProperty("shippingId", Store.id(shipping));
        order.addProperty("description", Store.string(call.body, "address"));
        order.addProperty("address", Store.string(call.body, "address"));
        JsonObject location = new JsonObject();
        location.add("latitude", StandInServer.value(Store.string(call.body, "latitude")));
        location.add("longitude", StandInServer.value(Store.string(call.body, "longitude")));
        order.add("location", location);
        order.addProperty("status", 0);
        order.addProperty("discount", 0);
        order.add("details", details);
        order.addProperty("registerDate", AdsActions.today());
        store.insert("order", order);
        JsonObject payment = new JsonObject();
        payment.addProperty("userId", userId);
        payment.addProperty("orderId", Store.id(order));
        payment.addProperty("price", total + Math.max(0, Store.number(shipping, "price")));
        payment.addProperty("description", "پرداخت سفارش شماره " + Store.id(order));
        payment.addProperty("status", 0);
        payment.addProperty("type", 0);
        payment.addProperty("method", 0);
        payment.addProperty("registerDate", AdsActions.today());
        store.insert("payment", payment);
        JsonObject reply = ok(shown(store, order));
        reply.addProperty("message", "سفارش شما ثبت شد");
        reply.add("payment", store.expand("payment", payment));
        return reply;
    }

    /** The user's orders, newest first, a page at a time (boothId narrows them to one booth). */
    private JsonObject index(Call call) {
        return page(call, mine(call));
    }

    /** A page of the orders, each shown with its details. */
    private static JsonObject page(Call call, List<JsonObject> orders) {
        Store store = call.store();
        JsonObject reply = store.index(call, orders);
        JsonArray data = new JsonArray();
        for (JsonElement order : reply.getAsJsonArray("data")) {
            data.add(shown(store, store.find("order", Store.id(order.getAsJsonObject()))));
        }
        reply.add("data", data);
        return reply;
    }

    private JsonObject show(Call call) {
        JsonObject order = own(call);
        return order == null ? error("سفارش یافت نشد") : ok(shown(call.store(), order));
    }

    /** Only an order nothing has been paid for goes; its unpaid payments with it. */
    private JsonObject destroy(Call call) {
        JsonObject order = own(call);
        if (order == null) return error("سفارش یافت نشد");
        List<JsonObject> payments = payments(call.store(), Store.id(order));
        if (payments.stream().anyMatch(payment -> Store.number(payment, "status") == 1)) {
            return error("سفارش پرداخت شده حذف نمی‌شود");
        }
        call.store().records("payment").removeAll(payments);
        call.store().records("order").remove(order);
        JsonObject reply = ok(null);
        reply.addProperty("message", "سفارش حذف شد");
        return reply;
    }

    /** The customer marks the order received (5) or cancels it (6). */
    private JsonObject changeStatus(Call call) {
        JsonObject order = own(call);
        if (order == null) return error("سفارش یافت نشد");
        long status = Store.number(call.body, "status");
        if (!CUSTOMER_STATUSES.contains(status)) return error("وضعیت انتخاب شده مجاز نیست");
        order.addProperty("status", status);
        JsonObject reply = ok(shown(call.store(), order));
        reply.addProperty("message", "وضعیت سفارش تغییر کرد");
        return reply;
    }

    /** The orders of the user's booths, newest first, a page at a time (boothId: one booth's). */
    private JsonObject receivedIndex(Call call) {
        return page(call, received(call));
    }

    private JsonObject receivedShow(Call call) {
        JsonObject order = received(call, Store.number(call.body, "id"));
        return order == null ? error("سفارش یافت نشد") : ok(shown(call.store(), order));
    }

    /** The booth confirms (1), rejects (2), sends (3) or delivers (4) the order. */
    private JsonObject receivedChangeStatus(Call call) {
        JsonObject order = received(call, Store.number(call.body, "id"));
        if (order == null) return error("سفارش یافت نشد");
        long status = Store.number(call.body, "status");
        if (!BOOTH_STATUSES.contains(status)) return error("وضعیت انتخاب شده مجاز نیست");
        order.addProperty("status", status);
        JsonObject reply = ok(shown(call.store(), order));
        reply.addProperty("message", "وضعیت سفارش تغییر کرد");
        return reply;
    }

    private static List<JsonObject> received(Call call) {
        long me = call.userId();
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : call.store().records("order")) {
            JsonObject booth = call.store().find("booth", Store.number(order, "boothId"));
            if (booth != null && Store.number(booth, "userId") == me) orders.add(order);
        }
        return orders;
    }

    private static JsonObject received(Call call, long id) {
        return received(call).stream().filter(order -> Store.id(order) == id).findFirst().orElse(null);
    }

    /** What the order comes to, as Order.getTotalPrice counts it: its lines, shipping and discount. */
    static long total(Store store, JsonObject order) {
        long lines = 0;
        for (JsonElement element : order.getAsJsonArray("details")) {
            JsonObject line = element.getAsJsonObject();
            long price = Store.number(line, "price");
            lines += (price - Math.max(0, Store.number(line, "discount")) * price / 100) * Store.number(line, "count");
        }
        JsonObject shipping = store.find("shipping", Store.number(order, "shippingId"));
        long shippingPrice = shipping == null ? 0 : Math.max(0, Store.number(shipping, "price"));
        return lines + shippingPrice - lines * Math.max(0, Store.number(order, "discount")) / 100;
    }

    private static List<JsonObject> mine(Call call) {
        long me = call.userId();
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : call.store().records("order")) {
            if (Store.number(order, "userId") == me) orders.add(order);
        }
        return orders;
    }

    private static JsonObject own(Call call) {
        long id = Store.number(call.body, "id");
        return mine(call).stream().filter(order -> Store.id(order) == id).findFirst().orElse(null);
    }

    private static List<JsonObject> payments(Store store, long orderId) {
        List<JsonObject> payments = new ArrayList<>();
        for (JsonObject payment : store.records("payment")) {
            if (Store.number(payment, "orderId") == orderId) payments.add(payment);
        }
        return payments;
    }

    /** The order as the app's Order: booth, user and shipping embedded, each line's product, its payments. */
    private static JsonObject shown(Store store, JsonObject order) {
        JsonObject shown = store.expand("order", order);
        JsonArray details = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("details")) {
            JsonObject line = element.getAsJsonObject().deepCopy();
            JsonObject product = store.find("product", Store.number(line, "productId"));
            if (product != null) line.add("product", store.expand("product", product));
            details.add(line);
        }
        shown.add("details", details);
        JsonArray payments = new JsonArray();
        payments(store, Store.id(order)).forEach(payment -> payments.add(store.expand("payment", payment)));
        shown.add("payments", payments);
        return shown;
    }
}
