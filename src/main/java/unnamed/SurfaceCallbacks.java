/*
 * Forwards surface lifecycle events from both a SurfaceHolder and a TextureView to a VideoPlayer.
 * Creation attaches a Surface, destruction detaches it with null, and size changes are passed on,
 * with 0 by 0 reported when the surface goes away.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

import java.util.Objects;

public final class SurfaceCallbacks implements PlayerEventListener, RendererEventListener, SurfaceHolder.Callback, TextureView.SurfaceTextureListener, OutputListener, StateListener {
    public final VideoPlayer owner;

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        VideoPlayer player = this.owner;
        Objects.requireNonNull(player);
        // A TextureView provides only a SurfaceTexture, so a Surface is wrapped around it, handed
        // to the player and recorded in ownedSurface.
        Surface surface = new Surface(surfaceTexture);
        player.setSurface(surface);
        player.ownedSurface = surface;
        this.owner.onSurfaceSizeChanged(width, height);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        this.owner.setSurface(null);
        this.owner.onSurfaceSizeChanged(0, 0);
        // Returning true tells TextureView that no rendering will follow and the framework may
        // release the SurfaceTexture.
        return true;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The holder's surface is attached only when the holder is the chosen output.
        // surfaceDestroyed applies the same check to detaching but reports size 0 by 0 in every
        // case.
        if (this.owner.surfaceHolderIsOutput) {
            this.owner.setSurface(surfaceHolder.getSurface());
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (this.owner.surfaceHolderIsOutput) {
            this.owner.setSurface(null);
        }
        this.owner.onSurfaceSizeChanged(0, 0);
    }

    public SurfaceCallbacks(VideoPlayer player) {
        this.owner = player;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        this.owner.onSurfaceSizeChanged(width, height);
    }

    /**
     * No per-frame work is needed.
     */
    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        this.owner.onSurfaceSizeChanged(width, height);
    }
}
