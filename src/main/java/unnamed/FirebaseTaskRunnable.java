/*
 * Runs one deferred call chosen by type. Types 0 and 1 pass the stored flag to two static
 * FirebaseInstallations helpers with target as the instance. Any other type stores the flag on the
 * ExoPlayerImpl reached through an EventDispatcher's event sink. target must match the type, or
 * the cast fails.
 */
package unnamed;

import com.google.firebase.installations.FirebaseInstallations;

public final class FirebaseTaskRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final boolean enabled;

    public FirebaseTaskRunnable(Object obj, boolean z, int i) {
        this.type = i;
        this.target = obj;
        this.enabled = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                FirebaseInstallations.c((FirebaseInstallations) this.target, this.enabled);
                return;
            case 1:
                FirebaseInstallations.d((FirebaseInstallations) this.target, this.enabled);
                return;
            default:
                EventDispatcher eventDispatcher = (EventDispatcher) this.target;
                boolean z = this.enabled;
                // Walks from the dispatcher to the owning player through the sink's owner field.
                SurfaceCallbacks surfaceCallbacks = eventDispatcher.eventSink;
                int i = MediaUtil.sdkVersion;
                ExoPlayerImpl exoPlayerImpl = surfaceCallbacks.owner;
                // Notify listeners only when the flag actually changes.
                if (exoPlayerImpl.flagEnabled != z) {
                    exoPlayerImpl.flagEnabled = z;
                    // Listeners get event id 23 with the new value. A second run with the same
                    // flag sends nothing.
                    exoPlayerImpl.listeners.sendEvent(23, new FlagChangedEvent(z, 1));
                    return;
                }
                return;
        }
    }
}
