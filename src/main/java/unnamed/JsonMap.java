package unnamed;

import com.google.gson.JsonObject;

/** A server reply object under the name ProductDetailsCallbacks gives it; see JsonResponse. */
public class JsonMap extends JsonResponse {
    public JsonMap(JsonObject object) {
        super(object);
    }
}
