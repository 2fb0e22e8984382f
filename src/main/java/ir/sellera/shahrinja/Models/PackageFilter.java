package ir.sellera.shahrinja.Models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks for the packages (plans) of one service type, such as 5 experts, 6 works, 7 ads,
 * 8 advertises or 9 special advertises. The no-arg constructor uses -1 for every type.
 */
public class PackageFilter {
    private int type;

    public PackageFilter() {
        this.type = -1;
    }

    public PackageFilter(int type) {
        this.type = type;
    }

    /**
     * Request body: type.
     */
    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("type", type);
        } catch (JSONException e) {
            // a failed put leaves the key out
        }
        return object;
    }
}
