package unnamed;

import java.util.TimerTask;

import ir.sellera.shahrinja.Views.Client.Activities.AdvertiseDetailsActivity;

/**
 * The video screen's timer task: once a second the shown position, duration and seek bar follow
 * the player, on the screen's thread.
 */
public final class PositionUpdateTask extends TimerTask {
    public final PlayerActivity host;

    public PositionUpdateTask(PlayerActivity host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.runOnUiThread(((AdvertiseDetailsActivity) host)::updateProgress);
    }
}
