/*
 * Handles the advertise details buttons with one listener class, each instance fixed to an action
 * code at creation. onClick reads the screen's advertise, player and binding fields at click time,
 * so a listener made before loading finishes still sees the loaded data.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Advertise;
import ir.sellera.shahrinja.Models.FavoriteHelper;
import ir.sellera.shahrinja.Views.Client.Activities.AdvertiseDetailsActivity;

/**
 * Buttons of the advertise details screen, told apart by action: 0 back, 1 favorite, 2 share,
 * 3 the video's controls (play or pause), 4 call, 5 WhatsApp, 6 website, 7 Telegram, 8 Instagram,
 * 9 ask for the reward. All but back need the advertise to be loaded.
 */
public final class AdvertiseClickListener implements View.OnClickListener {
    public final AdvertiseDetailsActivity activity;
    public final int action;

    public AdvertiseClickListener(AdvertiseDetailsActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        AdvertiseDetailsActivity act = activity;
        // Back is handled before the null check, so it works while advertise is still null.
        if (action == 0) {
            act.finish();
            return;
        }
        Advertise advertise = act.advertise;
        if (advertise == null) {
            // Until the screen sets advertise, every other action returns without any message.
            return;
        }
        switch (action) {
            case 1:
                // The favorite is keyed by the advertise id and FavoriteType.advertise, and the
                // binding's second action image is passed along with it.
                FavoriteHelper.saveFavoriteStatus(act, null, (ImageView) act.binding.secondActionImage, advertise.getId(), FavoriteType.advertise);
                return;
            case 2:
                MyApp.getMessageHelper().shareText(act, "ارسال مشخصات تبلیغ", advertise.getInfoForShare());
                return;
            case 3:
                // Only an advertise with a video has a prepared player.
                if (act.isInitialized) {
                    if (act.player.isPlaying()) {
                        act.player.pause();
                    } else {
                        act.player.play();
                    }
                }
                return;
            case 4:
                MyApp.getMessageHelper().dial(act, advertise.getPhone());
                return;
            case 5:
                // The last argument picks the network as the cases pair them: 3 for WhatsApp, 2
                // for Telegram and 1 for Instagram.
                MyApp.getMessageHelper().openSocialPage(act, advertise.getWhatsapp(), 3);
                return;
            case 6:
                MyApp.getMessageHelper().openWebsite(act, advertise.getWebsite());
                return;
            case 7:
                MyApp.getMessageHelper().openSocialPage(act, advertise.getTelegram(), 2);
                return;
            case 8:
                MyApp.getMessageHelper().openSocialPage(act, advertise.getInstagram(), 1);
                return;
            // Any action code not matched above, not only 9, falls through to the reward request.
            default:
                act.requestReward();
                return;
        }
    }
}
