/*
 * Forwards MediaDrm events to a Handler held by the event handler's manager, as a message whose
 * what is the event code and whose obj is the session id. The extra code and data payload are not
 * passed on.
 */
package unnamed;

import android.media.MediaDrm;
import android.os.Handler;

import java.util.Objects;

public final class DrmEventDispatcher implements MediaDrm.OnEventListener {
    public final com.google.android.exoplayer2.drm.f drm;
    public final MediaDrmEventHandler eventHandler;

    @Override
    public final void onEvent(MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
        com.google.android.exoplayer2.drm.f drm = this.drm;
        MediaDrmEventHandler eventHandler = this.eventHandler;
        // A null drm or a missing handler throws NullPointerException before anything is posted.
        Objects.requireNonNull(drm);
        Handler handler = eventHandler.manager.mediaDrmHandler;
        Objects.requireNonNull(handler);
        handler.obtainMessage(event, (Object)sessionId).sendToTarget();
    }

    public DrmEventDispatcher(com.google.android.exoplayer2.drm.f drm, MediaDrmEventHandler eventHandler) {
        this.drm = drm;
        this.eventHandler = eventHandler;
    }
}
