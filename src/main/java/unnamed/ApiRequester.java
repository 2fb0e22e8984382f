/*
 * Builds Volley JSON requests and funnels them all through addRequest, which sets the retry policy
 * and submits them to one static shared queue. Each successful JSONObject is wrapped in
 * JsonResponse before the SuccessCallback sees it. Failures go to handleError, which logs the user
 * out on HTTP 401 and otherwise shows a message and calls the ErrorCallback. The multipart helpers
 * write form fields and file parts separated by this instance's boundary, and the multipart format
 * needs the same boundary in the body and in the request's content type. Each send replaces the
 * request field with the newest request.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.DataPart;

import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;

import org.json.JSONObject;

public abstract class ApiRequester {
    /**
     * Unique per instance only to the millisecond of construction; every part written by
     * writeFormField and writeFileParts opens with "--" and this value.
     */
    public final String boundary = "apiclient-" + System.currentTimeMillis();
    /**
     * Holds only the most recent request sent through this instance; a later send overwrites it.
     */
    public JsonObjectRequest request;
    /**
     * sharedQueue, queueContext and queueBase are read and replaced together only inside the lock
     * in addRequest, so they describe the same queue.
     */
    private static RequestQueue sharedQueue;
    private static Context queueContext;
    private static String queueBase;


    /**
     * Builds a new map on each call, holding a single Bearer Authorization header taken from the
     * session user's token.
     */
    public final Map<String, String> authHeaders(Context context) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + MyApp.getSession(context).getUser().getToken());
        return headers;
    }


    /**
     * Unlike post, this uses a plain JsonObjectRequest, so no session headers are attached here.
     */
    public final void postJsonObject(Context context, String url, JSONObject jsonObject,
                               SuccessCallback onSuccess, ErrorCallback onError) {
        request = new JsonObjectRequest(
            Request.Method.POST,
            url,
            jsonObject,
            response -> onSuccess.onResponse(new JsonResponse(response)),
            error -> handleError(context, error,onError)
        );

        addRequest(context,request);
    }

    /**
     * Posts the JSON body with the session's auth headers (HeaderJsonRequest). A successful reply
     * is wrapped in JsonResponse before onSuccess sees it.
     */
    public final void post(Context context, String url, JSONObject json,
                           SuccessCallback onSuccess, ErrorCallback onError) {
        request = new HeaderJsonRequest(
            this,
            url,
            json,
            response -> onSuccess.onResponse(new JsonResponse(response)),
            error -> handleError(context, error, onError),
            context
        );

        addRequest(context, request);
    }

    /** The names callers give post: each sends the same JSON request. */
    public final void postJson(Context context, String url, JSONObject json,
                               SuccessCallback onSuccess, ErrorCallback onError) {
        post(context, url, json, onSuccess, onError);
    }

    public final void sendRequest(Context context, String url, JSONObject json,
                                  SuccessCallback onSuccess, ErrorCallback onError) {
        post(context, url, json, onSuccess, onError);
    }

    public final void request(Context context, String url, JSONObject json,
                              SuccessCallback onSuccess, ErrorCallback onError) {
        post(context, url, json, onSuccess, onError);
    }

    public final void load(Context context, String url, JSONObject json,
                           SuccessCallback onSuccess, ErrorCallback onError) {
        post(context, url, json, onSuccess, onError);
    }

    public final void sendJson(Context context, String url, JSONObject json,
                               SuccessCallback onSuccess, ErrorCallback onError) {
        post(context, url, json, onSuccess, onError);
    }

    public final void sendAppointment(Context context, String url, JSONObject json,
                                      SuccessCallback onSuccess, ErrorCallback onError) {
        post(context, url, json, onSuccess, onError);
    }

    /**
     * Sends the JSON through MultipartRequest, which is given this instance; replies and errors
     * take the same JsonResponse and handleError path as post.
     */
    public final void sendJsonWithFiles(Context context, String url, JSONObject json,
                                  SuccessCallback onSuccess, ErrorCallback onError) {
        request = new MultipartRequest(
            this,
            url,
            json,
            response -> onSuccess.onResponse(new JsonResponse(response)),
            error -> handleError(context, error,onError),
            context
        );

        addRequest(context,request);
    }

    /**
     * Form fields and files pass to MultipartRequestAlt along with this instance; the reply path
     * is the same as post.
     */
    public final void sendMultipart(Context context, String url, Map<String, String> formFields,
                              Map<String, DataPart> multipartFiles, SuccessCallback onSuccess, ErrorCallback onError) {
        request = new MultipartRequestAlt(
            this,
            url,
            response -> onSuccess.onResponse(new JsonResponse(response)),
            error -> handleError(context, error,onError),
            context,
            formFields,
            multipartFiles);

        addRequest(context,request);
    }



    /** sendMultipart under the name some callers give it. */
    public final void postMultipart(Context context, String url, Map<String, String> formFields,
                                    Map<String, DataPart> multipartFiles, SuccessCallback onSuccess, ErrorCallback onError) {
        sendMultipart(context, url, formFields, multipartFiles, onSuccess, onError);
    }

    /**
     * Every send in this class ends here, so the timeout and queue choice below apply to all of
     * them.
     */
    public final void addRequest(Context context , JsonObjectRequest request){
        // تنظیم Retry Policy
        request.setRetryPolicy(new DefaultRetryPolicy(
            18000, // زمان انتظار (ms)
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES, // تعداد تلاش مجدد
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));

        // With the system property api.base set (e.g. http://127.0.0.1:8080), every request goes
        // to that scheme and host instead, keeping its path: the stand-in server for tests.
        RequestQueue requestQueue;
        // Locks on the class because the queue is static and shared by all ApiRequester instances.
        synchronized (ApiRequester.class) {
            // One queue serves the app; a new application or api.base (a test's) gets its own.
            String apiBase = System.getProperty("api.base");
            // Rebuilds the queue when none exists, when the application context differs from the
            // one it was built for, or when api.base has changed, including being set or cleared.
            // Objects.equals counts two nulls as equal.
            if (sharedQueue == null || queueContext != context.getApplicationContext() || !Objects.equals(queueBase, apiBase)) {
                // The old queue is stopped before it is replaced.
                if (sharedQueue != null) sharedQueue.stop();
                queueContext = context.getApplicationContext();
                queueBase = apiBase;
                // The pattern matches the scheme, "://" and everything up to the first slash, so
                // host, port and any user info are all replaced. quoteReplacement keeps any $ or
                // backslash in api.base literal.
                sharedQueue = apiBase == null ? Volley.newRequestQueue(context)
                    : Volley.newRequestQueue(context, new HurlStack(url -> url.replaceFirst("^[A-Za-z][A-Za-z0-9+.-]*://[^/]*", Matcher.quoteReplacement(apiBase))));
            }
            // Copied to a local inside the lock, so the add below uses the queue chosen here even
            // if another thread replaces it afterwards.
            requestQueue = sharedQueue;
        }
        requestQueue.add(request);
    }


    /**
     * A 401 reply sends the user out through MyApp.getOut and skips onError. Every other failure,
     * including one with no network response, shows a message and then calls onError if one was
     * given.
     */
    public final void handleError(Context context, VolleyError error, ErrorCallback onError) {
        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
            MyApp.getOut(context);
        } else {
            MyApp.getUtils().showMessage(context, "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631");
            // onError receives Volley's message, which can be null.
            if (onError != null) onError.onError(error.getMessage());
        }
    }


    /**
     * Writes one text part: the boundary line, a Content-Disposition line with the name, a blank
     * line, then the value and CRLF, all encoded as UTF-8.
     */
    public final void writeFormField(OutputStream os, String name, String value) throws IOException {
        os.write(("--" + boundary + "\r\n").getBytes(StandardCharsets.UTF_8));
        os.write(("Content-Disposition: form-data; name=\"" + name + "\"\r\n").getBytes(StandardCharsets.UTF_8));
        os.write("\r\n".getBytes(StandardCharsets.UTF_8));
        os.write((value + "\r\n").getBytes(StandardCharsets.UTF_8));
    }


    /**
     * Writes the entries in the map's iteration order through writeFormField; the charset argument
     * appears only in the error message.
     */
    public final void writeFormFields(DataOutputStream dos, Map<String, String> formFields, String charset)
        throws IOException {
        try {
            Iterator<String> fields = formFields.keySet().iterator();
            while (fields.hasNext()) {
                String key = fields.next();
                writeFormField(dos, key, formFields.get(key));
            }

        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Encoding not supported: " + charset, e);
        }

    }

    /**
     * Writes one file part per map entry: the boundary line, a Content-Disposition line with the
     * key as field name and the DataPart's file name, an optional Content-Type line, a blank line,
     * the bytes and a closing CRLF. No closing boundary is written here.
     */
    public final void writeFileParts(DataOutputStream dos, Map<String, DataPart> multipartContentDisposition)
        throws IOException {
        Iterator<String> iterator = multipartContentDisposition.keySet().iterator();
        while (iterator.hasNext()) {

            String key = iterator.next();
            DataPart file = multipartContentDisposition.get(key);

            // writeBytes emits only the low eight bits of each char, whereas writeFormField
            // encodes its text as UTF-8.
            dos.writeBytes("--" + this.boundary + "\r\n");

            dos.writeBytes("Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + file.getFileName() + "\"\r\n");
            // Content-Type is left out when the type is null or only whitespace.
            if (file.getType() != null && !file.getType().trim().isEmpty()) {
                dos.writeBytes("Content-Type: " + file.getType() + "\r\n");
            }

            dos.writeBytes("\r\n");

            ByteArrayInputStream fileInputStream = new ByteArrayInputStream(file.getContent());
            // Copies in chunks of at most 1 MiB. For example, 1.5 MiB of content goes out as a 1
            // MiB chunk and then a 0.5 MiB chunk. Empty content ends the loop at once, leaving
            // only the headers and CRLFs.
            int bufferSize = Math.min(fileInputStream.available(), 1024 * 1024);

            byte[] buffer = new byte[bufferSize];
            int bytesRead = 0;
            while ((bytesRead = fileInputStream.read(buffer, 0, buffer.length)) > 0) {
                // bufferSize equals bytesRead here: a ByteArrayInputStream reads the smaller of
                // the buffer length and the bytes remaining, and bufferSize was set to that same
                // amount.
                dos.write(buffer, 0, bufferSize);
                bufferSize = Math.min(fileInputStream.available(), 1024 * 1024);
            }

            dos.writeBytes("\r\n");
        }
    }

}
