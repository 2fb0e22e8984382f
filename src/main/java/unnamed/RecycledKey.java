/*
 * A composite key made of an object plus offset and index, with equals and hashCode over all
 * three. obtain takes an instance from a static ArrayDeque, locking that deque while polling, or
 * allocates a new one, then sets the key and resets both ints to 0.
 */
package unnamed;

import java.util.ArrayDeque;

public final class RecycledKey {
    public static final ArrayDeque pool;
    public int index;
    public Object key;
    public int offset;
    
    static {
        // Reading the field forces CharTable to be initialized first.
        char[] chars = CharTable.CHARS;
        pool = new ArrayDeque<>(0);
    }
    
    public static RecycledKey obtain(Object key) {
        RecycledKey recycledKey;
        synchronized (RecycledKey.pool) {
            recycledKey = (RecycledKey) RecycledKey.pool.poll();
        }
        if (recycledKey == null) {
            recycledKey = new RecycledKey();
        }
        recycledKey.key = key;
        recycledKey.offset = 0;
        recycledKey.index = 0;
        return recycledKey;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Requires equal offset, equal index and an equal key; calling it with a null key throws.
        return o instanceof RecycledKey && this.offset == ((RecycledKey)o).offset && this.index == ((RecycledKey)o).index && this.key.equals(((RecycledKey)o).key);
    }
    
    @Override
    public final int hashCode() {
        // For example, a key hash of 100 with index 2 and offset 3 gives 100 + (2*31+3)*31 = 100 +
        // 2015 = 2115.
        return this.key.hashCode() + ((this.index * 31 + this.offset) * 31);
    }
}
