/*
 * Creates one pool per integer key on first request and returns that same pool on later lookups of
 * the key.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class RecyclerPoolRegistry {
  public SparseArray pools = new SparseArray();
  public int counter = 0;
  /**
   * Members of this set are compared by reference, not by equals.
   */
  public Set identitySet = Collections.newSetFromMap(new IdentityHashMap());

  public final RecyclerPool getPool(int n) {
    RecyclerPool recyclerPool = (RecyclerPool) this.pools.get(n);
    if (recyclerPool == null) {
      recyclerPool = new RecyclerPool();
      this.pools.put(n, recyclerPool);
    }
    return recyclerPool;
  }
}
