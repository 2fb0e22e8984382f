/*
 * Declares a map from each key to a collection of values, with size, clearing, removal of one pair
 * and a map view.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

public interface KeyedMultimap<K, V> {
    int size();

    void clear();

    boolean remove(Object key, Object value);

    Map<K, Collection<V>> asMap();
}
