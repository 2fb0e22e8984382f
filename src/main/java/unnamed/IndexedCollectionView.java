/*
 * Collection view over the values of an indexed map backing. Every query, removal and copy is
 * forwarded to the backing by index, and value reads pass 1 to valueAt, toArrayInto and the
 * iterator. Adding is rejected, so the view can only shrink or be cleared through the backing.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class IndexedCollectionView implements Collection {
    public final IndexedMapBacking source;

    public IndexedCollectionView(IndexedMapBacking source) {
        this.source = source;
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        source.clearAll();
    }

    @Override
    public final boolean contains(Object element) {
        return source.indexOf(element) >= 0;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        Iterator iterator = elements.iterator();

        // Returns true once the argument's iterator runs out, and false at the first element the
        // view does not contain, so an empty argument gives true.
        do {
            if (!iterator.hasNext()) {
                return true;
            }
        } while (this.contains(iterator.next()));

        return false;
    }

    @Override
    public final boolean isEmpty() {
        return source.size() == 0;
    }

    @Override
    public final Iterator iterator() {
        return new IndexedCollectionIterator(source, 1);
    }

    @Override
    public final boolean remove(Object element) {
        int index = source.indexOf(element);
        if (index >= 0) {
            source.removeAt(index);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean removeAll(Collection elements) {
        int size = source.size();
        boolean changed = false;

        // After a removal, i is stepped back and size is cut so that the same index is tested
        // again, as the loop assumes later entries move down into it. Without this, the entry
        // after each removed one would be skipped.
        for (int i = 0; i < size; ++i) {
            if (elements.contains(source.valueAt(i, 1))) {
                source.removeAt(i);
                --i;
                --size;
                changed = true;
            }
        }

        return changed;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        int size = source.size();
        boolean changed = false;

        // Same loop as removeAll with the test inverted: entries whose value is absent from the
        // argument are removed, and the result is true if any were.
        for (int i = 0; i < size; ++i) {
            if (!elements.contains(source.valueAt(i, 1))) {
                source.removeAt(i);
                --i;
                --size;
                changed = true;
            }
        }

        return changed;
    }

    @Override
    public final int size() {
        return source.size();
    }

    @Override
    public final Object[] toArray() {
        int size = source.size();
        Object[] result = new Object[size];

        // Values are copied in index order, from 0 to size minus 1, into a new array sized from
        // one size() call.
        for (int i = 0; i < size; ++i) {
            result[i] = source.valueAt(i, 1);
        }

        return result;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return source.toArrayInto(array, 1);
    }
}
