/*
 * One Animation class serves several SwipeRefreshLayout animations, picked by a type code and
 * driven by the interpolated fraction f. Codes 0 and 1 move the animation progress up from 0 to 1
 * or down from 1 to 0. Code 2 moves the target between two of the layout's positions while
 * shrinking the ring's scale from 1 to 0. Code 3 and all others end by calling the layout's k with
 * f, the others after setting progress to zero.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimation extends Animation {
    public final SwipeRefreshLayout layout;
    public final int type;

    public SwipeRefreshAnimation(SwipeRefreshLayout swipeRefreshLayout, int i) {
        this.type = i;
        this.layout = swipeRefreshLayout;
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        SwipeRefreshLayout swipeRefreshLayout;
        switch (this.type) {
            case 0:
                this.layout.setAnimationProgress(f);
                return;
            case 1:
                this.layout.setAnimationProgress(1.0f - f);
                return;
            case 2: {
                swipeRefreshLayout = this.layout;
                // The end position; the start is read from G.
                int target = swipeRefreshLayout.I - Math.abs(swipeRefreshLayout.H);
                int from = swipeRefreshLayout.G;
                // Example: G 100, target 300 and f 0.5 give 200. Subtracting E's current top turns
                // that into the distance still to move, which is what the offset call applies.
                int offset = from + (int) ((target - from) * f) - swipeRefreshLayout.E.getTop();
                swipeRefreshLayout.setTargetOffsetTopAndBottom(offset);
                RingProgressDrawable drawable = swipeRefreshLayout.K;
                float scale = 1.0f - f;
                RingState ring = drawable.ring;
                // The scale is stored only when it changes, but the drawable is invalidated on
                // every frame.
                if (scale != ring.scale) {
                    ring.scale = scale;
                }
                drawable.invalidateSelf();
                return;
            }
            case 3:
                swipeRefreshLayout = this.layout;
                break;
            default:
                swipeRefreshLayout = this.layout;
                // The expression is zero for every fraction from 0 to 1.
                swipeRefreshLayout.setAnimationProgress(-0.0f * f + 0.0f);
                break;
        }
        // Only code 3 and codes outside 0 to 2 reach this; the others return inside the switch.
        swipeRefreshLayout.k(f);
    }
}
