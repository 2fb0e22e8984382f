package unnamed;

/**
 * Receives a request's failure other than 401 (ApiRequester.handleError has already shown the
 * message). The message may be null.
 */
public interface ErrorCallback {
    void onError(String message);
}
