/*
 * Iterates an ItemList2 by index and fails fast once the list's modCount differs from the count
 * captured at construction. next() reads the item at the cursor through the ItemListIterator
 * subclass and its kind, then advances. remove() deletes the last returned item and steps the
 * cursor back.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class CollectionIterator implements Iterator<Object> {

    public final ItemList2 source;
    public int expectedModCount;

    public int lastReturned;
    public int cursor;

    public CollectionIterator(ItemList2 source) {
        this.source = source;
        expectedModCount = source.modCount;
        // A cursor of -1 marks exhaustion, so an empty source starts exhausted and hasNext() is
        // false at once.
        cursor = source.isEmpty() ? -1 : 0;
        lastReturned = -1;
    }

    @Override
    public final boolean hasNext() {
        return cursor >= 0;
    }

    @Override
    public final Object next() {
        if (source.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        lastReturned = cursor;
        // The concrete iterator's kind decides whether keys, entries or values are returned
        ItemListIterator iterator = (ItemListIterator) this;
        Object next;
        switch (iterator.kind) {
            case 0:
                next = iterator.list.elementAt(cursor);
                break;
            case 1:
                next = new ItemListEntry(iterator.list, cursor);
                break;
            default:
                next = iterator.list.valueAt(cursor);
                break;
        }
        // Advances and wraps to -1 past the end: with size 3 the cursor goes 0, 1, 2, then -1.
        cursor = ++cursor >= source.size ? -1 : cursor;
        return next;
    }

    @Override
    public final void remove() {
        if (source.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
        ExtractorHints.checkArgument(lastReturned >= 0, "no calls to next() since the last call to remove()");
        expectedModCount += 32;
        source.remove(source.elementAt(lastReturned));
        cursor = cursor - 1;
        // Clearing lastReturned makes a second remove() without a next() in between fail the check
        // above.
        lastReturned = -1;
    }

}
