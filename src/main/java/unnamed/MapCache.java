/*
 * Extends AbstractCache with a HashMap from keys to the CacheEntry objects that putEntry returns.
 * Lookups read only the map, while removals update both the superclass and the map so that the two
 * stay in step.
 */
package unnamed;

import java.util.HashMap;

public final class MapCache extends AbstractCache
{
    public HashMap map;
    
    public MapCache() {
        this.map = new HashMap();
    }
    
    @Override
    public final CacheEntry get(final Object o) {
        return (CacheEntry)this.map.get(o);
    }
    
    public final boolean contains(final Object o) {
        return this.map.containsKey(o);
    }
    
    @Override
    public final Object remove(final Object o) {
        // Removes from the superclass first so its return value can be passed back after the map
        // entry is also dropped.
        final Object removed = super.remove(o);
        this.map.remove(o);
        return removed;
    }
    
    /**
     * Returns the existing value, or stores o2 and returns null; a null result therefore means an
     * insert happened or the stored value is itself null.
     */
    public final Object getOrCreate(final Object o, final Object o2) {
        final CacheEntry entry = this.get(o);
        if (entry != null) {
            return entry.value;
        }
        this.map.put(o, this.putEntry(o, o2));
        return null;
    }
}
