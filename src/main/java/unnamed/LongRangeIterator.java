/*
 * Iterator over an arithmetic sequence of longs. The constructor works out in advance the last
 * value the step actually lands on, and next compares each value against it. That last value is
 * returned once and then hasMore is cleared, so iteration stops without stepping past the bound.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LongRangeIterator implements Iterator {
    public final long end;
    public boolean hasMore;
    public final long step;
    public long current;

    /**
     * Yields start, start+step, and so on up to last inclusive. Example: 1, 7, 3 yields 1, 4, 7.
     * Iteration stops when current equals the final value the step reaches without passing last.
     */
    public LongRangeIterator(long start, long last, long step) {
        this.step = step;
        end = lastElement(start, last, step);
        boolean hasElements = true;
        // A range that runs against its step is empty
        if (step > 0L ? start > last : start < last) {
            hasElements = false;
        }

        hasMore = hasElements;
        // With no elements, current is set to last, which is also end in that case, so the first
        // next call throws.
        if (!hasElements) {
            start = last;
        }

        current = start;
    }

    /**
     * For a positive step, last is reduced by its offset from start on the step grid. Start 1,
     * last 8 and step 3 give an offset of 1, so the end is 7. Negative steps mirror this with the
     * step negated.
     */
    private static long lastElement(long start, long last, long step) {
        if (step > 0L) {
            return start > last ? last : last - diffMod(last, start, step);
        }
        if (step < 0L) {
            return start < last ? last : last + diffMod(start, last, -step);
        }
        return last;
    }

    private static long diffMod(long a, long b, long c) {
        // Computes (a minus b) mod c with each operand reduced first, so the subtraction works on
        // values below c and cannot overflow even for extreme longs.
        return Math.floorMod(Math.floorMod(a, c) - Math.floorMod(b, c), c);
    }

    @Override
    public final boolean hasNext() {
        return hasMore;
    }

    @Override
    public final Object next() {
        long value = current;
        // At the end value, the first call returns it and clears hasMore, and any later call
        // throws. Other values advance current by step.
        if (value == end) {
            if (hasMore) {
                hasMore = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            current = step + value;
        }

        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
