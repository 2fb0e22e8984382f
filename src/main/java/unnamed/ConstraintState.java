/*
 * Plain mutable holder for a constraint's anchor, offset, size, per-item sizes, counters, item
 * list, minimum and maximum bounds, bound flag and flags.
 */
package unnamed;

import java.util.ArrayList;

public final class ConstraintState {
    public Anchor anchor;

    public int offset;

    public int size;

    public int[] sizes = null;

    public int count = 0;

    public int index = 0;

    public final ArrayList items = new ArrayList();

    public int maxValue;

    public int minValue;

    public boolean bound;

    public int flags;
}
