/*
 * Keeps a LinearLayoutManager and offers a recursive check for layout transitions running anywhere
 * in a view tree. It also has one shared MarginLayoutParams at MATCH_PARENT in both directions
 * with all margins zero, built once in the static initializer.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class LayoutTransitionHelper {
    public LinearLayoutManager layoutManager;
    public static final ViewGroup.MarginLayoutParams NO_MARGIN_PARAMS;

    public LayoutTransitionHelper(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    // True if this view or any view below it is in the middle of a layout transition
    public static boolean isLayoutChanging(View view) {
        // Breaking out of the labeled block reaches the final return true, while reaching its end
        // returns false. A view that is not a ViewGroup is therefore never counted as changing.
        changing:
        {
            if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;

                LayoutTransition l = vg.getLayoutTransition();
                boolean isChanging = false;

                if (l != null && l.isChangingLayout()) {
                    isChanging = true;
                }

                if (isChanging) {
                    break changing;
                }

                // Depth-first search over the children: the first descendant found changing ends
                // the search with true.
                for (int i = 0; i < vg.getChildCount(); ++i) {
                    if (isLayoutChanging(vg.getChildAt(i))) {
                        return true;
                    }
                }
            }

            return false;
        }
        return true;
    }

    static {
        NO_MARGIN_PARAMS = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        NO_MARGIN_PARAMS.setMargins(0, 0, 0, 0);
    }
}
