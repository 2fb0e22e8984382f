package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class InterpolationHelper {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final sh0 fastOutSlowInInterpolator = new sh0();
    public static final rh0 linearOutSlowInInterpolator = new rh0();
    public static final m31 overshootInterpolator = new m31();
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    /**
     * Integer interpolation between start and end values, rounded to the nearest integer.
     *
     * @param start Interpolation start value.
     * @param end Interpolation end value.
     * @param amount Fraction of the way from start to end.
     * @return Interpolated value.
     */
    public static int lerp(int start, int end, float amount) {
        // Math.round rounds halves up, e.g. lerp(0, 10, 0.25f) gives 3. amount is not clamped, so
        // values outside 0 to 1 extrapolate.
        return start + Math.round(amount * (end - start));
    }

    /**
     * Maps a value from the input range to the output range. Values at or below the low end of
     * the input range return outMin, values at or above the high end return outMax.
     *
     * @param outMin The low end of the output range.
     * @param outMax The high end of the output range.
     * @param inMin The low end of the input range.
     * @param inMax The high end of the input range.
     * @param value The value that we want to map to a new range.
     * @return The mapped value
     */
    public static float mapRangeClamped(
            float outMin, float outMax, float inMin, float inMax, float value) {
        // Checking both ends first also covers inMin equal to inMax, so the division below never
        // divides by zero. A NaN value passes both checks.
        if (value <= inMin) return outMin;
        else if (value >= inMax) return outMax;

        // position of the value within the input range, as a fraction
        float m = (value - inMin) / (inMax - inMin);
        return i92.m(outMax, outMin, m, outMin);
    }

}
