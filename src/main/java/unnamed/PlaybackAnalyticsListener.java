package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import ir.sellera.shahrinja.Views.Client.Activities.AdvertiseDetailsActivity;

/**
 * Follows whether the advertise video plays: the controls show the matching state and the
 * position updates run only while it plays.
 */
public final class PlaybackAnalyticsListener implements AnalyticsListener {
    public final PlayerActivity host;

    public PlaybackAnalyticsListener(PlayerActivity host) {
        this.host = host;
    }

    @Override
    public final void onIsPlayingChanged(EventTime eventTime, boolean isPlaying) {
        ((AdvertiseDetailsActivity) host).setPlayingState(isPlaying);
        if (isPlaying) {
            if (!host.isTimerRunning) {
                host.startPositionTimer();
            }
        } else {
            host.stopPositionTimer();
        }
    }
}
