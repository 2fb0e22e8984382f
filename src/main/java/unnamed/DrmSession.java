/*
 * Contract for a DRM session. Callers read its state, error, scheme UUID and crypto config, ask
 * whether a MIME type needs a secure decoder, and acquire or release the session with an event
 * dispatcher.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.CryptoConfig;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;

import java.util.UUID;

public interface DrmSession {
    CryptoConfig getCryptoConfig();
    com.google.android.exoplayer2.drm.DrmSession.DrmSessionException getError();
    UUID getSchemeUuid();
    int getState();
    boolean isOpened();
    boolean requiresSecureDecoder(String mimeType);
    void acquire(DrmSessionEventListener.EventDispatcher eventDispatcher);
    void release(DrmSessionEventListener.EventDispatcher eventDispatcher);
}
