package unnamed;

public final class PooledEntry {

    public static ObjectPool pool = new ObjectPool(20, 1);

    /**
     * Reuses a pooled instance when the pool has one, and allocates a new one otherwise.
     */
    public static PooledEntry obtain() {
        PooledEntry pooledProperty =( (PooledEntry) pool.acquire());
        return pooledProperty == null ? new PooledEntry() : pooledProperty;
    }

    /**
     * The fields are cleared before release, so a pooled entry keeps no EntryInfo references.
     */
    public static void recycle(PooledEntry pooledProperty) {
        pooledProperty.index = 0;
        pooledProperty.head = null;
        pooledProperty.tail = null;
        pool.release(pooledProperty);
    }

    public int index;
    public EntryInfo head;
    public EntryInfo tail;

}
