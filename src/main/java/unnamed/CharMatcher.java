/*
 * Defines a single-character test and adapts it to Guava's Predicate.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;

public abstract class CharMatcher implements Predicate {

    public abstract boolean matches(char c);

    /**
     * Scans forward from start. A start equal to length returns -1, and a start outside 0..length
     * throws IndexOutOfBoundsException.
     */
    public int indexIn(CharSequence sequence,int start) {
        int length = sequence.length();
        Preconditions.checkPositionIndex(start, length);
        for (int i = start; i < length; i++) {
            if (matches(sequence.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final boolean apply(Object o) {
        return matches((Character) o);
    }

}
