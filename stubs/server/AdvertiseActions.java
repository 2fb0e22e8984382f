package server;

import static server.StandInServer.CLIENT;
import static server.StandInServer.error;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.StandInServer.Call;

/**
 * The video advertisements (advertise/…, myAdvertise/…), their rewards (myReward/store) and the
 * subscriptions that rewards need (rewarder/store). An advertisement rewards (isActiveRewarding)
 * while its reward is above 0 and rewards are left (numberReward, one less for each claim); a claim
 * adds the reward to the user's walletBalance. A claim needs a paid subscription (a rewarder that
 * is active, status 2, with days left), the key the app makes (Base64 of user_id + advertise_id),
 * one claim per user and advertisement, and the advertisement opened (advertise/show) at least its
 * video's duration before, by the server's clock. My advertisements are posted on a package of type
 * 8 as ads are (AdsActions.onPackage), a subscription on one of type 9.
 * The seed's files at /files/… are served from beside this class (advertise.mp4: five seconds,
 * made by tools/advertise_video.py).
 */
final class AdvertiseActions implements StandInServer.Actions {
    /** FavoriteType.advertise. */
    static final int FAVORITE_TYPE = 6;
    /** Payment types (ListUtils): an advertisement's plan, a rewarder subscription. */
    private static final int ADVERTISE_PAYMENT = 5, REWARDER_PAYMENT = 8;
    private static final String VIDEO = "/files/advertise.mp4";
    private static final String[][] REQUIRED = {
            {"title", "عنوان تبلیغ را وارد کنید"},
            {"general_sub_category_id", "دسته‌بندی تبلیغ را انتخاب کنید"},
            {"city_id", "شهر تبلیغ را انتخاب کنید"},
            {"description", "توضیحات تبلیغ را وارد کنید"}};

    /** When each user last opened each advertisement ("userId/advertiseId"), by the server's clock. */
    private final Map<String, Long> opened = new HashMap<>();

    @Override
    public void register(StandInServer server) {
        try {
            String url = server.file(VIDEO, "video/mp4", Files.readAllBytes(Path.of("stubs/server/advertise.mp4")));
            for (JsonObject advertise : server.store().records("advertise")) {
                for (JsonElement file : files(advertise)) {
                    if (Store.string(file.getAsJsonObject(), "path").equals(VIDEO)) file.getAsJsonObject().addProperty("path", url);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.on(CLIENT + "advertise/index", this::index);
        server.on(CLIENT + "advertise/show", this::show);
        server.on(CLIENT + "myAdvertise/index", this::myIndex);
        server.on(CLIENT + "myAdvertise/store", this::store);
        server.on(CLIENT + "myAdvertise/update", this::update);
        server.on(CLIENT + "myAdvertise/listOfRewarded", this::rewarded);
        server.on(CLIENT + "myReward/store", this::reward);
        server.on(CLIENT + "rewarder/store", this::subscribe);
    }

    /** The active advertisements that match the filter (the general list), with their reward state. */
    private JsonObject index(Call call) {
        AdsActions.settlePayments(call.store(), "advertise");
        return withRewards(call, call.store().index(call, active(call.store(), false)));
    }

    /** The advertisement with its favourite and reward state for the signed-in user; one view more. */
    private JsonObject show(Call call) {
        Store store = call.store();
        JsonObject record = store.find("advertise", Store.number(call.body, "id"));
        if (record == null) return error("موردی یافت نشد");
        record.addProperty("views", Store.number(record, "views") + 1);
        JsonObject reply = withRewards(call, store.show(call));
        if (call.user != null) {
            long me = call.user.get("id").getAsLong();
            opened.put(me + "/" + Store.id(record), call.server.now());
            reply.getAsJsonObject("data").addProperty("isFavorite", FavoriteActions.find(store, me, FAVORITE_TYPE, Store.id(record)) != null);
        }
        return reply;
    }

    private JsonObject myIndex(Call call) {
        AdsActions.settlePayments(call.store(), "advertise");
        return call.store().index(call);
    }

    /** A new advertisement of the user: the required fields, its files and a package of type 8. */
    private JsonObject store(Call call) {
        String missing = AdsActions.missing(call.body, REQUIRED);
        if (missing != null) return error(missing);
        JsonObject plan = call.store().find("package", Store.number(call.body, "package_id"));
        if (plan == null || Store.number(plan, "type") != 8) return error("پلن تبلیغ را انتخاب کنید");
        JsonObject body = withFiles(call.body, null);
        body.addProperty("views", 0);
        body.addProperty("isSpecial", false);
        return AdsActions.onPackage(call, body, plan, ADVERTISE_PAYMENT);
    }

    /** The user's advertisement changed: the required fields, its files; its package, status and payment stay. */
    private JsonObject update(Call call) {
        String missing = AdsActions.missing(call.body, REQUIRED);
        if (missing != null) return error(missing);
        JsonObject body = withFiles(call.body, call.store().find("advertise", Store.number(call.body, "id")));
        AdsActions.KEPT.forEach(body::remove);
        return call.store().update(new Call(call.server, call.api, call.resource, call.action, true, body, call.user));
    }

    /**
     * The rewarding advertisements for a subscriber (RewardedAdvertiseFragment); else a refusal
     * with the code the app acts on: 2 no subscription (the app offers the plans), 5 one waiting
     * for its payment, 4 one whose days are over; the subscription as data.
     */
    private JsonObject rewarded(Call call) {
        Store store = call.store();
        JsonObject rewarder = subscription(store, call.userId());
        if (rewarder == null) return refusal(2, "برای دیدن تبلیغات خاص و دریافت پاداش، اشتراک دریافت پاداش بخرید", null);
        JsonObject data = store.expand("rewarder", rewarder);
        if (Store.number(rewarder, "status") == 3) return refusal(5, "اشتراک شما منتظر پرداخت است", data);
        if (daysLeft(rewarder) <= 0) return refusal(4, "اشتراک شما به پایان رسیده است", data);
        return withRewards(call, store.index(call, active(store, true)));
    }

    /**
     * A subscription of the user on a package of type 9 (body: package_id), as an ad is posted: on
     * a paid plan it waits for its new payment, which the reply carries as payment for the app to
     * open. A user with a subscription that is active or waiting is refused.
     */
    private JsonObject subscribe(Call call) {
        Store store = call.store();
        long me = call.userId();
        JsonObject plan = store.find("package", Store.number(call.body, "package_id"));
        if (plan == null || Store.number(plan, "type") != 9) return error("پلن اشتراک را انتخاب کنید");
        JsonObject current = subscription(store, me);
        if (current != null && (Store.number(current, "status") == 3 || daysLeft(current) > 0)) return error("اشتراک دریافت پاداش شما ثبت شده است");
        JsonObject body = new JsonObject();
        body.add("package_id", call.body.get("package_id"));
        JsonObject reply = AdsActions.onPackage(new Call(call.server, call.api, "rewarder", call.action, true, body, call.user),
                body, plan, REWARDER_PAYMENT);
        JsonObject rewarder = reply.getAsJsonObject("data");
        reply.add("payment", rewarder.has("payment") ? rewarder.get("payment") : JsonNull.INSTANCE);
        reply.addProperty("message", rewarder.has("payment") ? "اشتراک ثبت شد؛ برای فعال شدن آن را پرداخت کنید" : "اشتراک شما فعال شد");
        return reply;
    }

    /**
     * The reward of an advertisement for the signed-in user (body: user_id, advertise_id and the
     * key made of them), added to the wallet; the rules in the class comment, each refused with its
     * message.
     */
    private JsonObject reward(Call call) {
        Store store = call.store();
        long me = call.userId(), id = Store.number(call.body, "advertise_id");
        JsonObject advertise = store.find("advertise", id);
        if (advertise == null || Store.number(advertise, "status") != 2) return error("تبلیغ یافت نشد");
        String key = Base64.getEncoder().encodeToString(String.valueOf(Store.number(call.body, "user_id") + id).getBytes(StandardCharsets.UTF_8));
        if (!key.equals(Store.string(call.body, "key"))) return error("درخواست نامعتبر است");
        if (!rewarding(advertise)) return error("پاداش این تبلیغ به پایان رسیده است");
        if (rewardOf(store, me, id) != null) return error("پاداش این تبلیغ را قبلاً دریافت کرده‌اید");
        JsonObject rewarder = subscription(store, me);
        if (rewarder == null || Store.number(rewarder, "status") != 2 || daysLeft(rewarder) <= 0) {
            return error("برای دریافت پاداش، اشتراک دریافت پاداش فعال لازم است");
        }
        Long since = opened.get(me + "/" + id);
        if (since == null || call.server.now() - since < duration(advertise)) return error("برای دریافت پاداش، ویدیو را تا پایان ببینید");

        long amount = Store.number(advertise, "reward");
        JsonObject reward = new JsonObject();
        reward.addProperty("userId", me);
        reward.addProperty("advertiseId", id);
        reward.addProperty("price", amount);
        reward.addProperty("registerDate", AdsActions.today());
        store.insert("reward", reward);
        advertise.addProperty("numberReward", Store.number(advertise, "numberReward") - 1);
        call.user.addProperty("walletBalance", Math.max(0, Store.number(call.user, "walletBalance")) + amount);
        JsonObject reply = StandInServer.ok(store.expand("reward", reward));
        reply.addProperty("message", String.format(Locale.US, "%,d", amount) + " تومان پاداش به کیف پول شما اضافه شد");
        return reply;
    }

    // ---- helpers

    /** The active advertisements; with rewarding, those that give a reward. */
    private static List<JsonObject> active(Store store, boolean rewarding) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject advertise : store.records("advertise")) {
            if (Store.number(advertise, "status") == 2 && (!rewarding || Store.number(advertise, "reward") > 0)) found.add(advertise);
        }
        return found;
    }

    /** The reply's advertisement (data, or each of the list) with isActiveRewarding and isRewardedWithUser. */
    private static JsonObject withRewards(Call call, JsonObject reply) {
        JsonElement data = reply.get("data");
        JsonArray advertises = data == null ? new JsonArray() : data.isJsonArray() ? data.getAsJsonArray() : new JsonArray();
        if (data != null && data.isJsonObject()) advertises.add(data);
        for (JsonElement element : advertises) {
            JsonObject advertise = element.getAsJsonObject();
            advertise.addProperty("isActiveRewarding", rewarding(advertise));
            advertise.addProperty("isRewardedWithUser", call.user != null
                    && rewardOf(call.store(), call.user.get("id").getAsLong(), Store.id(advertise)) != null);
        }
        return reply;
    }

    private static boolean rewarding(JsonObject advertise) {
        return Store.number(advertise, "reward") > 0 && Store.number(advertise, "numberReward") > 0;
    }

    private static JsonObject rewardOf(Store store, long userId, long advertiseId) {
        for (JsonObject reward : store.records("reward")) {
            if (Store.number(reward, "userId") == userId && Store.number(reward, "advertiseId") == advertiseId) return reward;
        }
        return null;
    }

    /** The user's latest subscription, made active if its payment has been paid; or null. */
    private static JsonObject subscription(Store store, long userId) {
        AdsActions.settlePayments(store, "rewarder");
        JsonObject latest = null;
        for (JsonObject rewarder : store.records("rewarder")) {
            if (Store.number(rewarder, "userId") == userId && (latest == null || Store.id(rewarder) > Store.id(latest))) latest = rewarder;
        }
        return latest;
    }

    private static long daysLeft(JsonObject rewarder) {
        JsonObject subscription = rewarder.getAsJsonObject("subscription");
        return subscription == null ? 0 : Store.number(subscription, "remainingTime");
    }

    /** The duration in milliseconds of the advertisement's first video (its file's duration), or 0. */
    private static long duration(JsonObject advertise) {
        for (JsonElement file : files(advertise)) {
            if (Store.number(file.getAsJsonObject(), "fileType") == 1) return Math.max(0, Store.number(file.getAsJsonObject(), "duration"));
        }
        return 0;
    }

    private static JsonArray files(JsonObject advertise) {
        return advertise.has("files") && advertise.get("files").isJsonArray() ? advertise.getAsJsonArray("files") : new JsonArray();
    }

    /**
     * The form's files as the advertisement keeps them, in the form's order (images, then videos):
     * a file takes the next uploaded part (filesData_N_data, numbered over the files sent with
     * their bytes) and a new id; a video sent without its bytes is the advertisement's own at that
     * place among its videos.
     */
    private static JsonObject withFiles(JsonObject form, JsonObject advertise) {
        JsonObject body = form.deepCopy();
        List<JsonElement> ownVideos = new ArrayList<>();
        long nextId = 1;
        for (JsonElement file : advertise == null ? new JsonArray() : files(advertise)) {
            if (Store.number(file.getAsJsonObject(), "fileType") == 1) ownVideos.add(file);
            nextId = Math.max(nextId, Store.id(file.getAsJsonObject()) + 1);
        }
        JsonArray kept = new JsonArray();
        JsonArray sent = body.has("files") && body.get("files").isJsonArray() ? body.getAsJsonArray("files") : new JsonArray();
        int part = 0, video = 0;
        for (JsonElement element : sent) {
            long type = Math.max(0, Store.number(element.getAsJsonObject(), "fileType"));
            JsonElement path = body.remove("filesData_" + part + "_data");
            if (path != null) {
                part++;
                JsonObject file = new JsonObject();
                file.addProperty("id", nextId++);
                file.addProperty("fileType", type);
                file.add("path", path);
                file.addProperty("lastModified", System.currentTimeMillis());
                kept.add(file);
            } else if (type == 1 && video < ownVideos.size()) {
                kept.add(ownVideos.get(video));
            }
            if (type == 1) video++;
        }
        body.add("files", kept);
        return body;
    }

    private static JsonObject refusal(int code, String message, JsonObject data) {
        JsonObject reply = error(message);
        reply.addProperty("code", code);
        if (data != null) reply.add("data", data);
        return reply;
    }
}
