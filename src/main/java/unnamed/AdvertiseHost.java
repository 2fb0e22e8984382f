package unnamed;

import ir.sellera.shahrinja.Views.Client.Activities.AdvertiseDetailsActivity;

/**
 * The advertise screen whose player position and buffer PendingAction 22 refreshes.
 */
public class AdvertiseHost {
    public final AdvertiseDetailsActivity activity;

    public AdvertiseHost(AdvertiseDetailsActivity activity) {
        this.activity = activity;
    }
}
