package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The DRM settings of a media item: the scheme, the license server and the headers of its
 * requests.
 */
public class DrmConfig {
    public final UUID scheme;
    public final Uri licenseUri;
    public final Map<String, String> requestHeaders;
    public final boolean multiSession;
    public final boolean playClearContent;
    public final boolean forceDefaultLicenseUri;

    public DrmConfig(DrmBuilder builder) {
        this.scheme = builder.scheme;
        this.licenseUri = builder.licenseUri;
        this.requestHeaders = Collections.unmodifiableMap(new HashMap<>(builder.requestHeaders));
        this.multiSession = builder.multiSession;
        this.playClearContent = builder.playClearContent;
        this.forceDefaultLicenseUri = builder.forceDefaultLicenseUri;
    }
}
