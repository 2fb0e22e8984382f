package server;

import static server.StandInServer.CLIENT;
import static server.StandInServer.error;
import static server.StandInServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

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
        comment.addProperty("registerDate", today());
        JsonObject reply = ok(store.expand("comment", store.insert("comment", comment)));
        reply.addProperty("message", "نظر شما ثبت شد");
        return reply;
    }

    /** Today in the Persian calendar, as the records keep their dates (1403/02/10). */
    static String today() {
        LocalDate date = LocalDate.now();
        int[] monthStarts = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        long gy = date.getYear(), gm = date.getMonthValue(), gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400
                + date.getDayOfMonth() + monthStarts[(int) gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        long jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        long jd = days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30;
        return String.format("%d/%02d/%02d", jy, jm, jd);
    }
}
