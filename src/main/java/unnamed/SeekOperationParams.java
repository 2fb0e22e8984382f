/*
 * Holds one position mapping's inputs and its result, which the constructor computes once with
 * interpolate, mapping value proportionally from the source range into the target range.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

public final class SeekOperationParams {
    public final long origin;
    public final long value;
    public long sourceStart;
    public long sourceEnd;
    public long targetStart;
    public long targetEnd;
    public final long offset;
    public long result;

    public SeekOperationParams(long origin, long value, long sourceStart, long sourceEnd, long targetStart, long targetEnd, long offset) {
        this.origin = origin;
        this.value = value;
        this.sourceStart = sourceStart;
        this.sourceEnd = sourceEnd;
        this.targetStart = targetStart;
        this.targetEnd = targetEnd;
        this.offset = offset;
        // The result is computed only here, so later writes to the range fields leave it
        // unchanged.
        this.result = interpolate(value, sourceStart, sourceEnd, targetStart, targetEnd, offset);
    }

    // Maps value from the source range onto the target range, shifted back by offset and a twentieth
    // of the mapped distance, then clamped into [targetStart, targetEnd - 1].
    public static long interpolate(long value, long sourceStart, long sourceEnd, long targetStart, long targetEnd, long offset) {
        // A range one wide or less, or reversed, yields targetStart, which also keeps the division
        // below from dividing by zero.
        if (targetStart + 1 >= targetEnd || sourceStart + 1 >= sourceEnd) {
            return targetStart;
        }
        // Example: value 50, source 0..100, target 0..1000, offset 0 gives inter 500, then 500 -
        // 25 = 475, inside [0, 999].
        final long inter = (long) ((value - sourceStart) * ((float) (targetEnd - targetStart) / (float) (sourceEnd - sourceStart)));
        return Util.constrainValue(inter + targetStart - offset - (inter / 20), targetStart, targetEnd - 1);
    }
}
