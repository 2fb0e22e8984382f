package unnamed;

import android.media.AudioTrack;
import android.os.Bundle;
import android.view.Surface;

import java.util.Timer;

/**
 * onStart, onStop and onDestroy do nothing until isInitialized is true, and this class never sets
 * it.
 */
public abstract class PlayerActivity extends BaseActivity2 {
    public boolean isInitialized = false;
    public boolean isTimerRunning = false;

    public PlayerViewModel playerViewModel;
    public ExoPlayer player;

    public AdvertiseDetailsCallback playerListener;
    public PlaybackAnalyticsListener analyticsListener;

    public Timer positionTimer;
    public long playbackPosition;
    public boolean playWhenReady;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlayerBuilder builder = new PlayerBuilder(this);
        // The flag is checked and set before the player is built, so a builder builds only once.
        Preconditions2.checkState(!builder.buildCalled);
        builder.buildCalled = true;
        player = new ExoPlayerImpl(builder);
        // The ViewModel keeps the player and its position between onStop and onStart.
        playerViewModel = (PlayerViewModel) new ViewModelLoader(this).get(PlayerViewModel.class);
        playerListener = new AdvertiseDetailsCallback(this);
        analyticsListener = new PlaybackAnalyticsListener(this);
    }

    @Override
    public final void onDestroy() {
        if (isInitialized) {

            if (positionTimer != null) {
                positionTimer.purge();
                positionTimer.cancel();
            }
            if (player != null) {
                // Position and play-when-ready are read before the release below tears the player
                // down.
                playbackPosition = ((ExoPlayerImpl) player).x();
                playWhenReady = ((ExoPlayerImpl) player).D();
                ExoPlayerImpl impl = (ExoPlayerImpl) player;
                // Release the player and everything it holds
                StringBuilder builder = new StringBuilder().append("Release ")
                        .append(Integer.toHexString(System.identityHashCode(impl))).append(" [")
                        .append("ExoPlayerLib/2.18.1").append("] [").append(Util.e).append("] [");
                String modules;
                synchronized (ExoPlayerLibraryInfo.class) {
                    modules = ExoPlayerLibraryInfo.b;
                }
                Log.e("ExoPlayerImpl", builder.append(modules).append("]").toString());
                impl.c0();
                // Below API 21 this player's own AudioTrack is released here.
                if (Util.a < 21) {
                    AudioTrack track = impl.P;
                    if (track != null) {
                        track.release();
                        impl.P = null;
                    }
                }
                impl.z.j(false);
                StreamVolumeManager volumeManager = impl.B;
                VolumeChangeReceiver receiver = volumeManager.e;
                // A failed unregister is only logged, so the rest of the release still runs.
                if (receiver != null) {
                    try {
                        volumeManager.a.unregisterReceiver(receiver);
                    } catch (RuntimeException e) {
                        Log.h("StreamVolumeManager", "Error unregistering stream volume receiver", e);
                    }
                    volumeManager.e = null;
                }
                impl.C.b(false);
                impl.D.b(false);
                AudioFocusManager focusManager = impl.A;
                focusManager.c = null;
                focusManager.a();
                ExoPlayerImplInternal internalPlayer = impl.k;
                boolean released;
                // released is true when the internal player was already released or its thread is
                // dead. Otherwise it is J after the release message and n0 return.
                synchronized (internalPlayer) {
                    if (!internalPlayer.J && internalPlayer.t.isAlive()) {
                        internalPlayer.s.f(7);
                        internalPlayer.n0(new InternalPlayerSupplier(internalPlayer, 0), internalPlayer.F);
                        released = internalPlayer.J;
                    } else {
                        released = true;
                    }
                }
                // RELEASE_FAILED is sent only when the internal player did not report being
                // released.
                if (!released) {
                    impl.l.d(10, PlayerEvents.RELEASE_FAILED);
                }
                impl.l.c();
                impl.i.a.removeCallbacksAndMessages(null);
                BandwidthMeter bandwidthMeter = impl.t;
                AnalyticsCollector analyticsCollector = impl.r;
                ((DefaultBandwidthMeter) bandwidthMeter).b.J(analyticsCollector);
                // The state is set to 1, then the loading period is aligned with the playing one.
                // The buffered position collapses to the current position and the total buffered
                // duration is set to 0.
                PlayerState idleState = impl.j0.withPlaybackState(1);
                impl.j0 = idleState;
                PlayerState releasedState = idleState.withLoadingPeriodId(idleState.periodId);
                impl.j0 = releasedState;
                releasedState.bufferedPositionUs = releasedState.positionUs;
                impl.j0.totalBufferedDurationUs = 0L;
                DefaultAnalyticsCollector collector = (DefaultAnalyticsCollector) impl.r;
                HandlerWrapper handler = collector.s;
                // The analytics handler must exist before the release task is posted to it.
                Preconditions2.checkNotNull(handler);
                handler.e(new CollectorTask(collector, 6));
                DefaultTrackSelector trackSelector = (DefaultTrackSelector) impl.h;
                synchronized (trackSelector.c) {
                    // The spatializer exists only on API 32 and later, and it is released under
                    // the selector's lock.
                    if (Util.a >= 32) {
                        SpatializerWrapperV32 spatializer = trackSelector.g;
                        if (spatializer != null) {
                            spatializer.e();
                        }
                    }
                }
                trackSelector.a = null;
                trackSelector.b = null;
                impl.R();
                Surface surface = impl.R;
                if (surface != null) {
                    surface.release();
                    impl.R = null;
                }
                impl.d0 = CueGroup.m;
                // Clearing player keeps a later onDestroy from releasing it twice.
                player = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (isInitialized) {
            PlayerViewModel viewModel = playerViewModel;
            ExoPlayer savedPlayer = viewModel.player;
            // The player is restored only when onStop saved one, and the timer is restarted only
            // if it is not already running.
            if (savedPlayer != null) {
                player = savedPlayer;
                playbackPosition = viewModel.playbackPosition;
                playWhenReady = viewModel.playWhenReady;
                if (!isTimerRunning) {
                    startPositionTimer();
                }
            }
        }
    }

    @Override
    public final void onStop() {
        if (isInitialized) {
            // The timer stops before the player is paused through h() and its state is copied into
            // the ViewModel.
            stopPositionTimer();
            ((BasePlayer) player).h();
            playerViewModel.player = player;
            playerViewModel.playbackPosition = playbackPosition;
            playerViewModel.playWhenReady = playWhenReady;
        }
        super.onStop();
    }

    public final void startPositionTimer() {
        positionTimer = new Timer();
        // The first run happens at once, then every 1000 ms.
        positionTimer.schedule(new PositionUpdateTask(this), 0, 1000);
        isTimerRunning = true;
    }

    public final void stopPositionTimer() {
        if (positionTimer != null) {
            positionTimer.cancel();
            // Clearing the field lets onDestroy skip a timer that was already cancelled.
            positionTimer = null;
        }
        isTimerRunning = false;
    }
}
