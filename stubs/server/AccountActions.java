package server;

import static server.StandInServer.BOOTH;
import static server.StandInServer.CLIENT;
import static server.StandInServer.error;
import static server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import server.StandInServer.Call;

/**
 * The user's account: sign-in by mobile number and SMS code (the code is not sent: it is printed
 * to the server's log), sign-out, the signed-in user and its editing, a user's public profile,
 * the user's documents and the referral code.
 */
final class AccountActions implements StandInServer.Actions {
    /** The text before the code, as the app's SMS reading expects it (VerifySmsCodeCallback). */
    private static final String SMS_TEXT = "کد تایید شما ";

    /** The code last sent to each mobile number, until it is used. */
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();

    @Override
    public void register(StandInServer server) {
        server.on(CLIENT + "user/login", this::login);
        server.on(CLIENT + "user/resend", this::login);
        server.on(CLIENT + "user/verify", this::verify);
        server.on(CLIENT + "user/logout", this::logout);
        server.on(CLIENT + "user/show", this::show);
        server.on(CLIENT + "user/update", this::update);
        server.on(BOOTH + "user/update", this::update);
        server.on(CLIENT + "user/displayProfile", this::displayProfile);
        server.on(CLIENT + "myDocument/index", this::documents);
        server.on(CLIENT + "myDocument/store", this::storeDocument);
        server.on(CLIENT + "myDocument/destroy", this::destroyDocument);
        server.on(CLIENT + "referral/show", this::referral);
        server.on(CLIENT + "referral/store", this::storeReferral);
    }

    /**
     * Sends a new 4-digit code to the mobile number (login and resend alike); a blocked user
     * (status 0) is refused.
     */
    private JsonObject login(Call call) {
        String mobile = Store.string(call.body, "mobile");
        if (!mobile.matches("09\\d{9}")) return error("شماره موبایل معتبر نیست");
        JsonObject user = byMobile(call.store(), mobile);
        if (user != null && Store.number(user, "status") == 0) return error("حساب کاربری شما مسدود شده است");
        String code = String.valueOf(1000 + random.nextInt(9000));
        codes.put(mobile, code);
        call.server.log("SMS to " + mobile + ": " + SMS_TEXT + code);
        JsonObject reply = ok(null);
        reply.addProperty("message", "کد تایید به شماره " + mobile + " ارسال شد");
        return reply;
    }

    /**
     * Checks the code sent to the mobile number; a new number becomes a new user. The reply holds
     * the user with its session token.
     */
    private JsonObject verify(Call call) {
        Store store = call.store();
        String mobile = Store.string(call.body, "mobile");
        String code = Store.string(call.body, "smsCode");
        if (code.isEmpty() || !code.equals(codes.get(mobile))) return error("کد تایید اشتباه است");
        codes.remove(mobile);
        JsonObject user = byMobile(store, mobile);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("name", "");
            user.addProperty("mobile", mobile);
            user.addProperty("type", 2);
            user.addProperty("status", 1);
            user.addProperty("activeChat", 0);
            user.addProperty("displayMobile", 0);
            user.addProperty("walletBalance", 0);
            user.addProperty("registerDate", AdsActions.today());
            store.insert("user", user);
        }
        if (Store.string(user, "token").isEmpty()) user.addProperty("token", "token-" + UUID.randomUUID());
        if (call.body.has("firebaseToken")) user.add("firebaseToken", call.body.get("firebaseToken"));
        JsonObject signedIn = store.expand("user", user);
        signedIn.add("token", user.get("token"));
        JsonObject reply = ok(null);
        reply.addProperty("message", "خوش آمدید");
        reply.add("user", signedIn);
        return reply;
    }

    /** Ends the session: the token no longer names the user. */
    private JsonObject logout(Call call) {
        call.userId();
        call.user.remove("token");
        JsonObject reply = ok(null);
        reply.addProperty("message", "از حساب کاربری خارج شدید");
        return reply;
    }

    /** The signed-in user with its booths, under both names its readers use (data, user). */
    private JsonObject show(Call call) {
        call.userId();
        return withUser(ok(null), call.store(), call.user);
    }

    /**
     * Saves the form fields into the signed-in user (a photo becomes its avatar), not its wallet
     * balance or status (AdsActions.KEPT); a name left empty is refused.
     */
    private JsonObject update(Call call) {
        long me = call.userId();
        if (call.body.has("name") && Store.string(call.body, "name").isBlank()) return error("نام و نام خانوادگی را وارد کنید");
        JsonObject fields = call.body.deepCopy();
        AdsActions.KEPT.forEach(fields::remove);
        if (fields.has("image")) {
            fields.add("avatar", fields.remove("image"));
            fields.addProperty("avatarLastModified", System.currentTimeMillis());
        }
        fields.addProperty("id", me);
        call.store().update(new Call(call.server, "client", "user", "update", false, fields, call.user));
        JsonObject reply = withUser(ok(null), call.store(), call.user);
        reply.addProperty("message", "اطلاعات با موفقیت ذخیره شد");
        return reply;
    }

    /** A user's public profile, by id. */
    private JsonObject displayProfile(Call call) {
        JsonObject user = call.store().find("user", Math.max(0, Store.number(call.body, "id")));
        return user == null ? error("کاربر یافت نشد") : ok(call.store().expand("user", user));
    }

    /** My documents; those of no booth (boothId 0) when the filter asks for booth 0. */
    private JsonObject documents(Call call) {
        boolean ownOnly = Store.number(call.body, "boothId") == 0;
        return call.store().index(call, call.store().scope(call).stream()
                .filter(document -> !ownOnly || Store.number(document, "boothId") <= 0).toList());
    }

    /**
     * A new document of the signed-in user, in review (status 0): its type and at least one image
     * are needed. Each uploaded part (filesData_N_data) becomes one of its files.
     */
    private JsonObject storeDocument(Call call) {
        long me = call.userId();
        JsonObject body = call.body;
        if (Store.number(body, "general_sub_category_id") <= 0) return error("نوع مدرک را انتخاب کنید");
        JsonArray files = new JsonArray();
        JsonArray sent = body.has("files") && body.get("files").isJsonArray() ? body.getAsJsonArray("files") : new JsonArray();
        for (int i = 0; body.has("filesData_" + i + "_data"); i++) {
            JsonObject file = new JsonObject();
            file.addProperty("id", i + 1);
            file.add("path", body.get("filesData_" + i + "_data"));
            file.addProperty("fileType", i < sent.size() ? Store.number(sent.get(i).getAsJsonObject(), "fileType") : 0);
            file.addProperty("lastModified", System.currentTimeMillis());
            files.add(file);
        }
        if (files.isEmpty()) return error("تصویر مدرک را انتخاب کنید");
        JsonObject document = new JsonObject();
        document.addProperty("userId", me);
        document.addProperty("boothId", Math.max(0, Store.number(body, "boothId")));
        document.addProperty("generalSubCategoryId", Store.number(body, "general_sub_category_id"));
        document.addProperty("description", Store.string(body, "description"));
        document.add("files", files);
        document.addProperty("status", 0);
        document.addProperty("registerDate", AdsActions.today());
        JsonObject reply = ok(call.store().expand("document", call.store().insert("document", document)));
        reply.addProperty("message", "مدرک ثبت شد و پس از بررسی تائید می‌شود");
        return reply;
    }

    /** Deletes one of my documents (its id may come as text); an accepted one stays. */
    private JsonObject destroyDocument(Call call) {
        JsonElement id = call.body.get("id");
        if (id != null && id.isJsonPrimitive() && id.getAsString().matches("\\d+")) call.body.addProperty("id", id.getAsLong());
        for (JsonObject document : call.store().scope(call)) {
            if (Store.id(document) == Store.number(call.body, "id") && Store.number(document, "status") == 2) {
                return error("مدرک تائید شده را نمی توانید حذف کنید.");
            }
        }
        JsonObject reply = call.store().destroy(call);
        if (reply.get("status").getAsBoolean()) reply.addProperty("message", "مدرک حذف شد");
        return reply;
    }

    /** The signed-in user (its id is its code) and, in the message, how many joined with it. */
    private JsonObject referral(Call call) {
        long me = call.userId();
        long joined = call.store().records("user").stream().filter(user -> Store.number(user, "referralId") == me).count();
        JsonObject reply = ok(call.store().expand("user", call.user));
        reply.addProperty("message", joined + " نفر با کد معرف شما ثبت‌نام کرده‌اند");
        return reply;
    }

    /** Sets the signed-in user's referrer, once, to another user's code. */
    private JsonObject storeReferral(Call call) {
        long me = call.userId();
        long code = Store.number(call.body, "referralId");
        if (Store.number(call.user, "referralId") > 0) return error("کد معرف شما قبلا ثبت شده است");
        if (code <= 0) return error("کد معرف را وارد کنید");
        if (code == me) return error("کد معرف نمی‌تواند کد خود شما باشد");
        if (call.store().find("user", code) == null) return error("کاربری با این کد معرف یافت نشد");
        call.user.addProperty("referralId", code);
        JsonObject reply = ok(null);
        reply.addProperty("message", "کد معرف ثبت شد");
        return reply;
    }

    private static JsonObject byMobile(Store store, String mobile) {
        for (JsonObject user : store.records("user")) {
            if (mobile.equals(Store.string(user, "mobile"))) return user;
        }
        return null;
    }

    /** The user with its booths added to the reply as data and as user. */
    private static JsonObject withUser(JsonObject reply, Store store, JsonObject user) {
        JsonObject shown = store.expand("user", user);
        JsonArray booths = new JsonArray();
        for (JsonObject booth : store.records("booth")) {
            if (Store.number(booth, "userId") == Store.id(user)) booths.add(store.expand("booth", booth));
        }
        shown.add("booths", booths);
        reply.add("data", shown);
        reply.add("user", shown);
        return reply;
    }
}
