/*
 * Base activity that keeps one ExoPlayer across stop and start by parking it in a PlayerViewModel,
 * and runs a PositionUpdateTask every second while playing. Each lifecycle override leaves the
 * player alone until isInitialized is set: onStop stops the timer, pauses the player and parks it
 * with its state, onStart takes them back and restarts the timer, and onDestroy cancels the timer
 * and releases the player.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.exoplayer2.ExoPlayer;

import java.util.Timer;

public abstract class PlayerActivity extends SimpleBaseActivity {
    public boolean isInitialized = false;
    /**
     * Guards onStart so that a timer that is still running is not joined by a second one.
     */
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
        // A new player is built on every create; onStart swaps in the parked one when the
        // ViewModel holds it.
        player = new ExoPlayer.Builder(this).build();
        playerViewModel = new ViewModelProvider(this).get(PlayerViewModel.class);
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
                // Position and play flag are read while the player is still live, before release.
                playbackPosition = player.getCurrentPosition();
                playWhenReady = player.getPlayWhenReady();
                // Release the player and everything it holds: its audio track, focus and volume
                // listeners, its internal playback thread, the analytics and track selection, and
                // the surface it draws on.
                player.release();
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
            // With nothing parked, the activity keeps its current player and no timer starts.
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
            // The timer stops before the player is paused and its state is copied into the
            // ViewModel.
            stopPositionTimer();
            player.pause();
            playerViewModel.player = player;
            playerViewModel.playbackPosition = playbackPosition;
            playerViewModel.playWhenReady = playWhenReady;
        }
        super.onStop();
    }

    /**
     * Playback reached the end: the position updates stop until the video is played again.
     */
    public void onPlaybackEnded() {
        stopPositionTimer();
    }

    public final void startPositionTimer() {
        // A cancelled Timer cannot schedule again, so each start creates a new one.
        positionTimer = new Timer();
        // The first update runs at once, then every 1000 ms.
        positionTimer.schedule(new PositionUpdateTask(this), 0, 1000);
        isTimerRunning = true;
    }

    public final void stopPositionTimer() {
        if (positionTimer != null) {
            positionTimer.cancel();
            // Nulling it lets onDestroy skip the timer once playback has ended.
            positionTimer = null;
        }
        isTimerRunning = false;
    }
}
