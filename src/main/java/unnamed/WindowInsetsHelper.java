/*
 * Static pass-throughs to View's window-inset methods: dispatching insets down the hierarchy,
 * applying them to one view, and requesting a new inset pass.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {

    public static WindowInsets dispatchWindowInsets(View view, WindowInsets insets) {
        return view.dispatchApplyWindowInsets(insets);
    }

    public static WindowInsets applyWindowInsets(View view, WindowInsets insets) {
        return view.onApplyWindowInsets(insets);
    }

    public static void requestWindowInsets(View view) {
        view.requestApplyInsets();
    }

}
