/*
 * Timeline with exactly one window and one period. The constructors fill in window and period
 * timing, and the getters accept only index 0 and the shared DUMMY_UID period uid.
 * getWindowUnchecked can move the default position forward for dynamic, non-live windows.
 */
package unnamed;

import android.net.Uri;

import java.util.Objects;

public final class SinglePeriodTimeline extends Timeline {
    /**
     * Uid of the only period; getIndexOfPeriod maps only this object to 0.
     */
    public static final Object DUMMY_UID = new Object();
    public final long presentationStartTimeMs;
    public final long windowStartTimeMs;
    public final long periodDurationUs;
    public final long windowDurationUs;
    public final long windowPositionInPeriodUs;
    public final long windowDefaultPositionUs;
    public final boolean isSeekable;
    public final boolean isDynamic;
    public final boolean isLive;
    public final Object manifest;
    public final MediaEntry mediaItem;
    public final LiveConfig liveConfiguration;

    /**
     * Leaves both start times at the sentinel -9223372036854775807 and sets isLive to false. The
     * media item's live configuration is used only when useLiveConfiguration is true, and that
     * read needs a non-null mediaItem.
     */
    public SinglePeriodTimeline(long periodDurationUs,
             long windowDurationUs, long windowPositionInPeriodUs, long windowDefaultPositionUs,
             boolean isSeekable, boolean isDynamic, boolean useLiveConfiguration,
             Object manifest, MediaEntry mediaItem) {
        this(-9223372036854775807L, -9223372036854775807L,
             periodDurationUs, windowDurationUs, windowPositionInPeriodUs, windowDefaultPositionUs,
             isSeekable, isDynamic, false, manifest, mediaItem,
             useLiveConfiguration ? mediaItem.liveConfiguration : null);
    }

    public SinglePeriodTimeline(long presentationStartTimeMs, long windowStartTimeMs,
             long periodDurationUs,
             long windowDurationUs, long windowPositionInPeriodUs, long windowDefaultPositionUs,
             boolean isSeekable, boolean isDynamic, boolean isLive, Object manifest,
             MediaEntry mediaItem, LiveConfig liveConfiguration) {
        this.presentationStartTimeMs = presentationStartTimeMs;
        this.windowStartTimeMs = windowStartTimeMs;
        this.periodDurationUs = periodDurationUs;
        this.windowDurationUs = windowDurationUs;
        this.windowPositionInPeriodUs = windowPositionInPeriodUs;
        this.windowDefaultPositionUs = windowDefaultPositionUs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.isLive = isLive;
        this.manifest = manifest;
        Objects.requireNonNull(mediaItem);
        this.mediaItem = mediaItem;
        this.liveConfiguration = liveConfiguration;
    }

    /**
     * Simple case: the period and the window share durationUs, the window sits at period offset 0
     * with default position 0, and it is not dynamic and has no manifest.
     */
    public SinglePeriodTimeline(long durationUs, boolean isSeekable, boolean useLiveConfiguration, MediaEntry mediaItem) {
        this(durationUs, durationUs, 0L, 0L, isSeekable, false, useLiveConfiguration, null, mediaItem);
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        return DUMMY_UID.equals(uid) ? 0 : -1;
    }

    @Override
    public final PeriodInfo getPeriodUncached(int periodIndex, PeriodInfo period, boolean setIds) {
        // A bound of 1 admits only index 0.
        Preconditions2.checkIndex(periodIndex, 1);
        Object id = setIds ? DUMMY_UID : null;
        period.set(null, id, periodDurationUs, -windowPositionInPeriodUs);
        return period;
    }

    @Override
    public final WindowInfo getWindowUnchecked(int windowIndex, WindowInfo window, long defaultPositionProjectionUs) {
        Preconditions2.checkIndex(windowIndex, 1);
        long windowDefaultPositionUs = this.windowDefaultPositionUs;
        // Project the default position forward for dynamic, non-live windows
        if (isDynamic && !isLive && defaultPositionProjectionUs != 0L) {
            // If the window duration is the sentinel, the projected default becomes the sentinel
            // too.
            if (windowDurationUs == -9223372036854775807L) {
                windowDefaultPositionUs = -9223372036854775807L;
            } else {
                // Example: a default of 2,000,000 plus a projection of 1,000,000 gives 3,000,000.
                // With a window duration of 2,500,000 that lies past the end, so the sentinel is
                // used instead.
                windowDefaultPositionUs += defaultPositionProjectionUs;
                if (windowDefaultPositionUs > windowDurationUs) {
                    windowDefaultPositionUs = -9223372036854775807L;
                }
            }
        }

        window.set(WindowInfo.SINGLE_WINDOW_UID, mediaItem, manifest, presentationStartTimeMs,
                windowStartTimeMs, -9223372036854775807L, isSeekable, isDynamic, liveConfiguration,
                windowDefaultPositionUs, windowDurationUs, 0, 0, windowPositionInPeriodUs);
        return window;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        Preconditions2.checkIndex(periodIndex, 1);
        return DUMMY_UID;
    }

    static {
        RequestItemBuilder builder = new RequestItemBuilder();
        builder.mediaId = "SinglePeriodTimeline";
        builder.uri = Uri.EMPTY;
        builder.build();
    }
}
