/*
 * A read-only ListIterator over the items of a StringList. Navigation calls pass straight to the
 * list's own iterator, while add, remove and set always throw UnsupportedOperationException, so
 * the list cannot be changed through this iterator.
 */
package unnamed;

import java.util.ListIterator;

public final class StringListIterator implements ListIterator<String> {
    public ListIterator<String> iterator;

    public StringListIterator(StringList stringList, int i) {
        // Starts just before index i, so the first next() returns the item at i; an i outside 0 to
        // size makes listIterator throw IndexOutOfBoundsException.
        this.iterator = stringList.items.listIterator(i);
    }

    @Override // java.util.ListIterator
    public final void add(String str) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.iterator.hasPrevious();
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final String next() {
        return this.iterator.next();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.iterator.nextIndex();
    }

    @Override // java.util.ListIterator
    public final String previous() {
        return this.iterator.previous();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.iterator.previousIndex();
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    public final void set(String str) {
        throw new UnsupportedOperationException();
    }
}
