/*
 * Pairs a timeUs value with a list of items; both references are fixed at construction.
 */
package unnamed;

import java.util.List;

public final class TimedItems {
    public final long timeUs;
    public final List items;

    public TimedItems(long timeUs, List items) {
        this.timeUs = timeUs;
        this.items = items;
    }
}
