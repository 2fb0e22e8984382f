package unnamed;

/**
 * A timeline with no windows or periods. Both counts are zero and every index lookup throws
 * IndexOutOfBoundsException, but uid lookup returns -1 instead of throwing.
 */
public final class EmptyTimeline extends Timeline {
    @Override
    public final TimelinePeriod getPeriodUncached(int index, TimelinePeriod period, boolean setIds) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int getWindowCount() {
        return 0;
    }

    @Override
    public final int getPeriodCount() {
        return 0;
    }

    @Override
    public final TimelineWindow getWindowUnchecked(int index, TimelineWindow window, long time) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final Object getUidOfPeriod(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        return -1;
    }
}
