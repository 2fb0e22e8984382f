/*
 * Thread that flushes and releases one AudioTrack, then signals the holder's releaseSignal;
 * because the signal sits in finally, it runs even when flush or release throws.
 */
package unnamed;

import android.media.AudioTrack;

public final class AudioTrackReleaseThread extends Thread {
    public final AudioTrack audioTrack;
    public final MediaPlayerHolder player;

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        try {
            this.audioTrack.flush();
            this.audioTrack.release();
        } finally {
            this.player.releaseSignal.signal();
        }
    }

    public AudioTrackReleaseThread(MediaPlayerHolder holder, AudioTrack audioTrack) {
        super("ExoPlayer:AudioTrackReleaseThread");
        this.player = holder;
        this.audioTrack = audioTrack;
    }
}
