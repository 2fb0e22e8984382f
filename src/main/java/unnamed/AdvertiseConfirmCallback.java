package unnamed;

import android.content.DialogInterface;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Advertise;
import ir.sellera.shahrinja.Models.AdvertiseFilter;
import ir.sellera.shahrinja.Views.Panel.Activities.AdvertisesCallback;
import ir.sellera.shahrinja.Views.Panel.Activities.MyAdvertisesActivity;

/**
 * Positive button of the confirmation dialogs of MyAdvertisesActivity. Mode 0 deletes the
 * advertisement, mode 1 disables it; the reply goes to AdvertisesCallback branches 7 and 8, which
 * show the message and reload the list.
 */
public final class AdvertiseConfirmCallback implements DialogInterface.OnClickListener {
    public final MyAdvertisesActivity activity;
    public final Advertise advertise;
    public final int mode;

    public AdvertiseConfirmCallback(MyAdvertisesActivity activity, Advertise advertise, int mode) {
        this.activity = activity;
        this.advertise = advertise;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String url = mode == 0
                ? "https://api.example/api/client/v1/myAdvertise/destroy"
                : "https://api.example/api/client/v1/myAdvertise/disable";
        activity.binding.toolbar.setProgressVisible(true);
        ((ApiClientPools) MyApp.getApiClient().pools).myAdvertiseApi.post(activity, url,
                new AdvertiseFilter(advertise.getId()).toJSONObject(),
                new AdvertisesCallback(activity, 7), new AdvertisesCallback(activity, 8));
    }
}
