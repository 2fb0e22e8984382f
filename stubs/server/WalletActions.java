package server;

import static server.StandInServer.CLIENT;
import static server.StandInServer.error;
import static server.StandInServer.ok;

import com.google.gson.JsonObject;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer.Call;

/**
 * The wallet, its payments and withdrawals: the counts behind the payments' and withdrawals' tabs
 * with the wallet balance (statistic/index), the user's payments of a status (payment/index), a
 * wallet charge (payment/generatePay), a plan bought for one of the user's items (package/buy),
 * paying an invoice (payment/requestPay: from the wallet out of the user's walletBalance, else
 * through the bank gateway), the gateway's stand-in page, and the withdrawals (withdraw/balance,
 * withdraw/index, withdraw/store).
 * Payments (ListUtils): status 0 unpaid, 1 paid; method 0 the gateway, 2 the wallet; type the
 * payment's item: 0 an order, 1 a booth, 2 an ad, 3 an expert, 4 a work, 5 an advertise, 6 a
 * wallet charge, 7 a clinic, 8 a rewarder. Withdrawals (UiMappings): status 0 pending,
 * 1 deposited, 2 rejected; type 0 a request.
 * The gateway is not rebuilt: its page always sends the user back unpaid; only a test's own call
 * (payAtGateway) marks a gateway payment paid.
 */
public final class WalletActions implements StandInServer.Actions {
    /** The stand-in gateway's page, which requestPay sends the user to. */
    public static final String GATEWAY = "/gateway";
    /** The return page's link (PaymentPayManagerActivity's intent filter), with ?status=&message=. */
    static final String RETURN = "shahrinja://payment";
    static final int GATEWAY_METHOD = 0, WALLET_METHOD = 2;
    static final int ORDER = 0, WALLET_CHARGE = 6;
    /** The resource of each payment type (an order's payments only count towards its total). */
    private static final String[] ITEMS = {null, "booth", "ads", "expert", "work", "advertise", null, "clinic", "rewarder"};
    /**
     * The payment type of each kind of item package/buy names (AppHelper.deleteItem: 1 booth,
     * 3 expert, 4 work, 5 ads, 6 advertise, 7 rewarder).
     */
    private static final int[] BOUGHT = {-1, 1, -1, 3, 4, 2, 5, 8};
    /** The package type of each kind's plans (ListUtils.PACKAGE_TYPES); a booth's is its own type, 0 to 3. */
    private static final int[] PLANS = {-1, -1, -1, 5, 6, 7, 8, 9};

    @Override
    public void register(StandInServer server) {
        server.on(CLIENT + "statistic/index", this::statistic);
        server.on(CLIENT + "payment/index", this::index);
        server.on(CLIENT + "payment/generatePay", this::generatePay);
        server.on(CLIENT + "payment/requestPay", this::requestPay);
        server.on(CLIENT + "package/buy", this::buy);
        server.on(CLIENT + "withdraw/balance", this::balance);
        server.on(CLIENT + "withdraw/index", this::index);
        server.on(CLIENT + "withdraw/store", this::withdraw);
        server.page(GATEWAY, this::gateway);
    }

    /** The signed-in user's counts of payments and withdrawals by status, and the wallet balance. */
    private JsonObject statistic(Call call) {
        long[] payments = counts(call, "payment", 2), withdraws = counts(call, "withdraw", 3);
        JsonObject data = new JsonObject();
        data.addProperty("paymentUnpaid", payments[0]);
        data.addProperty("paymentPaid", payments[1]);
        data.addProperty("paymentTotal", payments[0] + payments[1]);
        data.addProperty("withdrawPending", withdraws[0]);
        data.addProperty("withdrawDeposited", withdraws[1]);
        data.addProperty("withdrawRejected", withdraws[2]);
        data.addProperty("withdrawTotal", withdraws[0] + withdraws[1] + withdraws[2]);
        data.addProperty("walletBalance", balance(call.user));
        return ok(data);
    }

    private static long[] counts(Call call, String resource, int statuses) {
        long me = call.userId();
        long[] counts = new long[statuses];
        for (JsonObject record : call.store().records(resource)) {
            long status = Store.number(record, "status");
            if (Store.number(record, "userId") == me && status >= 0 && status < statuses) counts[(int) status]++;
        }
        return counts;
    }

    /**
     * The signed-in user's payments (withdrawals) of the filter's status, newest first, a page at a
     * time; the filter's paymentMethod and deviceType name a way to pay, not records to list.
     */
    private JsonObject index(Call call) {
        long me = call.userId();
        call.body.remove("paymentMethod");
        call.body.remove("deviceType");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject record : call.store().records(call.resource)) {
            if (Store.number(record, "userId") == me) mine.add(record);
        }
        return call.store().index(call, mine);
    }

    /** A wallet charge of the amount: a new unpaid payment of type 6, to be paid at the gateway. */
    private JsonObject generatePay(Call call) {
        long price = Store.number(call.body, "price");
        if (price <= 0) return error("مبلغ شارژ را وارد کنید");
        JsonObject payment = new JsonObject();
        payment.addProperty("userId", call.userId());
        payment.addProperty("price", price);
        payment.addProperty("status", 0);
        payment.addProperty("method", GATEWAY_METHOD);
        payment.addProperty("type", WALLET_CHARGE);
        payment.addProperty("deviceType", Math.max(0, Store.number(call.body, "deviceType")));
        payment.addProperty("description", "شارژ کیف پول");
        payment.addProperty("registerDate", AdsActions.today());
        payment.addProperty("payDate", "");
        payment.addProperty("trackingNumber", "");
        JsonObject reply = ok(call.store().expand("payment", call.store().insert("payment", payment)));
        reply.addProperty("message", "در حال انتقال به درگاه پرداخت");
        return reply;
    }

    /**
     * A plan bought for one of the user's items (a booth's renewal, an ad's, expert's, work's or
     * advertisement's plan), a plan of the item's package type: an unpaid payment of the plan's
     * price is made for the item, named by its id and kind, which paying gives the plan and turns
     * the item active for the plan's days.
     */
    private JsonObject buy(Call call) {
        Store store = call.store();
        long kind = Store.number(call.body, "type");
        int type = kind > 0 && kind < BOUGHT.length ? BOUGHT[(int) kind] : -1;
        JsonObject plan = store.find("package", Store.number(call.body, "package_id"));
        JsonObject item = type > 0 ? store.find(ITEMS[type], Store.number(call.body, "id")) : null;
        if (plan == null || item == null || Store.number(item, "userId") != call.userId()) return error("موردی یافت نشد");
        if (Store.number(plan, "type") != (kind == 1 ? Store.number(item, "type") : PLANS[(int) kind])) return error("این پلن برای این مورد نیست");
        JsonObject payment = new JsonObject();
        payment.addProperty("userId", call.userId());
        payment.addProperty("itemId", Store.id(item));
        payment.addProperty("packageId", Store.id(plan));
        payment.addProperty("price", Store.number(plan, "price"));
        payment.addProperty("status", 0);
        payment.addProperty("method", GATEWAY_METHOD);
        payment.addProperty("type", type);
        payment.addProperty("description", "پرداخت " + Store.string(plan, "title") + " برای «" + Store.string(item, "title") + "»");
        payment.addProperty("registerDate", AdsActions.today());
        payment.addProperty("payDate", "");
        payment.addProperty("trackingNumber", "");
        JsonObject reply = ok(null);
        reply.addProperty("message", "پلن ثبت شد؛ پس از پرداخت فعال می‌شود");
        reply.add("payment", store.expand("payment", store.insert("payment", payment)));
        return reply;
    }

    /**
     * Pays one of the user's unpaid payments: from the wallet (paymentMethod 2) when the balance
     * covers it, else the reply names the gateway's page to pay it at.
     */
    private JsonObject requestPay(Call call) {
        Store store = call.store();
        JsonObject payment = store.find("payment", Store.number(call.body, "id"));
        if (payment == null || Store.number(payment, "userId") != call.userId()) return error("صورتحساب یافت نشد");
        if (Store.number(payment, "status") == 1) return error("این صورتحساب قبلا پرداخت شده است");
        if (Store.number(call.body, "paymentMethod") != WALLET_METHOD) {
            JsonObject data = new JsonObject();
            data.addProperty("url", call.server.baseUrl() + GATEWAY + "?id=" + Store.id(payment));
            JsonObject reply = ok(data);
            reply.addProperty("message", "در حال انتقال به درگاه پرداخت");
            return reply;
        }
        long balance = balance(call.user), price = Store.number(payment, "price");
        if (balance < price) return error("موجودی کیف پول کافی نیست");
        call.user.addProperty("walletBalance", balance - price);
        paid(store, payment, WALLET_METHOD);
        JsonObject reply = ok(store.expand("payment", payment));
        reply.addProperty("message", "پرداخت با موفقیت انجام شد");
        return reply;
    }

    /** The bank gateway's page: the payment is not made, and the user goes back to the app's return page. */
    private void gateway(HttpExchange exchange) throws IOException {
        String message = URLEncoder.encode("پرداخت ناموفق بود؛ مبلغی از حساب شما کسر نشد", StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Location", RETURN + "?status=0&message=" + message.replace("+", "%20"));
        exchange.sendResponseHeaders(302, -1);
    }

    /** A test's own call, standing in for a payment the bank gateway completed. */
    public static void payAtGateway(StandInServer server, long paymentId) {
        synchronized (server.store()) {
            paid(server.store(), server.store().find("payment", paymentId), GATEWAY_METHOD);
        }
    }

    /**
     * Marks the payment paid by method. A wallet charge adds its price to its user's wallet; any
     * other payment but an order's turns its item active (status 2, for its package's days when
     * it has one): the record its type and itemId name, which takes the plan bought (packageId),
     * and each record that links to it by paymentId.
     */
    static void paid(Store store, JsonObject payment, int method) {
        long id = Store.id(payment), type = Store.number(payment, "type");
        payment.addProperty("status", 1);
        payment.addProperty("method", method);
        payment.addProperty("payDate", AdsActions.today());
        payment.addProperty("trackingNumber", String.valueOf(7_000_000 + id));
        if (type == WALLET_CHARGE) {
            JsonObject user = store.find("user", Store.number(payment, "userId"));
            if (user != null) user.addProperty("walletBalance", balance(user) + Store.number(payment, "price"));
            return;
        }
        if (type == ORDER) return;
        for (String resource : ITEMS) {
            if (resource == null) continue;
            for (JsonObject item : store.records(resource)) {
                boolean named = type < ITEMS.length && resource.equals(ITEMS[(int) type]) && Store.number(payment, "itemId") == Store.id(item);
                if (named && payment.has("packageId")) item.add("packageId", payment.get("packageId"));
                if (named || Store.number(item, "paymentId") == id) activate(store, item);
            }
        }
    }

    private static void activate(Store store, JsonObject item) {
        item.addProperty("status", 2);
        JsonObject plan = store.find("package", Store.number(item, "packageId"));
        if (plan != null && Store.number(plan, "days") > 0) {
            JsonObject subscription = new JsonObject();
            subscription.addProperty("remainingTime", Store.number(plan, "days"));
            subscription.addProperty("startDate", AdsActions.today());
            item.add("subscription", subscription);
        }
    }

    /** The signed-in user, whose name, wallet balance and sheba number the withdrawal form shows. */
    private JsonObject balance(Call call) {
        call.userId();
        return ok(call.store().expand("user", call.user));
    }

    /**
     * A withdrawal request of the amount, pending, its amount taken from the wallet; an amount above
     * the balance is refused.
     */
    private JsonObject withdraw(Call call) {
        long me = call.userId(), price = Store.number(call.body, "price"), balance = balance(call.user);
        if (price <= 0) return error("مبلغ درخواستی را وارد کنید");
        if (price > balance) return error("مبلغ درخواستی بیشتر از موجودی کیف پول است");
        call.user.addProperty("walletBalance", balance - price);
        JsonObject withdraw = new JsonObject();
        withdraw.addProperty("userId", me);
        withdraw.addProperty("price", price);
        withdraw.addProperty("status", 0);
        withdraw.addProperty("type", 0);
        withdraw.addProperty("registerDate", AdsActions.today());
        withdraw.addProperty("payDate", "");
        withdraw.addProperty("trackingNumber", "");
        withdraw.addProperty("description", "");
        JsonObject reply = ok(call.store().expand("withdraw", call.store().insert("withdraw", withdraw)));
        reply.addProperty("message", "درخواست واریز ثبت شد");
        return reply;
    }

    private static long balance(JsonObject user) {
        return user == null ? 0 : Math.max(0, Store.number(user, "walletBalance"));
    }
}
