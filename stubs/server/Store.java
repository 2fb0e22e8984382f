package server;

import static server.StandInServer.error;
import static server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import server.StandInServer.Call;
import server.StandInServer.Refusal;

/**
 * The records of every resource, each a JSON object with a numeric id, seeded from one file
 * ({"booth": [{...}, ...], ...}), and the generic verbs that work on all of them. Records keep
 * their links as ids (userId, cityId, boothId, generalSubCategoryId…); a reply embeds each linked
 * record under the model's field name (user, city, booth…; see fieldName).
 */
public final class Store {
    private static final Set<String> NOT_FILTERS = Set.of("page", "perPage", "textSearch", "sortBy");
    /** Payments, withdrawals, rewards and subscriptions: changed only by their own handlers (WalletActions, AdvertiseActions). */
    private static final Set<String> HANDLED = Set.of("payment", "withdraw", "reward", "rewarder");
    private static final List<String> TITLES = List.of("title", "name", "subTitle", "description");
    private static final Pattern SNAKE = Pattern.compile("[a-z]+(_[a-z]+)+");
    /** The Persian alphabet in its order; Unicode has پ چ ژ گ after the Arabic letters. */
    private static final String ALPHABET = "آاأإئبپتثجچحخدذرزژسشصضطظعغفقكکگلمنوؤهةيی";

    private final Map<String, List<JsonObject>> records = new HashMap<>();

    Store(JsonObject seed) {
        for (var resource : seed.entrySet()) {
            List<JsonObject> list = records(resource.getKey());
            resource.getValue().getAsJsonArray().forEach(record -> list.add(record.getAsJsonObject()));
        }
    }

    /** The live records of a resource; a resource without any starts empty. */
    public List<JsonObject> records(String resource) {
        return records.computeIfAbsent(resource, name -> new ArrayList<>());
    }

    public JsonObject find(String resource, long id) {
        for (JsonObject record : records.getOrDefault(resource, List.of())) {
            if (id(record) == id) return record;
        }
        return null;
    }

    /** Adds the record under the next id of its resource. */
    public JsonObject insert(String resource, JsonObject record) {
        record.addProperty("id", records(resource).stream().mapToLong(Store::id).max().orElse(0) + 1);
        records(resource).add(record);
        return record;
    }

    public JsonObject userByToken(String token) {
        for (JsonObject user : records("user")) {
            if (!token.isEmpty() && token.equals(string(user, "token"))) return user;
        }
        return null;
    }

    /**
     * A field of the record; a link id it lacks (cityId, userId…) is read from the first record it
     * links to that has it, so a product's city and owner are its booth's.
     */
    public JsonElement value(JsonObject record, String key) {
        if (record.has(key) || !key.endsWith("Id")) return record.get(key);
        for (var field : record.entrySet()) {
            JsonObject linked = linked(field.getKey(), field.getValue());
            if (linked != null && linked.has(key)) return linked.get(key);
        }
        return null;
    }

    /** The record a link field names (boothId: 3 is booth 3), or null. */
    private JsonObject linked(String key, JsonElement value) {
        if (!key.endsWith("Id") || key.length() < 3 || !isNumber(value)) return null;
        return find(key.substring(0, key.length() - 2), value.getAsLong());
    }

    /** A copy of the record to send, the records it links to embedded two levels deep; no token. */
    public JsonObject expand(String resource, JsonObject record) {
        return expand(resource, record, 2);
    }

    private JsonObject expand(String resource, JsonObject record, int depth) {
        JsonObject copy = record.deepCopy();
        copy.remove("token");
        if (depth == 0) return copy;
        for (var field : record.entrySet()) {
            JsonObject linked = linked(field.getKey(), field.getValue());
            if (linked == null) continue;
            String target = field.getKey().substring(0, field.getKey().length() - 2);
            copy.add(fieldName(resource, target), expand(target, linked, depth - 1));
        }
        return copy;
    }

    /** The model's field for a link: package is a Java keyword; booths and users name their city cityModel. */
    private static String fieldName(String resource, String target) {
        if (target.equals("package")) return "packageModel";
        if (target.equals("city") && (resource.equals("booth") || resource.equals("user"))) return "cityModel";
        return target;
    }

    /**
     * The records the call may reach: all, but on a my… path only the signed-in user's (userId,
     * directly or through a link; a user is its own, a message its sender's), and on the booth API
     * only the user's among those that link to a user (booths, and what links to a booth).
     */
    public List<JsonObject> scope(Call call) {
        if (!call.mine && !call.booth()) return records(call.resource);
        long me = call.userId();
        List<JsonObject> reachable = new ArrayList<>();
        for (JsonObject record : records(call.resource)) {
            JsonElement owner = call.resource.equals("user") ? record.get("id") : value(record, record.has("fromUserId") ? "fromUserId" : "userId");
            if (owner == null ? !call.mine : isNumber(owner) && owner.getAsLong() == me) reachable.add(record);
        }
        return reachable;
    }

    // ---- the generic verbs

    /**
     * The verb of the call's action. A write (store, update, destroy, disable) of a resource that
     * has its own handlers is refused; on a plain client path it works as on the my… path, on the
     * signed-in user's records; it sets no field that only a payment sets (AdsActions.KEPT).
     */
    public JsonObject generic(Call call) {
        boolean write = !List.of("index", "show").contains(call.action);
        if (write && HANDLED.contains(call.resource)) throw new Refusal(404);
        if (write) AdsActions.KEPT.forEach(call.body::remove);
        if (write && !call.mine && !call.booth()) call = new Call(call.server, call.api, call.resource, call.action, true, call.body, call.user);
        return switch (call.action) {
            case "index" -> index(call);
            case "show" -> show(call);
            case "store" -> store(call);
            case "update" -> update(call);
            case "destroy" -> destroy(call);
            case "disable" -> disable(call);
            default -> throw new Refusal(404);
        };
    }

    /**
     * The records that match the filter (matches) and whose titles hold textSearch, sorted by the
     * field sortBy names (the app sends "title") or newest first, one page of perPage of them.
     */
    public JsonObject index(Call call) {
        return index(call, scope(call));
    }

    /** The same over the given records (a handler's own selection of those the call may reach). */
    public JsonObject index(Call call, List<JsonObject> records) {
        JsonObject filter = call.body;
        String text = string(filter, "textSearch").toLowerCase(), sortBy = string(filter, "sortBy");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : records) {
            if (matches(record, filter) && TITLES.stream().anyMatch(key -> string(record, key).toLowerCase().contains(text))) {
                found.add(record);
            }
        }
        found.sort(sortBy.isEmpty() ? Comparator.comparingLong(Store::id).reversed()
                : (a, b) -> compare(a.get(sortBy), b.get(sortBy)));
        List<JsonObject> expanded = new ArrayList<>();
        for (JsonObject record : found) expanded.add(expand(call.resource, record));
        return page(expanded, filter);
    }

    /** One page (page, perPage of the body; 1 and 15 unset) of the records, with its paginate. */
    static JsonObject page(List<JsonObject> records, JsonObject body) {
        int perPage = number(body, "perPage") > 0 ? (int) number(body, "perPage") : 15;
        int page = (int) Math.max(1, number(body, "page"));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(records.size(), page * perPage); i++) data.add(records.get(i));
        JsonObject paginate = new JsonObject();
        paginate.addProperty("currentPage", page);
        paginate.addProperty("lastPage", Math.max(1, (records.size() + perPage - 1) / perPage));
        paginate.addProperty("perPage", perPage);
        paginate.addProperty("total", records.size());
        JsonObject reply = ok(data);
        reply.add("paginate", paginate);
        return reply;
    }

    /**
     * Each field the filter sets that the record has (directly or through a link) is equal; unset
     * are null, "", -1 and an id of 0. A list of ids the record has no field for holds its id.
     */
    public boolean matches(JsonObject record, JsonObject filter) {
        for (var field : filter.entrySet()) {
            String key = field.getKey();
            JsonElement wanted = field.getValue(), value = value(record, key);
            if (NOT_FILTERS.contains(key) || unset(key, wanted)) continue;
            if (value == null && wanted.isJsonArray()) {
                boolean listed = false;
                for (JsonElement id : wanted.getAsJsonArray()) listed |= same(id, record.get("id"));
                if (!listed) return false;
            } else if (value != null && !same(value, wanted)) {
                return false;
            }
        }
        return true;
    }

    public JsonObject show(Call call) {
        JsonObject record = byId(call);
        return record == null ? notFound() : ok(expand(call.resource, record));
    }

    /** Adds the body as a record under the next id; on a my… path and for a booth of the booth API, the user's. */
    public JsonObject store(Call call) {
        JsonObject record = written(call.body);
        if (call.mine || call.booth() && call.resource.equals("booth")) record.addProperty("userId", call.userId());
        JsonObject reply = ok(expand(call.resource, insert(call.resource, record)));
        reply.addProperty("message", "ثبت شد");
        return reply;
    }

    /** Merges the body into the record of its id. */
    public JsonObject update(Call call) {
        JsonObject record = byId(call);
        if (record == null) return notFound();
        written(call.body).entrySet().forEach(field -> record.add(field.getKey(), field.getValue()));
        return ok(expand(call.resource, record));
    }

    public JsonObject destroy(Call call) {
        JsonObject record = byId(call);
        if (record == null) return notFound();
        records(call.resource).remove(record);
        return ok(null);
    }

    /** Status 1, inactive (ListUtils: 0 in review, 1 inactive, 2 active). */
    public JsonObject disable(Call call) {
        JsonObject record = byId(call);
        if (record == null) return notFound();
        record.addProperty("status", 1);
        return ok(expand(call.resource, record));
    }

    /** The reachable record of the body's id, a number or its text (a model's form fields sent as JSON). */
    private JsonObject byId(Call call) {
        String id = string(call.body, "id");
        for (JsonObject record : scope(call)) {
            if (String.valueOf(id(record)).equals(id)) return record;
        }
        return null;
    }

    private static JsonObject notFound() {
        return error("موردی یافت نشد");
    }

    /**
     * A body's fields as the records keep them: snake_case keys camelCased (city_id: cityId),
     * latitude and longitude as one location {latitude, longitude}, without the id.
     */
    private static JsonObject written(JsonObject body) {
        JsonObject record = new JsonObject();
        for (var field : body.entrySet()) {
            String key = field.getKey();
            if (SNAKE.matcher(key).matches()) key = Pattern.compile("_([a-z])").matcher(key).replaceAll(m -> m.group(1).toUpperCase());
            record.add(key, field.getValue());
        }
        record.remove("id");
        if (record.has("latitude") && record.has("longitude")) {
            JsonObject location = new JsonObject();
            location.add("latitude", record.remove("latitude"));
            location.add("longitude", record.remove("longitude"));
            record.add("location", location);
        }
        return record;
    }

    // ---- values

    private static boolean unset(String key, JsonElement value) {
        if (value.isJsonArray()) return value.getAsJsonArray().isEmpty();
        if (!value.isJsonPrimitive()) return true;
        if (isNumber(value)) return value.getAsDouble() == -1 || value.getAsDouble() == 0 && (key.equals("id") || key.endsWith("Id"));
        return value.getAsString().isEmpty();
    }

    private static boolean same(JsonElement a, JsonElement b) {
        if (isNumber(a) && isNumber(b)) return a.getAsDouble() == b.getAsDouble();
        if (a.isJsonPrimitive() && b.isJsonPrimitive()) return a.getAsString().equals(b.getAsString());
        return a.equals(b);
    }

    private static int compare(JsonElement a, JsonElement b) {
        if (isNumber(a) && isNumber(b)) return Double.compare(a.getAsDouble(), b.getAsDouble());
        return sortKey(a).compareTo(sortKey(b));
    }

    /** The text of a value with each Persian letter put at its place in the alphabet. */
    private static String sortKey(JsonElement value) {
        StringBuilder key = new StringBuilder();
        for (char c : (value == null ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString()).toCharArray()) {
            int rank = ALPHABET.indexOf(c);
            key.append(rank < 0 ? c : (char) ('\u0621' + rank));
        }
        return key.toString();
    }

    static boolean isNumber(JsonElement value) {
        return value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber();
    }

    public static long id(JsonObject record) {
        return record.get("id").getAsLong();
    }

    /** A text or number field as text; "" when absent. */
    public static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : "";
    }

    /** A number field; -1 when absent or not a number. */
    public static long number(JsonObject object, String key) {
        return isNumber(object.get(key)) ? object.get(key).getAsLong() : -1;
    }
}
