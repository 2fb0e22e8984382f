/*
 * Quintic ease-out, f(t) = (t − 1)^5 + 1: a fast start that slows toward the end. It maps 0 to 0,
 * 0.5 to 0.96875 and 1 to 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class QuinticEaseOutInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float input) {
        float f = input - 1.0f;
        return (f * f * f * f * f) + 1.0f;
    }
}
