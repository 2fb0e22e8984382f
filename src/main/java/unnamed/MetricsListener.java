package unnamed;

import android.util.SparseIntArray;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

/**
 * Counts a player's events by flag. tag is the video format waiting to be reported; when the
 * video size becomes known it gets that size (DispatchingCallback, default acceptResult).
 */
public class MetricsListener implements PlaybackListener {
    public final SparseIntArray eventCounts = new SparseIntArray();
    public TaggedFormat tag;
    public Player player;

    public void handleEvents(Player player, AnalyticsListener.Events events) {
        this.player = player;
        for (int i = 0; i < events.size(); i++) {
            int flag = events.get(i);
            this.eventCounts.put(flag, this.eventCounts.get(flag) + 1);
        }
    }
}
