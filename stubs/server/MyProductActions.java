package server;

import static server.StandInServer.CLIENT;
import static server.StandInServer.error;
import static server.StandInServer.ok;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer.Call;

/**
 * My real estate listings (myProduct/…): the products an agent registered himself (their own
 * userId, not their booth's) at one of the real estate agency booths (booth type 2), so they show
 * in the public real estate listings with that booth. A listing needs a title, an agency booth, a
 * category and its place on the map (REQUIRED); its images are the uploaded ones
 * (BoothProductActions.withFiles), kept when an edit sends none.
 */
final class MyProductActions implements StandInServer.Actions {
    private static final int REAL_ESTATE = 2;
    private static final String[][] REQUIRED = {
            {"title", "عنوان ملک را وارد کنید"},
            {"booth_id", "مشاور املاک را انتخاب کنید"},
            {"sub_category_id", "دسته ملک را انتخاب کنید"},
            {"latitude", "موقعیت ملک را روی نقشه انتخاب کنید"}};

    @Override
    public void register(StandInServer server) {
        server.on(CLIENT + "myProduct/index", this::index);
        server.on(CLIENT + "myProduct/show", this::show);
        server.on(CLIENT + "myProduct/store", this::store);
        server.on(CLIENT + "myProduct/update", this::update);
        server.on(CLIENT + "myProduct/destroy", this::destroy);
    }

    /** My listings by the filter (textSearch, page), newest first. */
    private JsonObject index(Call call) {
        List<JsonObject> listings = new ArrayList<>();
        for (JsonObject product : call.store().records("product")) {
            if (Store.number(product, "userId") == call.userId()) listings.add(product);
        }
        return call.store().index(call, listings);
    }

    /** My listing with its booth's categories, of which the editor offers the category. */
    private JsonObject show(Call call) {
        JsonObject listing = mine(call);
        if (listing == null) return error("ملک یافت نشد");
        JsonObject reply = call.store().expand("product", listing);
        if (reply.has("booth")) BoothActions.withExtras(call, reply.getAsJsonObject("booth"));
        return ok(reply);
    }

    private JsonObject store(Call call) {
        String refused = refused(call);
        if (refused != null) return error(refused);
        JsonObject body = BoothProductActions.withFiles(call.body, null);
        body.addProperty("registerDate", AdsActions.today());
        body.addProperty("views", 0);
        body.addProperty("isSpecial", false);
        return message(call.store().store(withBody(call, body)), "ملک ثبت شد");
    }

    private JsonObject update(Call call) {
        JsonObject listing = mine(call);
        if (listing == null) return error("ملک یافت نشد");
        String refused = refused(call);
        if (refused != null) return error(refused);
        return message(call.store().update(withBody(call, BoothProductActions.withFiles(call.body, listing))), "تغییرات ملک ثبت شد");
    }

    private JsonObject destroy(Call call) {
        JsonObject listing = mine(call);
        if (listing == null) return error("ملک یافت نشد");
        call.store().records("product").remove(listing);
        return message(ok(null), "ملک حذف شد");
    }

    /** The user's own listing of the body's id, or null. */
    private static JsonObject mine(Call call) {
        JsonObject product = call.store().find("product", Store.number(call.body, "id"));
        return product != null && Store.number(product, "userId") == call.userId() ? product : null;
    }

    /** Why the form cannot be saved: a required field left empty, or a booth that is not an agency. */
    private static String refused(Call call) {
        String missing = BoothProductActions.missing(call.body, REQUIRED);
        if (missing != null) return missing;
        JsonObject booth = call.store().find("booth", Store.number(call.body, "booth_id"));
        return booth == null || Store.number(booth, "type") != REAL_ESTATE ? REQUIRED[1][1] : null;
    }

    private static Call withBody(Call call, JsonObject body) {
        return new Call(call.server, call.api, call.resource, call.action, call.mine, body, call.user);
    }

    private static JsonObject message(JsonObject reply, String message) {
        if (reply.get("status").getAsBoolean()) reply.addProperty("message", message);
        return reply;
    }
}
