package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;

/**
 * A server reply object, e.g. {"status":true,"message":"...","data":[...],"paginate":{...}}.
 * get(key) gives null for an absent key and JsonNullValue for a JSON null.
 */
public class JsonResponse extends JsonValue {

    public JsonResponse(JSONObject json) {
        this(JsonParser.parseString(json.toString()).getAsJsonObject());
    }

    public JsonResponse(JsonObject object) {
        this.element = object;
    }

    public final JsonValue get(String key) {
        JsonObject object = element.getAsJsonObject();
        return object.has(key) ? JsonValue.of(object.get(key)) : null;
    }

    public final JsonValue getField(String key) {
        return get(key);
    }

    public final boolean has(String key) {
        return element.getAsJsonObject().has(key);
    }
}
