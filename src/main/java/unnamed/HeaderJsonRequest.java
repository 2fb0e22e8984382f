/*
 * Volley JSON object request sent with method 1, which is POST. Its headers come from an
 * ApiRequester for the stored Context whenever Volley asks for them.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public class HeaderJsonRequest extends JsonObjectRequest {
    public final Context context;
    public final ApiRequester headerProvider;

    public HeaderJsonRequest(ApiRequester apiRequester, String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, Context context) {
        super(1, url, body, listener, errorListener);
        this.headerProvider = apiRequester;
        this.context = context;
    }

    @Override
    public final Map getHeaders() {
        return this.headerProvider.authHeaders(this.context);
    }
}
