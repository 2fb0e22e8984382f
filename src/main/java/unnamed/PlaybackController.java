package unnamed;

import com.google.android.exoplayer2.Player;

/**
 * Owns a player; release() frees it (PendingAction 12 posts it when the screen goes away).
 */
public class PlaybackController implements Releasable {
    public final Player player;

    public PlaybackController(Player player) {
        this.player = player;
    }

    @Override
    public void release() {
        this.player.release();
    }
}
