package unnamed;

import com.google.android.exoplayer2.text.SubtitleInputBuffer;

/** Entries with flag 4 sort last; the rest by time, then by sequence. */
public final class PriorityEntry extends SubtitleInputBuffer implements Comparable<PriorityEntry> {

    public long sequence;

    @Override
    public final int compareTo(PriorityEntry other) {
        if (getFlag(4) != other.getFlag(4)) {
            return getFlag(4) ? 1 : -1;
        }
        long priorityDiff = timeUs - other.timeUs;
        if (priorityDiff == 0) {
            // Equal times fall back to sequence, lower first. Zero is returned only when both
            // time and sequence match.
            priorityDiff = sequence - other.sequence;
            if (priorityDiff == 0) {
                return 0;
            }
        }
        // Only the sign of the long difference is returned, so it is never narrowed to int.
        return priorityDiff > 0 ? 1 : -1;
    }
}
