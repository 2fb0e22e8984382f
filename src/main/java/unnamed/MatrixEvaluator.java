/*
 * Interpolates element by element between two android Matrix values for an animator, and records
 * each fraction on the MatrixAnimator it was built with. One pair of float arrays and one output
 * Matrix are reused, so each returned matrix is overwritten by the next evaluate call and must be
 * copied if kept.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public final class MatrixEvaluator implements TypeEvaluator {

    public final MatrixAnimator mMatrixAnimator;
    public final float[] mTempStartValues = new float[9];
    public final float[] mTempEndValues = new float[9];
    public final Matrix mTempMatrix = new Matrix();

    public MatrixEvaluator (MatrixAnimator animator) {
        mMatrixAnimator = animator;
    }

    @Override
    public final Object evaluate (float fraction, Object startValue, Object endValue) {
        Matrix startMatrix = (Matrix) startValue;
        Matrix endMatrix = (Matrix) endValue;
        mMatrixAnimator.fraction = fraction;
        startMatrix.getValues(mTempStartValues);
        endMatrix.getValues(mTempEndValues);
        for (int i = 0; i < 9; i++) {
            float diff = mTempEndValues[i] - mTempStartValues[i];
            // Example: a start element of 1, an end element of 3 and a fraction of 0.25 give 1 +
            // 0.25 × 2 = 1.5.
            mTempEndValues[i] = mTempStartValues[i] + (fraction * diff);
        }
        mTempMatrix.setValues(mTempEndValues);
        return mTempMatrix;
    }
}
