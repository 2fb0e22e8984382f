package server;

import static server.StandInServer.BOOTH;
import static server.StandInServer.error;
import static server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.StandInServer.Call;

/**
 * The booth panel: a booth registered by its owner (with an unpaid payment of its package when the
 * package costs), one of the user's booths with its dashboard's statistic computed from its orders,
 * and its settings saved (its shipping methods kept as shipping records). The booths' list, the
 * site message before registering and the packages are the generic verbs' (booth/index on the
 * booth API, siteMessage/index, package/index). Orders seeded with daysAgo are dated that many
 * days before the start, so the dashboard's week holds them.
 */
final class BoothPanelActions implements StandInServer.Actions {
    /** Payment type of a booth's subscription (ListUtils.PAYMENT_TYPES). */
    private static final int BOOTH_PAYMENT = 1;
    /** Booth statuses (BoothsManageCallback): awaiting payment, paid and awaiting approval. */
    private static final int AWAITING_PAYMENT = 3, PAID = 4;

    @Override
    public void register(StandInServer server) {
        server.on(BOOTH + "booth/show", this::show);
        server.on(BOOTH + "booth/store", this::store);
        server.on(BOOTH + "booth/update", this::update);
        for (JsonObject order : server.store().records("order")) {
            if (order.has("daysAgo")) {
                order.addProperty("registerDate", AdsActions.jalali(LocalDate.now().minusDays(order.remove("daysAgo").getAsLong())));
            }
        }
    }

    /** One of the user's booths with what its header and settings read, and its statistic. */
    private JsonObject show(Call call) {
        JsonObject booth = mine(call, Store.number(call.body, "id"));
        if (booth == null) return error("غرفه یافت نشد");
        JsonObject reply = ok(shown(call, booth));
        reply.add("objectStatistic", statistic(call.store(), booth, call.user));
        return reply;
    }

    /**
     * A new booth of the user: its type, a package of that type, its city and title are needed. It
     * waits for the payment of its package, or, a free package, for approval; the owner's name and
     * national code go to the user.
     */
    private JsonObject store(Call call) {
        Store store = call.store();
        long type = Store.number(call.body, "type");
        if (type < 0 || type > 3) return error("نوع غرفه را انتخاب کنید");
        JsonObject plan = store.find("package", Store.number(call.body, "package_id"));
        if (plan == null || Store.number(plan, "type") != type) return error("پکیج غرفه را انتخاب کنید");
        if (store.find("city", Store.number(call.body, "city_id")) == null) return error("شهر غرفه را انتخاب کنید");
        if (Store.string(call.body, "title").isBlank()) return error("عنوان غرفه را وارد کنید");
        if (!Store.string(call.body, "userName").isBlank()) call.user.add("name", call.body.get("userName"));
        if (!Store.string(call.body, "nationalCode").isBlank()) call.user.add("nationalCode", call.body.get("nationalCode"));
        JsonObject fields = call.body.deepCopy();
        fields.remove("userName");
        fields.remove("nationalCode");
        fields.remove("shipping");
        JsonObject booth = store.find("booth", Store.id(store.store(new Call(call.server, "booth", "booth", "store", false, fields, call.user)).getAsJsonObject("data")));
        long price = Math.max(0, Store.number(plan, "price"));
        booth.addProperty("packageId", Store.id(plan));
        booth.addProperty("status", price > 0 ? AWAITING_PAYMENT : 0);
        booth.addProperty("authLevel", 0);
        booth.addProperty("registerDate", AdsActions.today());
        JsonObject subscription = new JsonObject();
        subscription.addProperty("startDate", AdsActions.today());
        subscription.addProperty("remainingTime", price > 0 ? 0 : Math.max(0, Store.number(plan, "days")));
        booth.add("subscription", subscription);
        if (price > 0) {
            JsonObject payment = new JsonObject();
            payment.addProperty("userId", call.userId());
            payment.addProperty("boothId", Store.id(booth));
            payment.addProperty("price", price);
            payment.addProperty("description", "پرداخت اشتراک غرفه " + Store.string(booth, "title"));
            payment.addProperty("status", 0);
            payment.addProperty("type", BOOTH_PAYMENT);
            payment.addProperty("method", 0);
            payment.addProperty("registerDate", AdsActions.today());
            store.insert("payment", payment);
        }
        JsonObject reply = ok(shown(call, booth));
        reply.addProperty("message", price > 0 ? "غرفه ثبت شد و پس از پرداخت فعال می‌شود" : "غرفه ثبت شد و پس از بررسی فعال می‌شود");
        return reply;
    }

    /**
     * Saves the settings into the user's booth of the body's id; its shipping methods (a JSON list)
     * replace the booth's: a kept one is updated, a new one (id 0) added, one no longer listed made
     * inactive (the orders that name it keep it). A sent logo or header image is new from now; its
     * owner, auth level, plan, status and subscription stay (AdsActions.KEPT).
     */
    private JsonObject update(Call call) {
        Store store = call.store();
        JsonObject booth = mine(call, Store.number(call.body, "id"));
        if (booth == null) return error("غرفه یافت نشد");
        JsonObject fields = call.body.deepCopy();
        for (String kept : List.of("userName", "nationalCode", "userId", "authLevel")) fields.remove(kept);
        AdsActions.KEPT.forEach(fields::remove);
        JsonElement shipping = fields.remove("shipping");
        if (shipping != null && shipping.isJsonArray()) saveShipping(store, Store.id(booth), shipping.getAsJsonArray());
        if (fields.has("logo")) fields.addProperty("logoLastModified", System.currentTimeMillis());
        if (fields.has("headerImage")) fields.addProperty("headerLastModified", System.currentTimeMillis());
        store.update(new Call(call.server, "booth", "booth", "update", false, fields, call.user));
        JsonObject reply = ok(shown(call, booth));
        reply.addProperty("message", "اطلاعات غرفه ذخیره شد");
        return reply;
    }

    private static void saveShipping(Store store, long boothId, JsonArray methods) {
        Set<Long> listed = new HashSet<>();
        for (JsonElement element : methods) {
            JsonObject sent = element.getAsJsonObject();
            JsonObject method = store.find("shipping", Math.max(0, Store.number(sent, "id")));
            if (method == null || Store.number(method, "boothId") != boothId) {
                method = new JsonObject();
                method.addProperty("boothId", boothId);
                store.insert("shipping", method);
            }
            for (String field : List.of("title", "description", "price", "priceConditionFree")) {
                if (sent.has(field)) method.add(field, sent.get(field));
            }
            method.addProperty("status", 1);
            listed.add(Store.id(method));
        }
        for (JsonObject method : store.records("shipping")) {
            if (Store.number(method, "boothId") == boothId && !listed.contains(Store.id(method))) method.addProperty("status", 0);
        }
    }

    /** The user's booth of the id, or null. */
    private static JsonObject mine(Call call, long id) {
        JsonObject booth = call.store().find("booth", id);
        return booth != null && Store.number(booth, "userId") == call.userId() ? booth : null;
    }

    /**
     * The booth as the panel reads it: its page's extras, its active shipping methods, its
     * subscription's payment (a paid one moves a booth awaiting payment on to approval) and, while
     * its documents are not accepted, what the documents notice says.
     */
    private static JsonObject shown(Call call, JsonObject booth) {
        Store store = call.store();
        long id = Store.id(booth);
        JsonObject payment = null;
        for (JsonObject candidate : store.records("payment")) {
            if (Store.number(candidate, "boothId") == id && Store.number(candidate, "type") == BOOTH_PAYMENT) payment = candidate;
        }
        if (payment != null && Store.number(booth, "status") == AWAITING_PAYMENT && Store.number(payment, "status") == 1) {
            booth.addProperty("status", PAID);
        }
        JsonObject shown = BoothActions.withExtras(call, store.expand("booth", booth));
        shown.add("shipping", ProductActions.shipping(store, id));
        if (payment != null) shown.add("payment", store.expand("payment", payment));
        if (Store.number(booth, "authLevel") <= 0) {
            boolean sent = store.records("document").stream().anyMatch(document -> Store.number(document, "boothId") == id);
            shown.addProperty("authMessage", sent ? "مدارک ارسالی در حال بررسی است" : "مدارک غرفه را ارسال کنید");
        }
        return shown;
    }

    /**
     * The dashboard's counters from the booth's orders: the sums of each of the last 7 days (today
     * last), pending, delivered or received, rejected or cancelled, all of them, what they came to
     * (rejected and cancelled ones left out) this week, this month and in all; the owner's wallet
     * and the chat messages to the owner not read yet (as ChatActions counts them).
     */
    static JsonObject statistic(Store store, JsonObject booth, JsonObject user) {
        LocalDate today = LocalDate.now();
        List<String> days = new ArrayList<>();
        for (int ago = 29; ago >= 0; ago--) days.add(AdsActions.jalali(today.minusDays(ago)));
        long[] sums = new long[days.size()];
        int pending = 0, delivered = 0, rejected = 0, total = 0;
        long totalPrice = 0;
        for (JsonObject order : store.records("order")) {
            if (Store.number(order, "boothId") != Store.id(booth)) continue;
            long status = Store.number(order, "status");
            total++;
            if (status == 0) pending++;
            if (status == 4 || status == 5) delivered++;
            if (status == 2 || status == 6) {
                rejected++;
                continue;
            }
            long price = OrderActions.total(store, order);
            totalPrice += price;
            int day = days.indexOf(Store.string(order, "registerDate"));
            if (day >= 0) sums[day] += price;
        }
        JsonArray week = new JsonArray();
        long weekly = 0, monthly = 0;
        for (int day = 0; day < sums.length; day++) {
            monthly += sums[day];
            if (day < sums.length - 7) continue;
            week.add(sums[day]);
            weekly += sums[day];
        }
        JsonObject statistic = new JsonObject();
        statistic.add("orderDataSetSalesSum", week);
        statistic.addProperty("orderPending", pending);
        statistic.addProperty("orderDelivered", delivered);
        statistic.addProperty("orderReject", rejected);
        statistic.addProperty("orderTotal", total);
        statistic.addProperty("orderTotalPrice", totalPrice);
        statistic.addProperty("weeklySales", weekly);
        statistic.addProperty("monthlySales", monthly);
        statistic.addProperty("walletBalance", Math.max(0, Store.number(user, "walletBalance")));
        statistic.addProperty("unReadChat", store.records("chat").stream()
                .filter(chat -> Store.number(chat, "toUserId") == Store.id(user) && Store.number(chat, "status") == 0).count());
        return statistic;
    }
}
