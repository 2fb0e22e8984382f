package unnamed;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Where a media item is read from and how: its uri, mime type, DRM settings, stream keys, cache
 * key, subtitles and the app's tag.
 */
public class LocalConfig {
    public final Uri uri;
    public final String mimeType;
    public final DrmConfig drm;
    public final List streamKeys;
    public final String cacheKey;
    public final ImmutableList subtitles;
    public final Object tag;

    public LocalConfig(Uri uri, String mimeType, DrmConfig drm, List streamKeys, String cacheKey, ImmutableList subtitles,
            Object tag) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.drm = drm;
        this.streamKeys = streamKeys;
        this.cacheKey = cacheKey;
        this.subtitles = subtitles;
        this.tag = tag;
    }
}
