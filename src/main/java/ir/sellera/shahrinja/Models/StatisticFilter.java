package ir.sellera.shahrinja.Models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks for the counts behind a panel screen's tabs: type 1 for payments, 2 for withdraws.
 */
public class StatisticFilter {
    private int type;

    public StatisticFilter(int type) {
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
