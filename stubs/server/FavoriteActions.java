package server;

import static server.StandInServer.CLIENT;
import static server.StandInServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.StandInServer.Call;

/**
 * The signed-in user's favourites (FavoriteHelper, FavoritesActivity): each a record of resource
 * favorite {userId, itemId, type (FavoriteType's ordinal), registerDate}, sent with its item
 * {id, type} as the Favorite model reads it.
 */
final class FavoriteActions implements StandInServer.Actions {
    @Override
    public void register(StandInServer server) {
        server.on(CLIENT + "favorite/store", this::store);
        server.on(CLIENT + "favorite/destroy", this::destroy);
        server.on(CLIENT + "favorite/index", this::index);
    }

    /** The user's favourite of that item, or null. */
    static JsonObject find(Store store, long userId, long itemId, long type) {
        for (JsonObject favorite : store.records("favorite")) {
            if (Store.number(favorite, "userId") == userId && Store.number(favorite, "itemId") == itemId
                    && Store.number(favorite, "type") == type) return favorite;
        }
        return null;
    }

    private JsonObject store(Call call) {
        long userId = call.userId(), itemId = Store.number(call.body, "item_id"), type = Store.number(call.body, "type");
        if (find(call.store(), userId, itemId, type) == null) {
            JsonObject favorite = new JsonObject();
            favorite.addProperty("userId", userId);
            favorite.addProperty("itemId", itemId);
            favorite.addProperty("type", type);
            favorite.addProperty("registerDate", AdsActions.today());
            call.store().insert("favorite", favorite);
        }
        JsonObject reply = ok(null);
        reply.addProperty("message", "به علاقه‌مندی‌ها اضافه شد");
        return reply;
    }

    private JsonObject destroy(Call call) {
        JsonObject favorite = find(call.store(), call.userId(), Store.number(call.body, "item_id"), Store.number(call.body, "type"));
        if (favorite != null) call.store().records("favorite").remove(favorite);
        JsonObject reply = ok(null);
        reply.addProperty("message", "از علاقه‌مندی‌ها حذف شد");
        return reply;
    }

    /** The user's favourites, newest first, a page at a time, each with its item. */
    private JsonObject index(Call call) {
        call.userId();
        JsonObject reply = call.store().index(new Call(call.server, call.api, call.resource, call.action, true, call.body, call.user));
        for (JsonElement element : reply.getAsJsonArray("data")) {
            JsonObject favorite = element.getAsJsonObject(), item = new JsonObject();
            item.add("id", favorite.get("itemId"));
            item.add("type", favorite.get("type"));
            favorite.add("item", item);
        }
        return reply;
    }
}
