/*
 * IOException whose constructors build the message from a status code or from text, with an int
 * type choosing the wording.
 */
package unnamed;

import java.io.IOException;

public final class HttpException extends IOException {

    public HttpException(int responseCode, int type) {
        // Type 1 leaves the message null; every other type reports the status code.
        super(type != 1 ? "Http request failed, status code: " + responseCode : null);
    }

    public HttpException(String message, int type) {
        // Only type 3 wraps the text in the track-group binding sentence; other types use it
        // unchanged.
        super(type != 3 ? message : "Unable to bind a sample queue to TrackGroup with mime type " + message + ".");
    }

    public HttpException(String message, int responseCode, Throwable cause) {
        super(message + ", status code: " + responseCode, cause);
    }

    public HttpException() {
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
