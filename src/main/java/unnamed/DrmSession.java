package unnamed;

import java.util.UUID;

/**
 * DRM session contract. acquire and release both take the event dispatcher as an argument.
 */
public interface DrmSession {
    CryptoSettings getCryptoConfig();
    SessionError getError();
    UUID getSchemeUuid();
    int getState();
    boolean isOpened();
    boolean requiresSecureDecoder(String mimeType);
    void acquire(SessionEventDispatcher eventDispatcher);
    void release(SessionEventDispatcher eventDispatcher);
}
