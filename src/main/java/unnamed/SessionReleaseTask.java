package unnamed;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

import java.util.Set;

/**
 * A DRM session acquired ahead of playback, released once by PendingAction 7: the session is
 * released with its event dispatcher (key) and the task leaves its manager's set.
 */
public class SessionReleaseTask {
    /**
     * The owner of the sessions acquired ahead of playback.
     */
    public static class Manager {
        public final Set<SessionReleaseTask> sessions = new java.util.HashSet<>();
    }

    public final Manager manager;
    public final DrmSessionEventListener.EventDispatcher key;
    public DrmSession session;
    public boolean released;

    public SessionReleaseTask(Manager manager, DrmSession session, DrmSessionEventListener.EventDispatcher key) {
        this.manager = manager;
        this.session = session;
        this.key = key;
        manager.sessions.add(this);
    }
}
