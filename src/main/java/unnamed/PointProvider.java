/*
 * Supplies a PointF for an integer index.
 */
package unnamed;

import android.graphics.PointF;

public interface PointProvider {
    public PointF pointAt(int i);
}
