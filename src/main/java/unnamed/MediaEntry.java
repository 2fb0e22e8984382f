package unnamed;

/**
 * One media item as RequestItemBuilder builds it: its id, clipping, local config (null when no uri
 * was set), live config, metadata and request info. RequestItemBuilder(MediaEntry) reads it back.
 */
public class MediaEntry {
    /** The entry an empty builder gives. */
    public static final MediaEntry DEFAULT = new RequestItemBuilder().build();

    public final String id;
    public final Clipping clipping;
    public final LocalConfig local;
    public final LiveConfig live;
    public final MediaInfo metadata;
    public final RequestInfo requestInfo;

    /**
     * The last argument is not kept: the builder always passes null.
     */
    public MediaEntry(String id, Clipping clipping, LocalConfig local, LiveConfig live, MediaInfo metadata,
            RequestInfo requestInfo, Object unused) {
        this.id = id;
        this.clipping = clipping;
        this.local = local;
        this.live = live;
        this.metadata = metadata;
        this.requestInfo = requestInfo;
    }
}
