/*
 * Handles the replies of the advertise details screen's requests, one object per request kind,
 * each bound to the same activity. A type 0 reply fills the activity's views, stores the advertise
 * on it and hands it to startVideo, which wires the activity's player. Any other reply type marks
 * the stored advertise as rewarded. That branch writes into the activity's advertise, so the
 * advertise must already have loaded. onError hides the loading view, and for type 1 also shows
 * the empty state.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.PanelView;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Advertise;
import ir.sellera.shahrinja.Models.FavoriteHelper;
import ir.sellera.shahrinja.Models.File;
import ir.sellera.shahrinja.R;
import ir.sellera.shahrinja.Views.Client.Activities.AdvertiseDetailsActivity;

/**
 * The advertise details' requests, told apart by type: 0 and 1 the advertise's reply and its
 * failure, 2 and 3 the reward request's reply and its failure.
 */
public final class RewardCallback implements SuccessCallback, ErrorCallback {
    public final int type;
    public final AdvertiseDetailsActivity activity;

    public RewardCallback(AdvertiseDetailsActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onResponse(JsonResponse response) {
        AdvertiseDetailsActivity act = activity;
        // Only type 0 fills the screen; every other type, not just 2, takes the reward branch
        // below.
        if (type == 0) {
            ((ShimmerEffect) act.binding.shimmer).stopShimmer();
            // When checkStatus returns false, only the server's message is shown: the content
            // layout is not made visible and no advertise is stored.
            if (!PriceFormatter.checkStatus((Loading) act.binding.loading, response, "status")) {
                MyApp.getMessageHelper().showMessage(act, response.get("message").asString());
                return;
            }
            Advertise advertise = (Advertise) MyApp.getMessageHelper().fromJson(response.get("data"), Advertise.class);
            // The advertise is kept on the activity so a later reward reply can flag it through
            // setRewardedWithUser.
            act.advertise = advertise;
            act.binding.contentLayout.setVisibility(View.VISIBLE);
            ((TextView) act.binding.titleText).setValue(advertise.getTitle());
            ((TextView) act.binding.descriptionText).setValue(advertise.getDescription());
            ((TextView) act.binding.viewsText).setValueNumber(advertise.getViews());
            ((TextView) act.binding.scoreText).setValue(MyApp.getMessageHelper().formatPrice(advertise.getReward(), "", MyApp.getSetting().getPriceUnit()));
            // The reward part shows while rewarding is on; its button only until this user got it.
            ((PanelView) act.binding.rewardPanel).setVisibility(advertise.isActiveRewarding() ? View.VISIBLE : View.GONE);
            ((TextView) act.binding.actionText).setVisibility(advertise.isActiveRewarding() && !advertise.isRewardedWithUser() ? View.VISIBLE : View.GONE);
            FavoriteHelper.setFavoriteIcon(act, act.binding.secondActionImage, advertise.isFavorite());
            startVideo(advertise);
        } else {
            ((Loading) act.binding.loading).hide();
            MyApp.getMessageHelper().showMessage(act, response.get("message").asString());
            // The message is shown whatever the status. Only a true status hides the action
            // button, so after a failed reward the button stays for another try.
            if (response.get("status").asBoolean()) {
                act.advertise.setRewardedWithUser(true);
                ((TextView) act.binding.actionText).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Plays the advertise's first video in the screen's player; an advertise without one shows
     * no player.
     */
    private void startVideo(Advertise advertise) {
        AdvertiseDetailsActivity act = activity;
        File video = File.getFirstItem(advertise.getFiles(), MediaType.video);
        View playerContainer = (View) ((ContainerBinding) act.binding.playerBinding).root;
        // With no video file the whole player container is hidden and the player is left
        // untouched, so isInitialized is not set.
        if (video == null) {
            playerContainer.setVisibility(View.GONE);
            return;
        }
        act.defaultTitle = "پخش ویدیو";
        ((PlayerView) playerContainer.findViewById(R.id.playerView)).setPlayer(act.player);
        // Listeners and the media item are attached before prepare, and isInitialized becomes true
        // only after prepare has been called.
        act.player.addListener(act.playerListener);
        act.player.addAnalyticsListener(act.analyticsListener);
        act.player.setMediaItem(MediaItem.fromUri(video.getPath()));
        act.player.prepare();
        act.isInitialized = true;
        act.setPlayingState(false);
    }

    @Override
    public final void onError(String message) {
        AdvertiseDetailsActivity act = activity;
        ((Loading) act.binding.loading).hide();
        // Type 1 is the only failure that stops the shimmer and shows the empty result; others
        // just hide the loading view.
        if (type == 1) {
            ((ShimmerEffect) act.binding.shimmer).stopShimmer();
            ((EmptyResult) act.binding.emptyResult).setContainerVisible(true);
        }
    }
}
