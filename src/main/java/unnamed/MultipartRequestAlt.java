package unnamed;

import android.content.Context;

import com.android.volley.Response;

import ir.sellera.shahrinja.Models.DataPart;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A multipart/form-data POST of the given text fields and files (e.g. a model's toMapString and
 * toMapDataPart), with the requester's boundary and auth headers. A null map sends no parts of
 * that kind.
 */
public class MultipartRequestAlt extends MultipartRequest {
    public final Map<String, String> fields;
    public final Map<String, DataPart> files;

    public MultipartRequestAlt(ApiRequester apiRequester, String url,
                               Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, Context context,
                               Map<String, String> formFields, Map<String, DataPart> multipartFiles) {
        super(apiRequester, url, null, listener, errorListener, context);
        this.fields = formFields;
        this.files = multipartFiles;
    }

    @Override
    public Map<String, String> formFields() {
        return this.fields != null ? this.fields : new LinkedHashMap<>();
    }

    @Override
    public Map<String, DataPart> fileParts() {
        return this.files != null ? this.files : new LinkedHashMap<>();
    }
}
