package server;

import static server.StandInServer.CLIENT;
import static server.StandInServer.error;
import static server.StandInServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import server.StandInServer.Call;

/**
 * Comments on products: records {type, itemId, boothId, userId, score, description, registerDate},
 * type the product's booth type. A product's comments (CommentsFilter: itemId, type) and a booth's
 * (boothId, type) come from the generic index, each with its writer and the item it is about
 * ({id, name}); a signed-in user writes one with a score and a text.
 */
final class CommentActions implements StandInServer.Actions {
    @Override
    public void register(StandInServer server) {
        server.on(CLIENT + "comment/index", this::index);
        server.on(CLIENT + "comment/store", this::store);
    }

    private JsonObject index(Call call) {
        Store store = call.store();
        JsonObject reply = store.index(call);
        for (JsonElement comment : reply.getAsJsonArray("data")) {
            JsonObject product = store.find("product", Store.number(comment.getAsJsonObject(), "itemId"));
            JsonObject item = new JsonObject();
            item.add("id", comment.getAsJsonObject().get("itemId"));
            item.addProperty("name", product == null ? "" : Store.string(product, "title"));
            comment.getAsJsonObject().add("item", item);
        }
        return reply;
    }

    /**
     * The body (type, item_id, score, description) as the user's comment on that product; the
     * text is needed and the score is 1 to 5.
     */
    private JsonObject store(Call call) {
        long userId = call.userId();
        Store store = call.store();
        JsonObject product = store.find("product", Store.number(call.body, "item_id"));
        if (product == null) return error("موردی یافت نشد");
        String description = Store.string(call.body, "description").trim();
        if (description.isEmpty()) return error("متن نظر را بنویسید");
        long score = Store.number(call.body, "score");
        if (score < 1 || score > 5) return error("امتیاز باید از ۱ تا ۵ باشد");
        JsonObject comment = new JsonObject();
        comment.addProperty("type", Math.max(0, Store.number(call.body, "type")));
        comment.addProperty("itemId", Store.id(product));
        comment.add("boothId", product.get("boothId"));
        comment.addProperty("userId", userId);
        comment.addProperty("score", score);
        comment.addProperty("description", description);
        comment.addProperty("registerDate", AdsActions.today());
        JsonObject reply = ok(store.expand("comment", store.insert("comment", comment)));
        reply.addProperty("message", "نظر شما ثبت شد");
        return reply;
    }
}
