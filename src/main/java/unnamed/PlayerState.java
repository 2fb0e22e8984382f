/*
 * Snapshot of a player's state: timeline, current and loading period, positions, playback flags,
 * error, tracks and metadata. Every with-method builds a new instance that copies all fields but
 * the ones it names, so a state is changed by chaining calls while the old one stays as it was.
 * The three volatile fields, bufferedPositionUs, positionUs and totalBufferedDurationUs, are the
 * only ones that can be written after construction, and each copy takes their values at the moment
 * it is made.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.common.collect.ImmutableList;

import java.util.List;

public final class PlayerState {
    /**
     * Built around a fresh Object, and used by createDummy for both the current and the loading
     * period.
     */
    public static final MediaPeriodId DEFAULT_PERIOD_ID = new MediaPeriodId(new Object());
    /**
     * Not final, so it can be updated in place; volatile makes such writes visible to other
     * threads reading the snapshot.
     */
    public volatile long bufferedPositionUs;
    public final long contentPositionUs;
    public final boolean isLoading;
    public final MediaPeriodId loadingPeriodId;
    public final boolean mediaPlaybackReady;
    public final MediaPeriodId periodId;
    public final boolean playWhenReady;
    public final PlaybackParameters playbackParameters;
    public final ExoPlaybackException playbackError;
    public final int playbackState;
    public final int playbackSuppressionReason;
    public volatile long positionUs;
    public final long requestedPositionUs;
    public final List staticMetadata;
    public final Timeline timeline;
    public volatile long totalBufferedDurationUs;
    public final CacheKey trackSelectorResult;
    public final TrackGroupArray trackGroups;

    /**
     * Stores each argument as given, without checks or copies. Parameter order differs from field
     * order, and neighbours share types (three adjacent longs near the end, two near the start),
     * so positional calls must follow this list exactly.
     */
    public PlayerState(Timeline timeline, MediaPeriodId periodId, long requestedPositionUs, long contentPositionUs, int playbackState, ExoPlaybackException playbackError, boolean isLoading, TrackGroupArray trackGroups, CacheKey trackSelectorResult, List staticMetadata, MediaPeriodId loadingPeriodId, boolean playWhenReady, int playbackSuppressionReason, PlaybackParameters playbackParameters, long bufferedPositionUs, long totalBufferedDurationUs, long positionUs, boolean mediaPlaybackReady) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPositionUs = requestedPositionUs;
        this.contentPositionUs = contentPositionUs;
        this.playbackState = playbackState;
        this.playbackError = playbackError;
        this.isLoading = isLoading;
        this.trackGroups = trackGroups;
        this.trackSelectorResult = trackSelectorResult;
        this.staticMetadata = staticMetadata;
        this.loadingPeriodId = loadingPeriodId;
        this.playWhenReady = playWhenReady;
        this.playbackSuppressionReason = playbackSuppressionReason;
        this.playbackParameters = playbackParameters;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.positionUs = positionUs;
        this.mediaPlaybackReady = mediaPlaybackReady;
    }

    /**
     * Starting state: empty timeline, DEFAULT_PERIOD_ID as both periods, empty tracks and
     * metadata, default playback parameters, no error, not loading, playWhenReady false, and every
     * position zero except the requested one, which takes the fixed constant passed here; only the
     * track selector result comes from the caller.
     */
    public static PlayerState createDummy(CacheKey trackSelectorResult) {
        return new PlayerState(Timeline.EMPTY, DEFAULT_PERIOD_ID, -9223372036854775807L, 0L, 1, null, false, TrackGroupArray.EMPTY, trackSelectorResult, ImmutableList.of(), DEFAULT_PERIOD_ID, false, 0, PlaybackParameters.DEFAULT, 0L, 0L, 0L, false);
    }

    public final PlayerState withLoadingPeriodId(MediaPeriodId loadingPeriodId) {
        return new PlayerState(this.timeline, this.periodId, this.requestedPositionUs, this.contentPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, loadingPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.mediaPlaybackReady);
    }

    /**
     * Replaces the period together with its positions, tracks, selector result and metadata in one
     * step; bufferedPositionUs and loadingPeriodId carry over from this state.
     */
    public final PlayerState withPeriodPosition(MediaPeriodId periodId, long positionUs, long requestedPositionUs, long contentPositionUs, long totalBufferedDurationUs, TrackGroupArray trackGroups, CacheKey trackSelectorResult, List staticMetadata) {
        return new PlayerState(this.timeline, periodId, requestedPositionUs, contentPositionUs, this.playbackState, this.playbackError, this.isLoading, trackGroups, trackSelectorResult, staticMetadata, this.loadingPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, totalBufferedDurationUs, positionUs, this.mediaPlaybackReady);
    }

    /**
     * The suppression reason is always replaced together with the flag.
     */
    public final PlayerState withPlayWhenReady(boolean playWhenReady, int playbackSuppressionReason) {
        return new PlayerState(this.timeline, this.periodId, this.requestedPositionUs, this.contentPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingPeriodId, playWhenReady, playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.mediaPlaybackReady);
    }

    /**
     * Passing null gives a state with no error.
     */
    public final PlayerState withPlaybackError(ExoPlaybackException playbackError) {
        return new PlayerState(this.timeline, this.periodId, this.requestedPositionUs, this.contentPositionUs, this.playbackState, playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.mediaPlaybackReady);
    }

    public final PlayerState withPlaybackState(int playbackState) {
        return new PlayerState(this.timeline, this.periodId, this.requestedPositionUs, this.contentPositionUs, playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.mediaPlaybackReady);
    }

    /**
     * Only the timeline changes; the period ids are kept as they are, even if the new timeline
     * lacks them.
     */
    public final PlayerState withTimeline(Timeline timeline) {
        return new PlayerState(timeline, this.periodId, this.requestedPositionUs, this.contentPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.mediaPlaybackReady);
    }
}
