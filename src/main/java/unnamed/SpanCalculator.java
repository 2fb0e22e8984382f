/*
 * Works out a grid item's span index and span group by walking the positions before it, with each
 * item taking one span. ensureValid runs before the walk and at each step. The two caches are only
 * cleared here.
 */
package unnamed;

import android.util.SparseIntArray;

public abstract class SpanCalculator {
    public final SparseIntArray spanIndexCache = new SparseIntArray();
    public final SparseIntArray spanGroupCache = new SparseIntArray();

    /**
     * Example: with spanCount 3 and position 7, the walk ends with two completed groups and one
     * leftover slot, so the result is 2, the same as 7 / 3.
     */
    public final int countSpanGroups(int position, int spanCount) {
        ensureValid();
        int i = 0;
        int i2 = 0;
        for (int i3 = 0; i3 < position; i3++) {
            ensureValid();
            i2++;
            if (i2 == spanCount) {
                i++;
                i2 = 0;
            } else if (i2 > spanCount) {
                i++;
                i2 = 1;
            }
        }
        return i2 + 1 > spanCount ? i + 1 : i;
    }

    public abstract void ensureValid();

    /**
     * A single-span grid returns 0 at once. Otherwise, with spanCount 3 and position 7, the
     * running slot ends at 1, the same as 7 % 3.
     */
    public int getSpanIndex(int position, int spanCount) {
        ensureValid();
        if (1 == spanCount) {
            return 0;
        }
        int i3 = 0;
        for (int i4 = 0; i4 < position; i4++) {
            ensureValid();
            i3++;
            if (i3 == spanCount) {
                i3 = 0;
            } else if (i3 > spanCount) {
                i3 = 1;
            }
        }
        if (1 + i3 <= spanCount) {
            return i3;
        }
        return 0;
    }

    public final void clearSpanGroupCache() {
        this.spanGroupCache.clear();
    }

    public final void clearSpanIndexCache() {
        this.spanIndexCache.clear();
    }
}
