package server;

import static server.StandInServer.CLIENT;
import static server.StandInServer.error;
import static server.StandInServer.ok;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.StandInServer.Call;

/**
 * The signed-in user's favourites (FavoritesActivity, the favourite icons): records {userId, type,
 * itemId, registerDate}, type the FavoriteType code. The reply's item is {id, type}, type being a
 * product's booth type, which tells the app which product screen opens it.
 */
final class FavoriteActions implements StandInServer.Actions {
    /** The resource of each FavoriteType code: product, booth, ads, clinic, expert, work, advertise. */
    private static final List<String> RESOURCES = List.of("product", "booth", "ads", "clinic", "expert", "work", "advertise");

    @Override
    public void register(StandInServer server) {
        server.on(CLIENT + "favorite/index", this::index);
        server.on(CLIENT + "favorite/store", this::store);
        server.on(CLIENT + "favorite/destroy", this::destroy);
    }

    /** The user's favourite of that type and item, or null. */
    static JsonObject find(Store store, long userId, long type, long itemId) {
        for (JsonObject favorite : store.records("favorite")) {
            if (Store.number(favorite, "userId") == userId && Store.number(favorite, "type") == type
                    && Store.number(favorite, "itemId") == itemId) return favorite;
        }
        return null;
    }

    /** The user's favourites of every kind, newest first, a page at a time. */
    private JsonObject index(Call call) {
        long userId = call.userId();
        Store store = call.store();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject favorite : store.records("favorite")) {
            if (Store.number(favorite, "userId") == userId) found.add(favorite);
        }
        found.sort(Comparator.comparingLong(Store::id).reversed());
        List<JsonObject> sent = new ArrayList<>();
        for (JsonObject favorite : found) {
            JsonObject copy = favorite.deepCopy();
            JsonObject item = new JsonObject();
            item.add("id", favorite.get("itemId"));
            JsonObject product = Store.number(favorite, "type") == 0 ? store.find("product", Store.number(favorite, "itemId")) : null;
            JsonObject booth = product == null ? null : store.find("booth", Store.number(product, "boothId"));
            item.addProperty("type", booth == null ? 0 : Store.number(booth, "type"));
            copy.add("item", item);
            sent.add(copy);
        }
        return Store.page(sent, call.body);
    }

    /** Adds the item (body: item_id, type) to the user's favourites; it must exist and not be one yet. */
    private JsonObject store(Call call) {
        long userId = call.userId();
        Store store = call.store();
        long type = Store.number(call.body, "type"), itemId = Store.number(call.body, "item_id");
        if (type < 0 || type >= RESOURCES.size() || store.find(RESOURCES.get((int) type), itemId) == null) {
            return error("موردی یافت نشد");
        }
        if (find(store, userId, type, itemId) != null) return error("این مورد در علاقه‌مندی‌های شما هست");
        JsonObject favorite = new JsonObject();
        favorite.addProperty("userId", userId);
        favorite.addProperty("type", type);
        favorite.addProperty("itemId", itemId);
        favorite.addProperty("registerDate", AdsActions.today());
        store.insert("favorite", favorite);
        JsonObject reply = ok(null);
        reply.addProperty("message", "به علاقه‌مندی‌ها اضافه شد");
        return reply;
    }

    /** Removes the user's favourite of the body's id, or else of its item_id and type. */
    private JsonObject destroy(Call call) {
        long userId = call.userId();
        Store store = call.store();
        JsonObject favorite = store.find("favorite", Store.number(call.body, "id"));
        if (favorite == null || Store.number(favorite, "userId") != userId) {
            favorite = find(store, userId, Store.number(call.body, "type"), Store.number(call.body, "item_id"));
        }
        if (favorite == null) return error("موردی یافت نشد");
        store.records("favorite").remove(favorite);
        JsonObject reply = ok(null);
        reply.addProperty("message", "از علاقه‌مندی‌ها حذف شد");
        return reply;
    }
}
