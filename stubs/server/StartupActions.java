package server;

import static server.StandInServer.CLIENT;
import static server.StandInServer.array;
import static server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import server.StandInServer.Call;

/**
 * What the app asks for on its way in: the settings (MainActivity) and the special items of the
 * home screens.
 */
final class StartupActions implements StandInServer.Actions {
    /** The reply keys each specialItemType of GeneralFilter reads (the callers of setSpecialItemType). */
    private static final Map<Long, List<String>> SPECIAL_KEYS = Map.of(
            1L, List.of("specialBooths"),
            2L, List.of("specialExperts"),
            3L, List.of("specialWorks"),
            4L, List.of("specialClinics"),
            5L, List.of("specialAds"),
            7L, List.of("specialBooths", "specialProducts"));
    private static final Map<String, String> SPECIAL_RESOURCES = Map.of(
            "specialBooths", "booth", "specialProducts", "product", "specialAds", "ads",
            "specialClinics", "clinic", "specialExperts", "expert", "specialWorks", "work");

    @Override
    public void register(StandInServer server) {
        server.on(CLIENT + "setting/index", this::setting);
        server.on(CLIENT + "specialItem/index", this::specialItems);
    }

    /**
     * The Setting that MainActivityCallback reads: the seed's setting record with the lists the app
     * keeps in its tables (cities, states, groupings, general categories of generalCategoryType or
     * all with their sub-categories, banners, service tiles) and the signed-in user, or an empty
     * user (which the app stores as no one).
     */
    private JsonObject setting(Call call) {
        Store store = call.store();
        JsonObject data = store.records("setting").isEmpty() ? new JsonObject() : store.records("setting").get(0).deepCopy();
        data.remove("id");
        data.add("cities", array(store.records("city")));
        data.add("states", array(store.records("state")));
        data.add("groupings", array(store.records("grouping")));
        data.add("banners", array(store.records("banner")));
        data.add("serviceSettings", array(store.records("serviceSetting")));
        JsonArray categories = new JsonArray();
        long type = Store.number(call.body, "generalCategoryType");
        for (JsonObject category : store.records("generalCategory")) {
            if (type != -1 && Store.number(category, "type") != type) continue;
            JsonObject copy = category.deepCopy();
            JsonArray subCategories = new JsonArray();
            for (JsonObject subCategory : store.records("generalSubCategory")) {
                if (Store.number(subCategory, "generalCategoryId") == Store.id(category)) subCategories.add(subCategory);
            }
            copy.add("generalSubCategory", subCategories);
            categories.add(copy);
        }
        data.add("generalCategory", categories);
        data.add("user", call.user == null ? new JsonObject() : store.expand("user", call.user));
        return ok(data);
    }

    /**
     * The special records (specialBooth or isSpecial) of the filter's city (cityId; a product's is
     * its booth's) under the keys its specialItemType reads; all six keys for another type. A
     * product comes as its page has it (ProductActions.complete: a jewelry piece's price).
     */
    private JsonObject specialItems(Call call) {
        Store store = call.store();
        long cityId = Store.number(call.body, "cityId");
        JsonObject reply = ok(null);
        for (String key : SPECIAL_KEYS.getOrDefault(Store.number(call.body, "specialItemType"), List.copyOf(SPECIAL_RESOURCES.keySet()))) {
            String resource = SPECIAL_RESOURCES.get(key);
            JsonArray items = new JsonArray();
            for (JsonObject record : store.records(resource)) {
                boolean special = record.has("specialBooth") ? record.get("specialBooth").getAsBoolean()
                        : record.has("isSpecial") && record.get("isSpecial").getAsBoolean();
                var city = store.value(record, "cityId");
                if (special && (cityId <= 0 || city != null && city.getAsLong() == cityId)) items.add(ProductActions.complete(store, store.expand(resource, record)));
            }
            reply.add(key, items);
        }
        return reply;
    }
}
