/*
 * Static helpers that pass each nested-scrolling callback straight to the given ViewParent with
 * the same arguments. Where the parent's callback returns a value, the helper returns that value
 * unchanged. No checks are made and no state is kept. The parent is not checked for null before
 * the call.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

public abstract class NestedScrollHelper {

    public static boolean nestedFling(ViewParent viewParent, View target, float velocityX, float velocityY, boolean consumed) {
        return viewParent.onNestedFling(target, velocityX, velocityY, consumed);
    }

    public static boolean nestedPreFling(ViewParent viewParent, View target, float velocityX, float velocityY) {
        return viewParent.onNestedPreFling(target, velocityX, velocityY);
    }

    /**
     * The parent writes the pixels it takes into consumed, and the caller subtracts them before
     * scrolling itself.
     */
    public static void nestedPreScroll(ViewParent viewParent, View target, int dx, int dy, int[] consumed) {
        viewParent.onNestedPreScroll(target, dx, dy, consumed);
    }

    public static void nestedScroll(ViewParent viewParent, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        viewParent.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    public static void nestedScrollAccepted(ViewParent viewParent, View child, View target, int nestedScrollAxes) {
        viewParent.onNestedScrollAccepted(child, target, nestedScrollAxes);
    }

    /**
     * The parent's answer decides whether it joins the nested scroll. Following the Android
     * contract, nestedScrollAccepted is expected only after a true result.
     */
    public static boolean startNestedScroll(ViewParent viewParent, View child, View target, int nestedScrollAxes) {
        return viewParent.onStartNestedScroll(child, target, nestedScrollAxes);
    }

    public static void stopNestedScroll(ViewParent viewParent, View target) {
        viewParent.onStopNestedScroll(target);
    }

}
