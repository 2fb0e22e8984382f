/*
 * A static helper that returns the value type of attribute index i through TypedArray.getType.
 */
package unnamed;

import android.content.res.TypedArray;

public abstract class TypedArrayUtils {
    public static int getAttributeType(TypedArray typedArray, int i) {
        return typedArray.getType(i);
    }
}
