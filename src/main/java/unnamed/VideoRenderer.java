package unnamed;

import android.opengl.GLSurfaceView;

/**
 * Draws video frames into a GL surface view; rendering runs only while enabled (PendingAction 13
 * turns it off).
 */
public class VideoRenderer {
    public final GLSurfaceView view;
    public boolean enabled;

    public VideoRenderer(GLSurfaceView view) {
        this.view = view;
    }

    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        if (enabled) {
            this.view.onResume();
        } else {
            this.view.onPause();
        }
    }
}
