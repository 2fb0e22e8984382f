package unnamed;

import android.content.DialogInterface;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Ads;
import ir.sellera.shahrinja.Models.AdsFilter;
import ir.sellera.shahrinja.Views.Panel.Activities.MyAdsActivity;

/**
 * Positive button of the confirmation dialogs of MyAdsActivity. Mode 0 deletes the ad, mode 1
 * disables it; the reply goes to the activity's removeAction, which shows the message and reloads
 * the list.
 */
public final class AdActionListener implements DialogInterface.OnClickListener {
    public final MyAdsActivity activity;
    public final Ads ads;
    public final int mode;

    public AdActionListener(MyAdsActivity activity, Ads ads, int mode) {
        this.activity = activity;
        this.ads = ads;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String url = mode == 0
                ? "https://service.example/api/client/v1/myAds/destroy"
                : "https://service.example/api/client/v1/myAds/disable";
        activity.binding.toolbar.setProgressVisible(true);
        ((ApiClientPools) MyApp.getApiClient().pools).adsService.post(activity, url,
                new AdsFilter(ads.getId()).toJSONObject(), activity.removeAction, activity.removeAction);
    }
}
