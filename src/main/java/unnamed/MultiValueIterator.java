/*
 * Walks a MapBackedMultimap's backing map one entry at a time and steps through each entry's value
 * collection before moving on. The subclass mode decides whether next yields bare values or
 * key/value pairs. remove keeps the backing map from keeping a key whose collection has become
 * empty and then tells the owner.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public abstract class MultiValueIterator implements Iterator {
    public final MapBackedMultimap owner;
    public Iterator currentIterator;
    public final Iterator entries;
    public Collection currentValues;
    public Object currentKey;

    public MultiValueIterator(MapBackedMultimap owner) {
        this.owner = owner;
        this.entries = owner.backingMap.entrySet().iterator();
        this.currentKey = null;
        this.currentValues = null;
        this.currentIterator = EmptyIterator.INSTANCE;
    }

    public final boolean hasNext() {
        return entries.hasNext() || currentIterator.hasNext();
    }

    public final Object next() {
        // A new map entry is read only once the current collection is used up; the first call
        // always does this because currentIterator starts empty.
        if (!currentIterator.hasNext()) {
            Map.Entry<Object, Collection<Object>> entry = (Map.Entry<Object, Collection<Object>>) entries.next();
            currentKey = entry.getKey();
            currentValues = entry.getValue();
            currentIterator = currentValues.iterator();
        }

        // The key is captured before advancing so the pair built below keeps the key of the entry
        // the value came from.
        Object preparedKey = currentKey;
        Object preparedValue = currentIterator.next();

        // mode 0 yields the values, any other mode yields key/value pairs
        if (((EntryValueIterator) this).mode != 0)
            preparedValue = new KeyValuePair(preparedKey, preparedValue);
        return preparedValue;
    }



    public final void remove() {
        currentIterator.remove();
        Collection values = this.currentValues;
        Objects.requireNonNull(values);
        // Drops the key from the backing map once its last value is gone.
        if (values.isEmpty()) {
            entries.remove();
        }

        // Runs after the removal so the owner sees the updated map.
        MapBackedMultimap.afterRemove(this.owner);
    }
}
