/*
 * Pairs a payload with an int priority and orders items by ascending priority; equal priorities
 * compare as 0 whatever the payloads.
 */
package unnamed;

public final class PrioritizedItem implements Comparable{
    public final int priority;
    public final Payload payload;

    public PrioritizedItem(int p, Payload r) {
        priority = p;
        payload = r;
    }

    @Override
    public final int compareTo (Object o) {
        PrioritizedItem other = (PrioritizedItem) o;
        return Integer.compare(priority, other.priority);
    }
}
