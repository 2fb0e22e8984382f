/*
 * Static helper that copies a Display's full real size into a caller-supplied Point.
 */
package unnamed;

import android.graphics.Point;
import android.view.Display;

public abstract class DisplaySizes {
    public static void readRealSize(Display display, Point size) {
        display.getRealSize(size);
    }
}
