/*
 * Adapts the platform WindowInsetsAnimation to InsetsAnimationBase: the duration, fraction and
 * type-mask accessors all forward to a wrapped platform object, either built from the given values
 * or passed in. Static helpers convert bounds between InsetsBounds/InsetsCompat and the platform
 * Bounds type. They also install an InsetsCallback on a view through a CallbackAdapter.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public final class InsetsAnimationImpl extends InsetsAnimationBase {
    public final WindowInsetsAnimation animation;

    public InsetsAnimationImpl(int typeMask, Interpolator interpolator, long durationMillis) {
        // The base gets zero and null; the overridden accessors read the wrapped animation, not
        // these values.
        super(0, null, 0L);
        this.animation = new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static WindowInsetsAnimation.Bounds toAndroidBounds(InsetsBounds insetsBounds) {
        // Lower and upper bounds are each converted to platform Insets, lower first as the Bounds
        // constructor takes them.
        return new WindowInsetsAnimation.Bounds(((InsetsCompat) insetsBounds.lower).toPlatformInsets(), ((InsetsCompat) insetsBounds.upper).toPlatformInsets());
    }

    public InsetsAnimationImpl(final WindowInsetsAnimation animation) {
        super(0, null, 0L);
        this.animation = animation;
    }

    public static InsetsCompat toUpperBound(WindowInsetsAnimation.Bounds bounds) {
        return InsetsCompat.fromPlatform(bounds.getUpperBound());
    }

    public static InsetsCompat toLowerBound(WindowInsetsAnimation.Bounds bounds) {
        return InsetsCompat.fromPlatform(bounds.getLowerBound());
    }

    public static void setInsetsCallback(final View view, final InsetsCallback insetsCallback) {
        // The adapter replaces any insets-animation callback already set on the view.
        view.setWindowInsetsAnimationCallback(new CallbackAdapter(insetsCallback));
    }

    @Override
    public final long getDurationMillis() {
        return this.animation.getDurationMillis();
    }

    @Override
    public final float getInterpolatedFraction() {
        return this.animation.getInterpolatedFraction();
    }

    @Override
    public final int getTypeMask() {
        return this.animation.getTypeMask();
    }

    @Override
    public final void setFraction(final float n) {
        this.animation.setFraction(n);
    }
}
