package unnamed;

import android.net.Uri;

/**
 * Data of the request that asked for a media item (the media uri and search query it came with);
 * EMPTY when there was none.
 */
public class RequestInfo {
    public static final RequestInfo EMPTY = new RequestInfo(null, null);

    public final Uri mediaUri;
    public final String searchQuery;

    public RequestInfo(Uri mediaUri, String searchQuery) {
        this.mediaUri = mediaUri;
        this.searchQuery = searchQuery;
    }
}
