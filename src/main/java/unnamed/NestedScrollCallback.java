package unnamed;

import android.view.View;

public interface NestedScrollCallback
        extends NestedScrollHandler {

    /**
     * The consumed array lets the implementation report how much of the unconsumed distance it
     * used.
     */
    void onNestedScroll(View target,
                        int dxConsumed, int dyConsumed,
                        int dxUnconsumed, int dyUnconsumed,
                        int type,
                        int[] consumed);
}
