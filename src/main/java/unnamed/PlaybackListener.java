package unnamed;

import com.google.android.exoplayer2.Player;

/**
 * Listens to a video player's events (a {@link Player.Listener}); implementers override the
 * events they need.
 */
public interface PlaybackListener extends Player.Listener {
}
