/*
 * Delivers one player event to the listener a ListenerSet passes to invoke. Type 0 reports a
 * timeline change with the state's timeline, and any other type reports a play-when-ready change;
 * both carry the stored reason.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.util.ListenerSet;

public final class SubscriberAction implements ListenerSet.Event {
    public final int type;
    public final PlayerState state;
    public final int reason;

    public SubscriberAction(PlayerState playerState, int reason, int type) {
        this.type = type;
        this.state = playerState;
        this.reason = reason;
    }

    @Override
    public final void invoke(Object obj) {
        PlayerState playerState = this.state;
        int reason = this.reason;
        // The object must be a Player.Listener or the cast throws.
        switch (this.type) {
            case 0: {
                Timeline timeline = playerState.timeline;
                ((Player.Listener) obj).onTimelineChanged(timeline, reason);
                return;
            }
            default:
                ((Player.Listener) obj).onPlayWhenReadyChanged(playerState.playWhenReady, reason);
                return;
        }
    }
}
