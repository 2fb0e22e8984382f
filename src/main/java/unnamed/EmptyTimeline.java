/*
 * A timeline with no windows and no periods: both counts are 0, each index lookup throws
 * IndexOutOfBoundsException, and getIndexOfPeriod returns -1 for any uid.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;

public final class EmptyTimeline extends Timeline {
    @Override
    public final Timeline.Period getPeriod(int index, Timeline.Period period, boolean setIds) {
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
    public final Timeline.Window getWindow(int index, Timeline.Window window, long time) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final Object getUidOfPeriod(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // -1 reports that the uid was not found, since there are no periods.
        return -1;
    }
}
