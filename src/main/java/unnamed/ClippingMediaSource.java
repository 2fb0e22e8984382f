/*
 * Wraps a PlaybackSource and publishes a version of its timeline clipped to a start and end
 * position. Each period created is wrapped in a ClippedPeriod and tracked in activeChildren until
 * released. Whenever the wrapped source's timeline refreshes, updateClippingTimeline works out the
 * clip bounds, pushes them into the active periods and publishes a ClippedTimeline. If building
 * that timeline fails, the error is stored, handed to the periods and rethrown by maybeThrowError
 * until releaseInternal clears it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class ClippingMediaSource extends CompositeSource {
    public ClippedTimeline timeline;
    /**
     * Once set, later child timeline refreshes are ignored until releaseInternal resets it.
     */
    public ClippingBoundsException clippingError;
    /**
     * Clip start and end as positions in the wrapped period's time, not the window's.
     * Long.MIN_VALUE as the end means no end bound.
     */
    public long windowStartUs;
    public long windowEndUs;
    public final PlaybackSource mediaSource;
    public final long startPositionUs;
    public final long endPositionUs;
    public final boolean allowsRelativePosition;
    public final boolean enableInitialDiscontinuity;
    public final boolean isLive;
    /**
     * ClippedPeriods handed out by createPeriod and not yet released.
     */
    public final ArrayList activeChildren;
    public final TimelineWindow window;

    public ClippingMediaSource(PlaybackSource mediaSource, long startPositionUs, long endPositionUs, boolean allowsRelativePosition, boolean enableInitialDiscontinuity, boolean isLive) {
        // A negative start offset is rejected.
        Preconditions2.checkArgument(startPositionUs >= 0);
        Objects.requireNonNull(mediaSource);
        this.mediaSource = mediaSource;
        this.startPositionUs = startPositionUs;
        this.endPositionUs = endPositionUs;
        this.allowsRelativePosition = allowsRelativePosition;
        this.enableInitialDiscontinuity = enableInitialDiscontinuity;
        this.isLive = isLive;
        this.activeChildren = new ArrayList();
        this.window = new TimelineWindow();
    }

    @Override
    public final void releasePeriod(PlaybackPeriod period) {
        // Releasing a period that this source did not create, or releasing it twice, fails this
        // check.
        Preconditions2.checkState(this.activeChildren.remove(period));
        this.mediaSource.releasePeriod(((ClippedPeriod) period).period);
        // Bounds are frozen while periods are active unless enableInitialDiscontinuity is set, and
        // in that case every refresh recomputes them anyway. So only the release of the last
        // period, without that flag, re-runs the clipping with the last seen child timeline to
        // apply any bounds held back in the meantime.
        if (!this.activeChildren.isEmpty() || this.enableInitialDiscontinuity) {
            return;
        }
        WrappingTimeline wrapper = this.timeline;
        Objects.requireNonNull(wrapper);
        updateClippingTimeline(wrapper.wrapped);
    }

    /**
     * Fresh bounds are computed when there is no timeline yet, no active periods, or the flag is
     * set. For example, start 1_000_000, end 5_000_000 and positionInFirstPeriodUs 200_000 give
     * windowStartUs 1_200_000 and windowEndUs 5_200_000. For a live source, the window's default
     * position is added to both offsets first. Otherwise the stored absolute bounds are kept and
     * turned back into window offsets, so periods already playing keep their clip.
     */
    public final void updateClippingTimeline(Timeline timeline) {
        long j;
        long j2;
        timeline.getWindow(0, this.window);
        long positionInFirstPeriodUs = this.window.positionInFirstPeriodUs;
        ClippedTimeline current = this.timeline;
        // Starting at Long.MIN_VALUE keeps an open end open in both branches.
        long j3 = Long.MIN_VALUE;
        if (current == null || this.activeChildren.isEmpty() || this.enableInitialDiscontinuity) {
            long j4 = this.startPositionUs;
            long j5 = this.endPositionUs;
            if (this.isLive) {
                long j6 = this.window.defaultPositionUs;
                j4 += j6;
                j5 += j6;
            }
            this.windowStartUs = positionInFirstPeriodUs + j4;
            if (this.endPositionUs != Long.MIN_VALUE) {
                j3 = positionInFirstPeriodUs + j5;
            }
            this.windowEndUs = j3;
            int size = this.activeChildren.size();
            // Every active period gets the new bounds, so periods already created clip at the same
            // place as the new timeline.
            for (int i = 0; i < size; i++) {
                ClippedPeriod child = (ClippedPeriod) this.activeChildren.get(i);
                long j7 = this.windowStartUs;
                long j8 = this.windowEndUs;
                child.startUs = j7;
                child.endUs = j8;
            }
            j = j4;
            j2 = j5;
        } else {
            // Example: a stored windowStartUs of 1_200_000 with a new positionInFirstPeriodUs of
            // 700_000 gives a start offset of 500_000.
            long j9 = this.windowStartUs - positionInFirstPeriodUs;
            if (this.endPositionUs != Long.MIN_VALUE) {
                j3 = this.windowEndUs - positionInFirstPeriodUs;
            }
            j2 = j3;
            j = j9;
        }
        ClippedTimeline clipped;
        try {
            // If the bounds don't fit the child timeline, the constructor throws. The old timeline
            // then stays, no refresh is published, and each active period carries the error.
            clipped = new ClippedTimeline(timeline, j, j2);
            this.timeline = clipped;
        } catch (ClippingBoundsException e) {
            this.clippingError = e;
            for (int i2 = 0; i2 < this.activeChildren.size(); i2++) {
                ((ClippedPeriod) this.activeChildren.get(i2)).error = this.clippingError;
            }
            return;
        }
        refreshTimeline(clipped);
    }

    @Override
    public final PlaybackPeriod createPeriod(PeriodId periodId, BufferAllocator allocator, long startUs) {
        // The new period is clipped to the bounds known at creation time, and later updates reach
        // it through activeChildren.
        ClippedPeriod child = new ClippedPeriod(this.mediaSource.createPeriod(periodId, allocator, startUs), this.allowsRelativePosition, this.windowStartUs, this.windowEndUs);
        this.activeChildren.add(child);
        return child;
    }

    @Override
    public final MediaEntry getMediaItem() {
        return this.mediaSource.getMediaItem();
    }

    @Override
    public final void maybeThrowError() {
        // A stored clipping error is thrown ahead of any error from the wrapped source.
        try {
            ClippingBoundsException error = this.clippingError;
            if (error != null) {
                throw error;
            }
            super.maybeThrowError();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void prepareInternal(TransferMonitor transferMonitor) {
        super.prepareInternal(transferMonitor);
        // The child is registered with a null id, which arrives back as the Void argument of
        // onChildTimelineRefreshed.
        prepareChild(null, this.mediaSource);
    }

    @Override
    public final void releaseInternal() {
        super.releaseInternal();
        // Clearing the error lets timeline refreshes be processed again after the source is
        // prepared anew.
        this.clippingError = null;
        this.timeline = null;
    }

    @Override
    public final void onChildTimelineRefreshed(Object obj, PlaybackSource source, Timeline timeline) {
        Void childId = (Void) obj;
        if (this.clippingError != null) {
            return;
        }
        updateClippingTimeline(timeline);
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
