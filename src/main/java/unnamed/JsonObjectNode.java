package unnamed;

import com.google.gson.JsonObject;

/** A server reply object under the name ApiResponseCallback gives it; see JsonResponse. */
public class JsonObjectNode extends JsonResponse {
    public JsonObjectNode(JsonObject object) {
        super(object);
    }
}
