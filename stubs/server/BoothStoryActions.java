package server;

import static server.StandInServer.BOOTH;
import static server.StandInServer.error;

import com.google.gson.JsonObject;

import server.StandInServer.Call;

/**
 * The stories of the user's booths on the booth API. Listing and showing are the generic verbs'
 * and deleting is theirs with its message (they reach the stories of the user's booths only); a
 * story is stored with a title and at least one image (filesData_N_data, as the products' images),
 * and edited keeping its images when the form sends none. The public viewer reads them through
 * BoothActions.
 */
final class BoothStoryActions implements StandInServer.Actions {
    @Override
    public void register(StandInServer server) {
        server.on(BOOTH + "story/store", this::store);
        server.on(BOOTH + "story/update", this::update);
        server.on(BOOTH + "story/destroy", call -> message(call.store().destroy(call), "استوری حذف شد"));
    }

    private JsonObject store(Call call) {
        if (BoothProductActions.mine(call, Store.number(call.body, "booth_id")) == null) return error("غرفه یافت نشد");
        if (Store.string(call.body, "title").isBlank()) return error("عنوان استوری را وارد کنید");
        JsonObject body = BoothProductActions.withFiles(call.body, null);
        if (!body.has("files")) return error("تصویر استوری را انتخاب کنید");
        body.remove("image");
        body.remove("imageLastModified");
        body.addProperty("registerDate", AdsActions.today());
        body.addProperty("views", 0);
        return message(call.store().store(new Call(call.server, call.api, "story", "store", false, body, call.user)), "استوری ثبت شد");
    }

    private JsonObject update(Call call) {
        JsonObject story = call.store().find("story", Store.number(call.body, "id"));
        if (story == null || BoothProductActions.mine(call, Store.number(story, "boothId")) == null) return error("استوری یافت نشد");
        if (Store.string(call.body, "title").isBlank()) return error("عنوان استوری را وارد کنید");
        JsonObject body = BoothProductActions.withFiles(call.body, story);
        body.remove("booth_id");
        body.remove("image");
        body.remove("imageLastModified");
        return message(call.store().update(new Call(call.server, call.api, "story", "update", false, body, call.user)), "استوری ویرایش شد");
    }

    private static JsonObject message(JsonObject reply, String message) {
        if (reply.get("status").getAsBoolean()) reply.addProperty("message", message);
        return reply;
    }
}
