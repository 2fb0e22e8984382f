package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The texture and surface that video is drawn into, and the players' callbacks that use it.
 * PendingAction 14 takes the surface away from every player and releases both.
 */
public class VideoSurfaceOwner {
    public final CopyOnWriteArrayList<SphericalGLSurfaceView.VideoSurfaceListener> callbacks = new CopyOnWriteArrayList<>();
    public SurfaceTexture texture;
    public Surface surface;

    public VideoSurfaceOwner(SurfaceTexture texture) {
        this.texture = texture;
        this.surface = new Surface(texture);
    }
}
