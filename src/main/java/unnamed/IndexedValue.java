/*
 * Immutable pair tying a value to its integer index.
 */
package unnamed;

public final class IndexedValue {
    public final int index;
    public final Object value;

    public IndexedValue(Object value, int index) {
        this.value = value;
        this.index = index;
    }
}
