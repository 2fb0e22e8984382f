package unnamed;

/** A SuccessCallback whose implementers handle the reply in handleResponse. */
public interface ResponseCallback extends SuccessCallback {
    void handleResponse(JsonResponse response);

    @Override
    default void onResponse(JsonResponse response) {
        handleResponse(response);
    }
}
