/*
 * Segment index backed by an explicit list of segment URLs. The segment count is the list size for
 * every presentation time, and segment numbers are turned into list positions by subtracting the
 * first segment number.
 */
package unnamed;

import java.util.List;

public final class SegmentListIndex extends SegmentBase {
    public final List<SegmentUri> segments;

    public SegmentListIndex(SegmentUri initializationUrl, long timeShiftBufferDepthMs, long presentationStartTimeMs, long timescale, long presentationTimeOffset, List<Long> durationList, long startNumber, List<SegmentUri> segments, long ptsOffset, long periodStartUnixTimeMs) {
        super(initializationUrl, timeShiftBufferDepthMs, presentationStartTimeMs, timescale, presentationTimeOffset, durationList, startNumber, ptsOffset, periodStartUnixTimeMs);
        this.segments = segments;
    }

    @Override
    public final long getSegmentCount(long presentationTimeUs) {
        return this.segments.size();
    }

    @Override
    public final SegmentUri getSegmentUrl(RepresentationInfo representationKey, long segmentIndex) {
        // With firstSegmentNum 5, segment 7 maps to position 2. A number below firstSegmentNum
        // gives a negative position, which List.get rejects.
        return this.segments.get((int)(segmentIndex - this.firstSegmentNum));
    }

    @Override
    public final boolean isExplicit() {
        return true;
    }
}
