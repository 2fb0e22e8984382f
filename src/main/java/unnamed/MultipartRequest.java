package unnamed;

import android.content.Context;

import com.android.volley.Response;

import ir.sellera.shahrinja.Models.DataPart;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A POST whose JSON fields go out as multipart/form-data text parts, one per top-level key, with
 * the requester's boundary and auth headers. A nested array or object is sent as its JSON text,
 * a JSON null as the text "null".
 */
public class MultipartRequest extends HeaderJsonRequest {
    public final JSONObject json;

    public MultipartRequest(ApiRequester apiRequester, String url, JSONObject json,
                            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, Context context) {
        super(apiRequester, url, json, listener, errorListener, context);
        this.json = json;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + this.headerProvider.boundary;
    }

    /** The form fields of this request: the JSON's keys in their own order. */
    public Map<String, String> formFields() {
        Map<String, String> fields = new LinkedHashMap<>();
        if (this.json != null) {
            Iterator<String> keys = this.json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                fields.put(key, String.valueOf(this.json.opt(key)));
            }
        }
        return fields;
    }

    /** The files of this request; a plain JSON request has none. */
    public Map<String, DataPart> fileParts() {
        return new LinkedHashMap<>();
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        try {
            this.headerProvider.writeFormFields(dos, formFields(), "UTF-8");
            this.headerProvider.writeFileParts(dos, fileParts());
            // The closing delimiter ends the body.
            dos.write(("--" + this.headerProvider.boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            return bos.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException("Could not build the multipart body", e);
        }
    }
}
