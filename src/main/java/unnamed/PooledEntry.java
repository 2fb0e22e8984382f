/*
 * Reuses holder objects that carry an index and two ItemHolderInfo values through one shared pool
 * sized 20. obtain takes a pooled entry or makes a new one, and recycle clears the entry before
 * returning it.
 */
package unnamed;

import androidx.core.util.Pools;
import androidx.recyclerview.widget.RecyclerView;

public final class PooledEntry {

    public static Pools.SimplePool pool = new Pools.SimplePool(20);

    public static PooledEntry obtain() {
        PooledEntry pooledProperty =( (PooledEntry) pool.acquire());
        // acquire gives null when the pool is empty, so a fresh entry is created.
        return pooledProperty == null ? new PooledEntry() : pooledProperty;
    }

    /**
     * The fields are cleared before release, so a pooled entry keeps no ItemHolderInfo references.
     */
    public static void recycle(PooledEntry pooledProperty) {
        pooledProperty.index = 0;
        pooledProperty.head = null;
        pooledProperty.tail = null;
        pool.release(pooledProperty);
    }

    public int index;
    public RecyclerView.ItemAnimator.ItemHolderInfo head;
    public RecyclerView.ItemAnimator.ItemHolderInfo tail;

}
