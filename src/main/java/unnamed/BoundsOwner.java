package unnamed;

import android.graphics.Rect;
import android.view.View;

/**
 * Applies bounds to a view when a DelayedBoundsUpdate runs.
 */
public interface BoundsOwner {
    void applyBounds(View view, Rect bounds);
}
