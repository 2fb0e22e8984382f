/*
 * Owns a dedicated HandlerThread and an output stream for an RtspChannel; the Handler is created
 * from that thread's Looper right after start(). close posts a PendingAction built with the thread
 * and 11, then blocks in join until the thread ends. If interrupted while waiting, close
 * interrupts the sender thread and returns without waiting further.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import java.io.Closeable;
import java.io.OutputStream;
import java.util.Objects;

public final class RtspMessageSender implements Closeable {
    public final RtspChannel rtspChannel;
    public final Handler senderHandler;
    public final HandlerThread senderThread;
    public final OutputStream outputStream;

    public RtspMessageSender(RtspChannel rtspChannel, OutputStream outputStream) {
        this.rtspChannel = rtspChannel;
        this.outputStream = outputStream;
        HandlerThread handlerThread = new HandlerThread("ExoPlayer:RtspMessageChannel:Sender");
        this.senderThread = handlerThread;
        handlerThread.start();
        this.senderHandler = new Handler(handlerThread.getLooper());
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        Objects.requireNonNull(this.senderThread);
        this.senderHandler.post(new PendingAction(this.senderThread, 11));
        try {
            this.senderThread.join();
        } catch (InterruptedException e) {
            this.senderThread.interrupt();
        }
    }

}
