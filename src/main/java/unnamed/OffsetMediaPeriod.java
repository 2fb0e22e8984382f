/*
 * Wraps an ExoPlayer MediaPeriod so its timeline appears shifted by offsetUs: positions passed to
 * the wrapped period have the offset subtracted, and positions coming back have it added. The
 * wrapper registers itself as the inner period's callback in prepare and forwards prepared and
 * continue-loading events to the outer callback, naming itself as the source. Sample streams are
 * handed out as OffsetSampleStream wrappers carrying the same offset.
 */
package unnamed;

import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import java.io.IOException;
import java.util.Objects;

public final class OffsetMediaPeriod implements MediaPeriod, MediaPeriod.Callback {
    public final MediaPeriod mediaPeriod;
    public final long offsetUs;
    /**
     * Set in prepare; both callback methods require it to be non-null, so they throw if called
     * before prepare.
     */
    public MediaPeriod.Callback callback;

    @Override
    public final void onContinueLoadingRequested(MediaPeriod source) {
        MediaPeriod period = (MediaPeriod) source;
        MediaPeriod.Callback callback = this.callback;
        Objects.requireNonNull(callback);
        // The wrapper, not the inner period, is reported, so the outer callback only sees this
        // object.
        callback.onContinueLoadingRequested(this);
    }

    @Override
    public final void onPrepared(MediaPeriod mediaPeriod) {
        MediaPeriod.Callback callback = this.callback;
        Objects.requireNonNull(callback);
        callback.onPrepared(this);
    }

    @Override
    public final long selectTracks(ExoTrackSelection[] trackSelections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        // Outer streams are OffsetSampleStreams made by this class; they are unwrapped to their
        // delegates so the inner period sees its own streams. A stream of any other type fails the
        // cast.
        SampleStream[] unwrappedStreams = new SampleStream[streams.length];
        int index = 0;
        while (true) {
            int length = streams.length;
            if (index >= length) {
                break;
            }
            OffsetSampleStream offsetStream = (OffsetSampleStream) streams[index];
            unwrappedStreams[index] = offsetStream != null ? offsetStream.delegate : null;
            index++;
        }
        // The inner period works in unshifted time: positionUs 5000000 with an offset of 2000000
        // becomes 3000000, and the returned position is shifted back at the end.
        long selectedPositionUs = this.mediaPeriod.selectTracks(trackSelections, mayRetainStreamFlags, unwrappedStreams, streamResetFlags, positionUs - this.offsetUs);
        // The inner call may replace or clear entries of unwrappedStreams. A cleared entry clears
        // the outer slot, a new or changed one gets a fresh wrapper, and an unchanged one keeps
        // its existing wrapper.
        for (int index2 = 0; index2 < streams.length; index2++) {
            SampleStream childStream = unwrappedStreams[index2];
            if (childStream == null) {
                streams[index2] = null;
            } else if (streams[index2] == null || ((OffsetSampleStream) streams[index2]).delegate != childStream) {
                streams[index2] = new OffsetSampleStream(childStream, this.offsetUs);
            }
        }
        return selectedPositionUs + this.offsetUs;
    }

    public OffsetMediaPeriod(MediaPeriod mediaPeriod, long offsetUs) {
        this.mediaPeriod = mediaPeriod;
        this.offsetUs = offsetUs;
    }

    @Override
    public final void discardBuffer(long j, boolean z) {
        // Same conversion as for seeks: outer time minus the offset is inner time.
        this.mediaPeriod.discardBuffer(j - this.offsetUs, z);
    }

    @Override
    public final long seekToUs(long j) {
        // Converts both ways: 7000000 with an offset of 2000000 seeks the inner period to 5000000,
        // and its answer gets 2000000 added back.
        return this.mediaPeriod.seekToUs(j - this.offsetUs) + this.offsetUs;
    }

    @Override
    public final boolean isLoading() {
        return this.mediaPeriod.isLoading();
    }

    @Override
    public final long getBufferedPositionUs() {
        long j = this.mediaPeriod.getBufferedPositionUs();
        // Long.MIN_VALUE is ExoPlayer's end-of-source marker and is passed through unshifted,
        // because adding the offset would turn it into an ordinary-looking time.
        return j == Long.MIN_VALUE ? Long.MIN_VALUE : this.offsetUs + j;
    }

    @Override
    public final long getAdjustedSeekPositionUs(long j, SeekParameters seekParameters) {
        return this.mediaPeriod.getAdjustedSeekPositionUs(j - this.offsetUs, seekParameters) + this.offsetUs;
    }

    @Override
    public final long getNextLoadPositionUs() {
        long j = this.mediaPeriod.getNextLoadPositionUs();
        return j == Long.MIN_VALUE ? Long.MIN_VALUE : this.offsetUs + j;
    }

    @Override
    public final boolean continueLoading(long j) {
        // The loading position is shifted into inner time, like every other incoming position.
        return this.mediaPeriod.continueLoading(j - this.offsetUs);
    }

    @Override
    public final void reevaluateBuffer(long j) {
        this.mediaPeriod.reevaluateBuffer(j - this.offsetUs);
    }

    @Override
    public final long readDiscontinuity() {
        long j = this.mediaPeriod.readDiscontinuity();
        // This constant is ExoPlayer's C.TIME_UNSET, meaning there is no discontinuity, so it is
        // returned unshifted.
        return j == -9223372036854775807L ? -9223372036854775807L : this.offsetUs + j;
    }

    @Override
    public final void prepare(MediaPeriod.Callback callback, long j) {
        // The outer callback is stored before the inner prepare, since the inner period may call
        // onPrepared on this wrapper during that call.
        this.callback = callback;
        this.mediaPeriod.prepare(this, j - this.offsetUs);
    }

    @Override
    public final TrackGroupArray getTrackGroups() {
        // Track groups and prepare errors carry no times, so they pass through unchanged.
        return this.mediaPeriod.getTrackGroups();
    }

    @Override
    public final void maybeThrowPrepareError() throws IOException {
        this.mediaPeriod.maybeThrowPrepareError();
    }
}
