/*
 * Holds the offsets, sizes, timestamps and flags of one track's samples in parallel arrays and
 * finds the nearest sync sample around a time. A sample counts as sync when the lowest bit of its
 * flags is set.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class TrackSampleTable {
    public final Track track;
    public final long[] offsets;
    public final int[] sizes;
    public final int maximumSize;
    public final long[] timestamps;
    public final int[] flags;
    public final long durationUs;
    public final int sampleCount;

    public TrackSampleTable(Track track, long[] offsets, int[] sizes, int maximumSize, long[] timestamps, int[] flags, long durationUs) {
        // The four arrays must share one length, which becomes sampleCount.
        Assertions.checkArgument(sizes.length == timestamps.length);
        Assertions.checkArgument(offsets.length == timestamps.length);
        Assertions.checkArgument(flags.length == timestamps.length);
        this.track = track;
        this.offsets = offsets;
        this.sizes = sizes;
        this.maximumSize = maximumSize;
        this.timestamps = timestamps;
        this.flags = flags;
        this.durationUs = durationUs;
        this.sampleCount = offsets.length;
        if (flags.length > 0) {
            int length = flags.length;
            // Tags the last sample by OR-ing into the caller's array itself, not a copy.
            flags[length - 1] = flags[length - 1] | 0x20000000;
        }
    }

    public final int indexOfPreviousSyncSample(long timeUs) {
        // Timestamps must be ascending. The search starts at the last timestamp not above timeUs
        // and walks back to a sync sample, giving -1 if none exists, including for times before
        // the first sample.
        for (int i = Util.binarySearchFloor(this.timestamps, timeUs, true, false); i >= 0; --i) {
            if ((this.flags[i] & 1) == 0) continue;
            return i;
        }
        return -1;
    }

    public final int indexOfNextSyncSample(long timeUs) {
        // Mirrors the backward search: it starts at the first timestamp not below timeUs, walks
        // forward, and gives -1 past the end.
        for (int i = Util.binarySearchCeil(this.timestamps, timeUs, true, false); i < this.timestamps.length; ++i) {
            if ((this.flags[i] & 1) == 0) continue;
            return i;
        }
        return -1;
    }
}
