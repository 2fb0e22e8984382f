/*
 * Image-loading target that asks for the image at its original size, keeps the loaded bitmap, and
 * posts itself to a Handler as message 1 at a set uptime. Clearing the load drops the bitmap. The
 * size-callback removal and the lifecycle hooks do nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

public final class HandlerBitmapTarget implements ImageTarget {
    public final int width;
    public final int height;
    public final Handler handler;
    /**
     * Stored, but the posted message always uses code 1.
     */
    public final int what;
    /**
     * Uptime in milliseconds at which the ready message is delivered, as sendMessageAtTime
     * expects.
     */
    public final long timestamp;
    public LoadRequest request;
    public Bitmap bitmap;

    public HandlerBitmapTarget(Handler handler, int what, long timestamp) {
        // Integer.MIN_VALUE for both sides is the original-size marker named in the exception
        // text.
        if (!CollectionUtil.isValidSize(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
        }
        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
        this.handler = handler;
        this.what = what;
        this.timestamp = timestamp;
    }

    @Override
    public final void getSize(SizeCallback callback) {
        ((ImageRequest) callback).onSizeReady(this.width, this.height);
    }

    @Override
    public final void removeCallback(SizeCallback callback) {
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
    }

    @Override
    public final void setRequest(LoadRequest request) {
        this.request = request;
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
    }

    @Override
    public final LoadRequest getRequest() {
        return this.request;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        this.bitmap = null;
    }

    @Override
    public final void onResourceReady(Object obj) {
        // The bitmap is stored before posting, so the handler can read it from the target it
        // receives as the message object.
        this.bitmap = (Bitmap) obj;
        Handler handler = this.handler;
        Message obtainMessage = handler.obtainMessage(1, this);
        handler.sendMessageAtTime(obtainMessage, this.timestamp);
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
