/*
 * Interpolates Float animation values with FloatEvaluator but turns any result below 0.1 into 0.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public final class ThresholdFloatEvaluator
        implements TypeEvaluator {

    public FloatEvaluator floatEvaluator = new FloatEvaluator();

    @Override
    public Object evaluate(float p, Object startValue, Object endValue) {
        final Float res = floatEvaluator.evaluate(
                p, (Float) startValue, (Float) endValue
        );
        // Negative results become 0 too; for example, going from 1 to 0 at fraction 0.95 gives
        // 0.05, which is returned as 0.
        return res < .1f ? 0f : res;
    }

}
