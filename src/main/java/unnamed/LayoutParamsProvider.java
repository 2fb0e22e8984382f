/*
 * Supplies a view's minimum size, gravity and padding, and its layout params.
 */
package unnamed;

import android.view.ViewGroup;

public interface LayoutParamsProvider {
    int getMinWidth();

    int getMinHeight();

    int getGravity();

    int getPadding();

    ViewGroup.LayoutParams getLayoutParams();
}
