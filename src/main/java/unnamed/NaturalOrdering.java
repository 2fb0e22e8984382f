/*
 * Orders objects by their own compareTo, as a shared singleton comparator whose reverse is
 * ReverseNaturalOrdering.INSTANCE.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class NaturalOrdering extends ComparatorWrapper implements Serializable {
    public static final NaturalOrdering INSTANCE = new NaturalOrdering();

    @Override
    public final int compare(Object obj, Object obj2) {
        Comparable comparable = (Comparable) obj;
        Comparable comparable2 = (Comparable) obj2;
        // A null on either side throws NullPointerException instead of being ordered; an argument
        // that is not Comparable fails the cast with ClassCastException.
        Objects.requireNonNull(comparable);
        Objects.requireNonNull(comparable2);
        return comparable.compareTo(comparable2);
    }

    @Override
    public final ComparatorWrapper reverse() {
        return ReverseNaturalOrdering.INSTANCE;
    }

    @Override
    public final String toString() {
        return "Ordering.natural()";
    }
}
