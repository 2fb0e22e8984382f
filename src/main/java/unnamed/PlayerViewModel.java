package unnamed;

import androidx.lifecycle.ViewModel;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * Keeps a video screen's player and its place while the screen is stopped, so playback resumes
 * where it was.
 */
public final class PlayerViewModel extends ViewModel {
    public ExoPlayer player;
    public long playbackPosition;
    public boolean playWhenReady;
}
