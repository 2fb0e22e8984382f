package unnamed;

/** Receives a request's reply (HTTP 2xx), whatever its "status" says. */
public interface SuccessCallback {
    void onResponse(JsonResponse response);
}
