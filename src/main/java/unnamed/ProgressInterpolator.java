package unnamed;

import android.view.animation.Interpolator;

/**
 * Interpolator base of ScaledInterpolator: subclasses map an animation's input fraction in
 * getInterpolation.
 */
public abstract class ProgressInterpolator implements Interpolator {
}
