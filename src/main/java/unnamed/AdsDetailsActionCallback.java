package unnamed;

import android.view.View;

import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.FavoriteHelper;
import ir.sellera.shahrinja.Models.Location;
import ir.sellera.shahrinja.Views.Client.Activities.AdsDetailsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.AdsDetailsCallback;
import ir.sellera.shahrinja.Views.Client.Activities.DisplayLocationActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.ChatRoomActivity;

import java.util.Objects;

/**
 * Buttons of the ad details screen, told apart by action: 0 favorite, 1 chat with the
 * advertiser, 2 share, 3 call the advertiser, 4 report, 5 the ad's place on the map. Every
 * action but the first two reads the loaded ad.
 */
public final class AdsDetailsActionCallback implements View.OnClickListener {
    public final int action;
    public final AdsDetailsActivity activity;

    public AdsDetailsActionCallback(AdsDetailsActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        AdsDetailsActivity act = activity;
        Objects.requireNonNull(act);
        switch (action) {
            case 0: {
                // Toggles the favorite through the toolbar's second icon.
                Toolbar toolbar = act.binding.toolbar;
                FavoriteHelper.saveFavoriteStatus(act, toolbar, toolbar.getActionIcon2(), act.currentAd.getId(), FavoriteType.ads);
                return;
            }
            case 1:
                // Chat and call need a logged-in user; otherwise the login prompt is shown.
                if (MyApp.getUserSessionManager(act).getCurrentUser().isLogin()) {
                    MyApp.getMessageHelper().openActivity(act, ChatRoomActivity.class, "user", act.currentAd.getUser(), false);
                } else {
                    MyApp.getMessageHelper().showLoginRequired(act);
                }
                return;
            case 2:
                MyApp.getMessageHelper().shareText(act, "ارسال مشخصات آگهی", act.currentAd.getInfoForShare());
                return;
            case 3:
                if (MyApp.getUserSessionManager(act).getCurrentUser().isLogin()) {
                    MyApp.getMessageHelper().dial(act, act.currentAd.getUser().getMobile());
                } else {
                    MyApp.getMessageHelper().showLoginRequired(act);
                }
                return;
            case 4:
                // Logged-in users pick a report reason; the choice is sent by AdsDetailsCallback.
                if (!MyApp.getUserSessionManager(act).getCurrentUser().isLogin()) {
                    MyApp.getMessageHelper().showToast(act, "برای گزارش تخلف باید وارد سیستم شوید");
                    return;
                }
                new ActionDialog(ListUtils.toList(MyApp.getMessageHelper().getOptions(OptionLists.REPORTS)), new AdsDetailsCallback(act, 4))
                        .show(act.getSupportFragmentManager(), "انتخاب گزارش");
                return;
            default:
                MyApp.getMessageHelper().openActivity(act, DisplayLocationActivity.class, "location", new Location(act.currentAd.getLocation()), false);
                return;
        }
    }
}
