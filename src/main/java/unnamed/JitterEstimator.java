/*
 * addSample takes timestamps in order, isStable reads the verdict and reset starts over; each of
 * the last 15 samples owns one slot in a ring of flags.
 */
package unnamed;

import java.util.Arrays;

// Tracks whether successive timestamps keep arriving within 1000000 of the first observed interval.
public final class JitterEstimator {

    public long firstTimestamp;
    public long expectedDelta;
    public long lastTimestamp;
    public long sampleCount;
    public long stableCount;
    public long deltaSum;
    public int unstableCount;
    public final boolean[] unstableFlags = new boolean[15];

    public final void addSample(long l2) {
        long j = this.sampleCount;
        // The first sample only records a start, and the second fixes expectedDelta; for example,
        // 0 then 33000000 gives 33000000.
        if (j == 0) {
            this.firstTimestamp = l2;
        } else if (j == 1) {
            long j2 = l2 - this.firstTimestamp;
            this.expectedDelta = j2;
            this.deltaSum = j2;
            this.stableCount = 1L;
        } else {
            long j3 = l2 - this.lastTimestamp;
            // Slots are reused: sample 17 overwrites sample 2's flag (17 % 15 == 2). So
            // unstableCount counts only the late samples among the last 15 that were checked.
            int i = (int) (j % 15);
            if (Math.abs(j3 - this.expectedDelta) <= 1000000) {
                this.stableCount++;
                this.deltaSum += j3;
                boolean[] zArr = this.unstableFlags;
                if (zArr[i]) {
                    zArr[i] = false;
                    this.unstableCount--;
                }
            } else {
                boolean[] zArr2 = this.unstableFlags;
                if (!zArr2[i]) {
                    zArr2[i] = true;
                    this.unstableCount++;
                }
            }
        }
        this.sampleCount++;
        this.lastTimestamp = l2;
    }

    public final boolean isStable() {
        return this.sampleCount > 15 && this.unstableCount == 0;
    }

    public final void reset() {
        // firstTimestamp, expectedDelta and lastTimestamp are left as they are, since with
        // sampleCount at 0 the next two samples overwrite them.
        this.sampleCount = 0L;
        this.stableCount = 0L;
        this.deltaSum = 0L;
        this.unstableCount = 0;
        Arrays.fill(this.unstableFlags, false);
    }
}
