/*
 * Shows one advertisement's details with an embedded video player and handles reward claims for
 * watching it. onCreate inflates the layout, checks each required view, including those inside the
 * player container, and builds a binding. setupViews then reads the advertisement passed in as an
 * extra, shows loading indicators and requests its details from the advertise API. Player events
 * drive updateProgress and setPlayingState, which redraw the time labels, the seek bar and the
 * controls overlay. requestReward posts a keyed Reward for the current user and advertisement, and
 * answers from the API come back through RewardCallback objects told apart by integer codes.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import ir.sellera.shahrinja.R;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.exoplayer2.ui.PlayerView;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.PanelView;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Advertise;
import ir.sellera.shahrinja.Models.AdvertiseFilter;
import ir.sellera.shahrinja.Models.Reward;

import unnamed.AdvertiseClickListener;
import unnamed.AdvertiseDetailsBinding;
import unnamed.ApiClientPools;
import unnamed.ContainerBinding;
import unnamed.PlayerActivity;
import unnamed.RewardCallback;
import unnamed.ViewFinder;

public class AdvertiseDetailsActivity extends PlayerActivity {
    public AdvertiseDetailsBinding binding;
    /**
     * advertise supplies the reward flags checked in requestReward; currentAdvertise is read from
     * the extra in setupViews and supplies the id for the filter and each Reward.
     */
    public Advertise advertise , currentAdvertise;
    /**
     * Shown in the status text whenever setPlayingState is called with playing false.
     */
    public String defaultTitle;
    public final AdvertiseFilter filter = new AdvertiseFilter();
    /**
     * Built first in setupViews and built again, then keyed, on each reward request, so every
     * request posts a fresh object.
     */
    public Reward reward ;
    /**
     * Zero used as the first listener and callback code.
     */
    public static final int DEFAULT_VALUE = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inflate the layout and look up every required view
        View root = getLayoutInflater().inflate(R.layout.activity_advertise_details, null, false);
        ImageView firstImage = (ImageView) ViewFinder.findChildViewById(root, R.id.gatewayPayButton);
        if (firstImage == null) throw missingView(root, R.id.gatewayPayButton);
        ImageView secondImage = (ImageView) ViewFinder.findChildViewById(root, R.id.favoriteButton);
        if (secondImage == null) throw missingView(root, R.id.favoriteButton);
        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(root, R.id.controlsLayout);
        if (relativeLayout == null) throw missingView(root, R.id.controlsLayout);
        ImageView thirdImage = (ImageView) ViewFinder.findChildViewById(root, R.id.shareButton);
        if (thirdImage == null) throw missingView(root, R.id.shareButton);
        Loading loading = (Loading) ViewFinder.findChildViewById(root, R.id.loading);
        if (loading == null) throw missingView(root, R.id.loading);
        ShimmerEffect shimmer = (ShimmerEffect) ViewFinder.findChildViewById(root, R.id.shimmer);
        if (shimmer == null) throw missingView(root, R.id.shimmer);
        // The root is used as the drawer and is passed twice to the binding, so the layout's top
        // element must be a DrawerLayout.
        DrawerLayout drawerLayout = (DrawerLayout) root;
        EmptyResult emptyResult = (EmptyResult) ViewFinder.findChildViewById(root, R.id.emptyResult);
        if (emptyResult == null) throw missingView(root, R.id.emptyResult);
        ImageView fourthImage = (ImageView) ViewFinder.findChildViewById(root, R.id.image);
        if (fourthImage == null) throw missingView(root, R.id.image);
        ImageView fifthImage = (ImageView) ViewFinder.findChildViewById(root, R.id.editIcon);
        if (fifthImage == null) throw missingView(root, R.id.editIcon);
        ImageView sixthImage = (ImageView) ViewFinder.findChildViewById(root, R.id.sixthActionImage);
        if (sixthImage == null) throw missingView(root, R.id.sixthActionImage);
        ImageView seventhImage = (ImageView) ViewFinder.findChildViewById(root, R.id.shareIcon);
        if (seventhImage == null) throw missingView(root, R.id.shareIcon);
        ImageView eighthImage = (ImageView) ViewFinder.findChildViewById(root, R.id.eighthActionImage);
        if (eighthImage == null) throw missingView(root, R.id.eighthActionImage);
        ImageView ninthImage = (ImageView) ViewFinder.findChildViewById(root, R.id.supportIcon);
        if (ninthImage == null) throw missingView(root, R.id.supportIcon);
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(root, R.id.contentLayout);
        if (linearLayout == null) throw missingView(root, R.id.contentLayout);
        TextView firstText = (TextView) ViewFinder.findChildViewById(root, R.id.descriptionText);
        if (firstText == null) throw missingView(root, R.id.descriptionText);
        TextView secondText = (TextView) ViewFinder.findChildViewById(root, R.id.scoreText);
        if (secondText == null) throw missingView(root, R.id.scoreText);
        TextView thirdText = (TextView) ViewFinder.findChildViewById(root, R.id.advertiseThirdText);
        if (thirdText == null) throw missingView(root, R.id.advertiseThirdText);
        TextView fourthText = (TextView) ViewFinder.findChildViewById(root, R.id.advertiseFourthText);
        if (fourthText == null) throw missingView(root, R.id.advertiseFourthText);
        TextView fifthText = (TextView) ViewFinder.findChildViewById(root, R.id.titleView);
        if (fifthText == null) throw missingView(root, R.id.titleView);
        TextView sixthText = (TextView) ViewFinder.findChildViewById(root, R.id.storyViewsText);
        if (sixthText == null) throw missingView(root, R.id.storyViewsText);
        PanelView panelView = (PanelView) ViewFinder.findChildViewById(root, R.id.firstPanel);
        if (panelView == null) throw missingView(root, R.id.firstPanel);
        // The container is checked first because the four player views below are looked up inside
        // it rather than from the root.
        View playerContainer = ViewFinder.findChildViewById(root, R.id.playerContainer);
        if (playerContainer == null) throw missingView(root, R.id.playerContainer);
        // views inside the player container report their id through the container
        TextView firstPlayerText = (TextView) ViewFinder.findChildViewById(playerContainer, R.id.playerTimeText);
        if (firstPlayerText == null) throw missingView(playerContainer, R.id.playerTimeText);
        TextView secondPlayerText = (TextView) ViewFinder.findChildViewById(playerContainer, R.id.playerDurationText);
        if (secondPlayerText == null) throw missingView(playerContainer, R.id.playerDurationText);
        PlayerView playerView = (PlayerView) ViewFinder.findChildViewById(playerContainer, R.id.playerView);
        if (playerView == null) throw missingView(playerContainer, R.id.playerView);
        SeekBar seekBar = (SeekBar) ViewFinder.findChildViewById(playerContainer, R.id.seekBar);
        if (seekBar == null) throw missingView(playerContainer, R.id.seekBar);
        // The player views are bundled into their own binding, which the main binding holds as
        // playerBinding and updateProgress reads.
        ContainerBinding containerBinding = new ContainerBinding((RelativeLayout) playerContainer, firstPlayerText,
                secondPlayerText, playerView, seekBar, 12);
        // The binding is assigned inside setContentView, and setupViews only runs afterwards
        // because it reads views through the binding.
        setContentView((binding = new AdvertiseDetailsBinding(drawerLayout, firstImage, secondImage, relativeLayout,
                thirdImage, loading, shimmer, drawerLayout, emptyResult, fourthImage, fifthImage, sixthImage,
                seventhImage, eighthImage, ninthImage, linearLayout, firstText, secondText, thirdText, fourthText,
                fifthText, sixthText, panelView, containerBinding)).getRoot());
        setupViews();
    }

    /**
     * The message uses the resource name of the missing id, looked up through the view's
     * resources.
     */
    private static NullPointerException missingView(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Does nothing while the inherited player is null, so calling it before playback is set up is
     * harmless.
     */
    public final void updateProgress() {
        if (player != null) {
            ((TextView) ((ContainerBinding) binding.playerBinding).positionText).setValue(MyApp.getHelper().formatDuration(player.getCurrentPosition()));
            ((TextView) ((ContainerBinding) binding.playerBinding).durationText).setValue(MyApp.getHelper().formatDuration(player.getDuration()));
            ((SeekBar) ((ContainerBinding) binding.playerBinding).seekBar).setMax((int) (player.getDuration() / 1000));
            ((SeekBar) ((ContainerBinding) binding.playerBinding).seekBar).setProgress((int) (player.getCurrentPosition() / 1000));
            ProgressBar bar = ((SeekBar) ((ContainerBinding) binding.playerBinding).seekBar);
            // The buffered part of the video in percent, clamped to 0..100: 30000 ms buffered of
            // 120000 ms gives 25, an unknown position or duration gives 0, a duration of 0 gives
            // 100.
            int bufferedPercent = player.getBufferedPercentage();
            // The secondary progress is the buffered amount in the seek bar's seconds: 120000 ms
            // at 25 percent gives 120000 * 25 / 100000 = 30 of a maximum of 120. The long divisor
            // keeps the arithmetic in long.
            bar.setSecondaryProgress((int) (player.getDuration() * bufferedPercent / 100000L));
        }
    }

    public final void setupViews() {
        // The advertisement must arrive as the extra named advertise; its id feeds the first
        // Reward and the details filter.
        currentAdvertise = (Advertise) MyApp.getHelper().getExtra(this , "advertise") ;
        reward = new Reward(MyApp.getUserStore(this).getUser().getId() , currentAdvertise.getId()) ;
        // The content stays hidden, with the shimmer and loading shown, until the details request
        // answers through one of its two callbacks, coded 0 and 1.
        binding.contentLayout.setVisibility(View.GONE);
        filter.setId(currentAdvertise.getId());
        ((ShimmerEffect) binding.shimmer).startShimmer();
        ((Loading) binding.loading).show();
        ApiClientPools apis = (ApiClientPools) MyApp.getInstance().apiPool;
        apis.advertiseApi.getDetails(this, filter, new RewardCallback(this, DEFAULT_VALUE), new RewardCallback(this, 1));

        ((ImageView) binding.firstActionImage).setOnClickListener(new AdvertiseClickListener(this, DEFAULT_VALUE));
        ((ImageView) binding.secondActionImage).setOnClickListener(new AdvertiseClickListener(this, 1));
        ((ImageView) binding.thirdActionImage).setOnClickListener(new AdvertiseClickListener(this, 2));
        binding.controlsLayout.setOnClickListener(new AdvertiseClickListener(this, 3));
        ((ImageView) binding.fourthActionImage).setOnClickListener(new AdvertiseClickListener(this, 4));
        ((ImageView) binding.fifthActionImage).setOnClickListener(new AdvertiseClickListener(this, 5));
        ((ImageView) binding.sixthActionImage).setOnClickListener(new AdvertiseClickListener(this, 6));
        ((ImageView) binding.seventhActionImage).setOnClickListener(new AdvertiseClickListener(this, 7));
        ((ImageView) binding.eighthActionImage).setOnClickListener(new AdvertiseClickListener(this, 8));
        ((TextView) binding.actionText).setOnClickListener(new AdvertiseClickListener(this, 9));
    }

    /**
     * The video is ready to play: its duration and position are shown at once.
     */
    public final void onPlayerReady() {
        // updateProgress does nothing while the player is null.
        updateProgress();
    }

    public final void setPlayingState(boolean playing) {
        // Does nothing until the inherited isInitialized flag is set, so early player events leave
        // the views as they are.
        if (isInitialized) {
            ((TextView) binding.statusText).setValue(playing ? "متوقف" : defaultTitle);
            ((ImageView) binding.playPauseImage).setImageDrawable(ResourcesCompat.getDrawable(getResources(), playing ? R.drawable.ic_pause : R.drawable.ic_play, null));
            // fade the controls out while playing and back in otherwise
            if (playing) {
                // Fades the controls out over 500 ms while playing; the other branch fades them
                // back in over the same time.
                ObjectAnimator animator = ObjectAnimator.ofFloat(binding.controlsLayout, "alpha", new float[]{1.0F, 0.0F});
                animator.setDuration(500L);
                animator.start();
            } else {
                ObjectAnimator animator = ObjectAnimator.ofFloat(binding.controlsLayout, "alpha", new float[]{0.0F, 1.0F});
                animator.setDuration(500L);
                animator.start();
            }
        }
    }

    public final void requestReward() {
        // A request is made only when rewarding is active for this advertisement and the user has
        // not already been rewarded for it; otherwise nothing happens.
        boolean check = advertise.isActiveRewarding() && !advertise.isRewardedWithUser();
        if (check){
            //check login
            if (!MyApp.getUserStore(this).getUser().isLogin()) {
                // A logged-out user is sent to login and no request is made; the reward has to be
                // requested again afterwards.
                MyApp.getHelper().openLogin(this);
                return;
            }
            reward = new Reward(MyApp.getUserStore(this).getUser().getId() , currentAdvertise.getId()) ;
            // The key is generated before the JSON body is built, so the posted object includes
            // it.
            reward.generateKey();
            ((Loading) binding.loading).show();
            ApiClientPools apis = (ApiClientPools) MyApp.getInstance().apiPool;
            // The stored reward answer comes back through RewardCallback code 2 or 3, separate
            // from codes 0 and 1 used for the details request.
            apis.rewardApi.postJson(this, "https://app.example/api/client/v1/myReward/store", reward.toJSONObject(), new RewardCallback(this, 2), new RewardCallback(this, 3));
        }
    }
}
