package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;

/**
 * The bounds of an activity's window in pixels, on every API level.
 */
public final class WindowBoundsHelper {
    private WindowBoundsHelper() {
    }

    @SuppressWarnings("deprecation")
    public static Rect getCurrentWindowBounds(Activity activity) {
        if (Build.VERSION.SDK_INT >= 30) {
            return activity.getWindowManager().getCurrentWindowMetrics().getBounds();
        }
        // Before API 30 the whole display stands for the window.
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(size);
        return new Rect(0, 0, size.x, size.y);
    }
}
