/*
 * Static helper that empties a given LongSparseArray by calling its clear().
 */
package unnamed;

import android.util.LongSparseArray;

public abstract class LongSparseArrayUtil {

    public static void clearAll(LongSparseArray sparseArray) {
        sparseArray.clear();
    }

}
