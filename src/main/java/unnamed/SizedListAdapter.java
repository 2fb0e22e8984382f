/*
 * Position iterator over an IndexedList. The list's size is captured once at construction together
 * with the start position, and elementAt reads elements by index from the list.
 */
package unnamed;

public final class SizedListAdapter extends PositionIterator {
    public final IndexedList source;

    public SizedListAdapter(IndexedList source, int position) {
        super(source.size(), position);
        this.source = source;
    }

    @Override
    public final Object elementAt(int i) {
        return this.source.get(i);
    }
}
