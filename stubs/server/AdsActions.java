package server;

import static server.StandInServer.CLIENT;
import static server.StandInServer.error;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer.Call;

/**
 * The classified ads: the public list and an ad's page (ads/index, ads/show) and the user's own
 * ads (myAds/…). Status as ListUtils reads it: 0 in review, 1 inactive, 2 active, 3 waiting for
 * payment. A posted ad on a free package (planType 0) is active at once; on a paid one it waits
 * for its payment, and turns active once that payment is paid (status 1), whoever marks it so.
 */
final class AdsActions implements StandInServer.Actions {
    /** FavoriteType.ads, the type an ad's favourites are stored under. */
    static final int FAVORITE_TYPE = 2;
    /** AdsFilter.commonAction of an ad's related ads (AdsDetailsActivity). */
    private static final long RELATED = 13;
    /** The form fields of myAds/store and myAds/update that must not be empty, with their message. */
    private static final String[][] REQUIRED = {
            {"title", "عنوان آگهی را وارد کنید"},
            {"general_sub_category_id", "دسته‌بندی آگهی را انتخاب کنید"},
            {"city_id", "شهر آگهی را انتخاب کنید"},
            {"description", "توضیحات آگهی را وارد کنید"}};
    /**
     * The fields an edit keeps as they are: the package (the form sends -1), the status, the
     * payment, the subscription and a wallet balance, which only a plan and its payment set.
     */
    static final List<String> KEPT = List.of("package_id", "packageId", "status", "payment_id", "paymentId", "subscription",
            "walletBalance", "wallet_balance");

    @Override
    public void register(StandInServer server) {
        server.on(CLIENT + "ads/index", this::index);
        server.on(CLIENT + "ads/show", this::show);
        server.on(CLIENT + "myAds/index", this::myIndex);
        server.on(CLIENT + "myAds/store", this::store);
        server.on(CLIENT + "myAds/update", this::update);
    }

    /**
     * The active ads that match the filter; with commonAction 13, the active ads of the same
     * general category as the ad of the filter's id, that ad left out.
     */
    private JsonObject index(Call call) {
        Store store = call.store();
        settlePayments(store, "ads");
        List<JsonObject> active = new ArrayList<>();
        for (JsonObject ad : store.records("ads")) {
            if (Store.number(ad, "status") == 2) active.add(ad);
        }
        if (Store.number(call.body, "commonAction") != RELATED) return store.index(call, active);
        JsonObject ad = store.find("ads", Store.number(call.body, "id"));
        if (ad == null) return error("موردی یافت نشد");
        active.remove(ad);
        JsonObject filter = call.body.deepCopy();
        filter.remove("id");
        filter.remove("textSearch");
        filter.add("generalCategoryId", store.value(ad, "generalCategoryId"));
        return store.index(new Call(call.server, call.api, call.resource, call.action, false, filter, call.user), active);
    }

    /** The ad, with isFavorite for the signed-in user. */
    private JsonObject show(Call call) {
        JsonObject reply = call.store().show(call);
        if (reply.has("data") && call.user != null) {
            JsonObject ad = reply.getAsJsonObject("data");
            ad.addProperty("isFavorite", FavoriteActions.find(call.store(), call.user.get("id").getAsLong(),
                    FAVORITE_TYPE, Store.id(ad)) != null);
        }
        return reply;
    }

    private JsonObject myIndex(Call call) {
        settlePayments(call.store(), "ads");
        return call.store().index(call);
    }

    /** A new ad of the user, on a package of type 7; its payment is of type 2. */
    private JsonObject store(Call call) {
        return post(call, 7, 2, REQUIRED, "پلن آگهی را انتخاب کنید");
    }

    /**
     * A new listing of the user (an ad, an expertise, a job post): the required fields and a
     * package of packageType (else the message noPackage); on a free package it is active for the
     * package's days, else it waits for a new payment, of paymentType, of the package's price.
     */
    static JsonObject post(Call call, long packageType, long paymentType, String[][] required, String noPackage) {
        Store store = call.store();
        String missing = missing(call.body, required);
        if (missing != null) return error(missing);
        JsonObject plan = store.find("package", Store.number(call.body, "package_id"));
        if (plan == null || Store.number(plan, "type") != packageType) return error(noPackage);
        JsonObject body = withImages(call.body, null);
        body.addProperty("views", 0);
        body.addProperty("isSpecial", false);
        return onPackage(call, body, plan, paymentType);
    }

    /**
     * Stores body as a new record of the user (of call's resource) on plan, whatever package,
     * status or payment the body names: on a free plan it is active for the plan's days, else it
     * waits for a new payment, of paymentType, of its price.
     */
    static JsonObject onPackage(Call call, JsonObject body, JsonObject plan, long paymentType) {
        Store store = call.store();
        KEPT.forEach(body::remove);
        body.addProperty("package_id", Store.id(plan));
        body.addProperty("registerDate", today());
        if (Store.number(plan, "planType") == 0) {
            body.addProperty("status", 2);
            body.add("subscription", subscription(plan));
        } else {
            JsonObject payment = new JsonObject();
            payment.addProperty("userId", call.userId());
            payment.addProperty("price", Store.number(plan, "price"));
            payment.addProperty("status", 0);
            payment.addProperty("method", 0);
            payment.addProperty("type", paymentType);
            String title = Store.string(body, "title");
            payment.addProperty("description", "پرداخت " + Store.string(plan, "title") + (title.isEmpty() ? "" : " برای «" + title + "»"));
            payment.addProperty("registerDate", today());
            body.addProperty("status", 3);
            body.addProperty("payment_id", Store.id(store.insert("payment", payment)));
        }
        return store.store(new Call(call.server, call.api, call.resource, call.action, true, body, call.user));
    }

    private JsonObject update(Call call) {
        return change(call, REQUIRED);
    }

    /** The user's listing changed: the required fields, its images; its package, status and payment stay (KEPT). */
    static JsonObject change(Call call, String[][] required) {
        String missing = missing(call.body, required);
        if (missing != null) return error(missing);
        JsonObject listing = call.store().find(call.resource, Store.number(call.body, "id"));
        JsonObject body = withImages(call.body, listing);
        KEPT.forEach(body::remove);
        return call.store().update(new Call(call.server, call.api, call.resource, call.action, true, body, call.user));
    }

    /** The message of the first required field the form left empty (an unset id is 0 or -1), or null. */
    static String missing(JsonObject body, String[][] required) {
        for (String[] field : required) {
            JsonElement value = body.get(field[0]);
            boolean empty = value == null || (Store.isNumber(value) ? value.getAsLong() <= 0 : value.getAsString().isBlank());
            if (empty) return field[1];
        }
        return null;
    }

    /**
     * The form's images as the ad keeps them: images (the ids of the extra images the form kept,
     * of the ad's own) and the new ones uploaded as imagesData_N_data, each with a new id; the main
     * image (imageFile) arrives as image.
     */
    private static JsonObject withImages(JsonObject form, JsonObject ad) {
        JsonObject body = form.deepCopy();
        JsonArray kept = new JsonArray();
        JsonArray own = ad != null && ad.has("images") ? ad.getAsJsonArray("images") : new JsonArray();
        long nextId = 1;
        for (JsonElement image : own) nextId = Math.max(nextId, image.getAsJsonObject().get("id").getAsLong() + 1);
        if (body.has("images") && body.get("images").isJsonArray()) {
            for (JsonElement sent : body.getAsJsonArray("images")) {
                for (JsonElement image : own) {
                    if (Store.number(sent.getAsJsonObject(), "id") == Store.number(image.getAsJsonObject(), "id")) kept.add(image);
                }
            }
        }
        for (int i = 0; body.has("imagesData_" + i + "_data"); i++) {
            JsonObject image = new JsonObject();
            image.addProperty("id", nextId++);
            image.add("path", body.remove("imagesData_" + i + "_data"));
            image.addProperty("lastModified", System.currentTimeMillis());
            kept.add(image);
        }
        body.add("images", kept);
        if (body.has("image")) body.addProperty("imageLastModified", System.currentTimeMillis());
        return body;
    }

    /** A listing of resource waiting for a payment that has been paid becomes active for its package's days. */
    static void settlePayments(Store store, String resource) {
        for (JsonObject ad : store.records(resource)) {
            JsonObject payment = store.find("payment", Store.number(ad, "paymentId"));
            if (Store.number(ad, "status") == 3 && payment != null && Store.number(payment, "status") == 1) {
                ad.addProperty("status", 2);
                JsonObject plan = store.find("package", Store.number(ad, "packageId"));
                if (plan != null) ad.add("subscription", subscription(plan));
            }
        }
    }

    private static JsonObject subscription(JsonObject plan) {
        JsonObject subscription = new JsonObject();
        subscription.addProperty("remainingTime", Store.number(plan, "days"));
        subscription.addProperty("startDate", today());
        return subscription;
    }

    /** Today in the Persian (Jalali) calendar, as the records keep dates: 1403/05/12. */
    static String today() {
        return jalali(LocalDate.now());
    }

    /** The date in the Persian (Jalali) calendar: 1403/05/12. */
    static String jalali(LocalDate date) {
        int gy = date.getYear(), gm = date.getMonthValue(), gd = date.getDayOfMonth();
        int[] monthDays = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + monthDays[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        long jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        long jd = 1 + (days < 186 ? days % 31 : (days - 186) % 30);
        return String.format("%d/%02d/%02d", jy, jm, jd);
    }
}
