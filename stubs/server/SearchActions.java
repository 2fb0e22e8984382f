package server;

import static server.StandInServer.CLIENT;
import static server.StandInServer.error;
import static server.StandInServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer.Call;

/**
 * The search over every kind of item (SearchActivity), the items of the map (MapItemsActivity) and
 * the address of a point (LocationSelectActivity).
 */
final class SearchActions implements StandInServer.Actions {
    /** The resources of SearchItem's types 1 to 8 (type 0 is all of them). */
    private static final List<String> TYPES = List.of("booth", "product", "user", "clinic", "expert", "work", "ads", "advertise");
    /** The map's types (ListUtils.MAP_TYPES): booths, clinics, ads. */
    private static final List<String> MAP_TYPES = List.of("booth", "clinic", "ads");
    /** The resources whose public lists show only the active records (status 2). */
    private static final List<String> ACTIVE_ONLY = List.of("booth", "clinic", "expert", "work", "ads", "advertise");

    @Override
    public void register(StandInServer server) {
        server.on(CLIENT + "search/index", this::search);
        server.on(CLIENT + "search/map", this::map);
        server.on(CLIENT + "location/address", this::address);
    }

    /** The items of the filter's type (0: all types) whose title holds textSearch, as SearchItems. */
    private JsonObject search(Call call) {
        int type = (int) Store.number(call.body, "type");
        List<String> resources = type > 0 && type <= TYPES.size() ? List.of(TYPES.get(type - 1)) : TYPES;
        return Store.page(items(call, resources, false), call.body);
    }

    /** The items of the map's type that have a place, as SearchItems. */
    private JsonObject map(Call call) {
        int type = (int) Math.max(0, Store.number(call.body, "type"));
        return Store.page(items(call, List.of(MAP_TYPES.get(Math.min(type, MAP_TYPES.size() - 1))), true), call.body);
    }

    /**
     * The records of the resources that match the filter's city, booth and sub-category (a record
     * without the field is not filtered by it; with a booth, only what belongs to one) and whose
     * title (a user's name) holds textSearch; of ACTIVE_ONLY, the active ones, as their lists.
     */
    private static List<JsonObject> items(Call call, List<String> resources, boolean placed) {
        Store store = call.store();
        JsonObject filter = new JsonObject();
        for (String key : List.of("cityId", "boothId", "generalSubCategoryId")) {
            if (call.body.has(key)) filter.add(key, call.body.get(key));
        }
        long boothId = Store.number(call.body, "boothId");
        String text = Store.string(call.body, "textSearch").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (String resource : resources) {
            for (JsonObject record : store.records(resource)) {
                String title = Store.string(record, resource.equals("user") ? "name" : "title");
                if (!title.toLowerCase().contains(text) || !store.matches(record, filter)) continue;
                if (boothId > 0 && store.value(record, "boothId") == null) continue;
                if (placed && !record.has("location")) continue;
                if (ACTIVE_ONLY.contains(resource) && Store.number(record, "status") != 2) continue;
                found.add(item(resource, record));
            }
        }
        return found;
    }

    /** A record as the app's SearchItem: its type, id, title, description, image and place. */
    private static JsonObject item(String resource, JsonObject record) {
        JsonObject item = new JsonObject();
        item.addProperty("id", Store.id(record));
        item.addProperty("type", TYPES.indexOf(resource) + 1);
        item.addProperty("title", Store.string(record, resource.equals("user") ? "name" : "title"));
        item.addProperty("description", Store.string(record, resource.equals("booth") ? "subTitle" : "description"));
        item.addProperty("image", Store.string(record, resource.equals("booth") ? "logo" : resource.equals("user") ? "avatar" : "image"));
        item.addProperty("imageLastModified", Math.max(0, Store.number(record, "imageLastModified")));
        if (record.has("location")) item.add("location", record.get("location"));
        return item;
    }
    /**
     * The Location of a point (latitude, longitude): the province and city of the nearest seeded
     * city, and the address "province - city" (as the picker writes a city's).
     */
    private JsonObject address(Call call) {
        JsonElement latitude = call.body.get("latitude"), longitude = call.body.get("longitude");
        if (!Store.isNumber(latitude) || !Store.isNumber(longitude)) return error("موقعیت نامعتبر است");
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject city : call.store().records("city")) {
            JsonObject place = city.getAsJsonObject("location");
            double distance = Math.hypot(place.get("latitude").getAsDouble() - latitude.getAsDouble(),
                    (place.get("longitude").getAsDouble() - longitude.getAsDouble()) * Math.cos(Math.toRadians(latitude.getAsDouble())));
            if (distance < best) {
                best = distance;
                nearest = city;
            }
        }
        if (nearest == null) return error("آدرسی برای این موقعیت یافت نشد");
        JsonObject location = new JsonObject();
        location.addProperty("state", Store.string(nearest, "state"));
        location.addProperty("city", Store.string(nearest, "city"));
        location.addProperty("address", Store.string(nearest, "state") + " - " + Store.string(nearest, "city"));
        return ok(location);
    }
}
