package unnamed;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A model the app sends to the server. toMapString gives the form fields of a multipart request;
 * toJSONObject gives the JSON body. A model without its own JSON body sends its form fields as
 * one, and a model without form fields (toMapString returns null) sends an empty object. Models
 * travel between screens as Serializable Intent extras.
 */
public interface ApiModel extends Serializable {

    Map<String, String> toMapString();

    default JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        Map<String, String> fields = toMapString();
        if (fields != null) {
            for (Map.Entry<String, String> entry : fields.entrySet()) {
                try {
                    object.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    // a null key is left out
                }
            }
        }
        return object;
    }
}
