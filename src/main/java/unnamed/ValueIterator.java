/*
 * Wraps an iterator over map entries and yields each entry's value, passing hasNext and remove
 * straight to the wrapped iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public abstract class ValueIterator implements Iterator {
    public final Iterator delegate;

    public ValueIterator(Iterator it) {
        Objects.requireNonNull(it);
        this.delegate = it;
    }

    @Override
    public final Object next() {
        // Each element is cast to Map.Entry, so the wrapped iterator must yield entries.
        return ((Map.Entry) this.delegate.next()).getValue();
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final void remove() {
        this.delegate.remove();
    }
}
