package unnamed;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Builds a DrmConfig; without a scheme a media item gets no DRM settings.
 */
public class DrmBuilder {
    public UUID scheme;
    public Uri licenseUri;
    public Map<String, String> requestHeaders = new HashMap<>();
    public boolean multiSession;
    public boolean playClearContent;
    public boolean forceDefaultLicenseUri;

    public DrmBuilder() {
    }

    /**
     * Starts from existing settings, to change and build them again.
     */
    public DrmBuilder(DrmConfig config) {
        this.scheme = config.scheme;
        this.licenseUri = config.licenseUri;
        this.requestHeaders = new HashMap<>(config.requestHeaders);
        this.multiSession = config.multiSession;
        this.playClearContent = config.playClearContent;
        this.forceDefaultLicenseUri = config.forceDefaultLicenseUri;
    }
}
