/*
 * Base comparator that adds a reversed view; wrap returns an existing ComparatorWrapper unchanged
 * and adapts any other Comparator, so wrapping twice adds no second adapter.
 */
package unnamed;

import java.util.Comparator;

public abstract class ComparatorWrapper implements Comparator {
    public static ComparatorWrapper wrap(Comparator comparator) {
        ComparatorWrapper comparatorWrapper = comparator instanceof ComparatorWrapper ? (ComparatorWrapper)comparator : new ComparatorAdapter(comparator);
        return comparatorWrapper;
    }

    @Override
    public abstract int compare(Object first, Object second);

    public ComparatorWrapper reversed() {
        return new ReverseComparator(this);
    }
}
