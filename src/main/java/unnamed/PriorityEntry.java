package unnamed;

/** Entries with flag 4 sort last; the rest by priority, then by sequence. */
public final class PriorityEntry extends BaseEntry implements Comparable<PriorityEntry> {

    public long sequence;

    @Override
    public final int compareTo(PriorityEntry other) {
        if (hasFlag(4) != other.hasFlag(4)) {
            return hasFlag(4) ? 1 : -1;
        }
        long priorityDiff = priority - other.priority;
        if (priorityDiff == 0) {
            // Equal priorities fall back to sequence, lower first. Zero is returned only when both
            // priority and sequence match.
            priorityDiff = sequence - other.sequence;
            if (priorityDiff == 0) {
                return 0;
            }
        }
        // Only the sign of the long difference is returned, so it is never narrowed to int.
        return priorityDiff > 0 ? 1 : -1;
    }
}
