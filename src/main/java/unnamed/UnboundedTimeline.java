/*
 * Seek map with no known length: getDuration reports -1 and getDurationUs returns 0 for any input.
 */
package unnamed;

public final class UnboundedTimeline extends UnseekableMap implements TimeSeeker {
    public UnboundedTimeline() {
        super(-9223372036854775807L);
    }

    @Override
    public final long getDuration() {
        return -1L;
    }

    @Override
    public final long getDurationUs(long value) {
        return 0L;
    }
}
