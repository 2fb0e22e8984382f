package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** Something that posts a JSON body to a URL and reports the reply (see ApiRequester.post). */
public interface ApiCallable {
    void sendRequest(Context context, String url, JSONObject json, SuccessCallback onSuccess, ErrorCallback onError);
}
