/*
 * Passes player state changes on to the advertise details screen. State 3 tells the screen the
 * player is ready. State 4 first reports that playback ended and then asks for a reward. Every
 * other state is ignored.
 */
package unnamed;

import ir.sellera.shahrinja.Views.Client.Activities.AdvertiseDetailsActivity;

public final class AdvertiseDetailsCallback implements PlaybackListener {
    public final PlayerActivity host;

    public AdvertiseDetailsCallback(PlayerActivity playerActivity) {
        this.host = playerActivity;
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        if (i != 3) {
            if (i != 4) {
                return;
            }
            this.host.onPlaybackEnded();
            ((AdvertiseDetailsActivity) this.host).requestReward();
            return;
        }
        ((AdvertiseDetailsActivity) this.host).onPlayerReady();
    }
}
