package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/**
 * Keeps a transformation matrix within the scale and translation
 * limits of a content area.
 */
public final class MatrixBounds {

    /**
     * Working copy used while applying the limits
     */
    public final Matrix drawMatrix;

    /**
     * Bounds of the content area
     */
    public RectF contentRect;

    /**
     * Total width, pixels
     */
    public float viewWidth;

    /**
     * Total height, pixels
     */
    public float viewHeight;

    /**
     * Min vertical scale
     */
    public float minScale;

    /**
     * Max vertical scale
     */
    public float maxScale;
    public float minScaleX;//min horizontal scale
    public float maxScaleX;//max horizontal scale
    public float scaleX;  //current horizontal scale (zoom value)
    public float scaleY; //current vertical scale (zoom value)
    /**
     * Horizontal translation kept from the last clamp.
     */
    public float transX;

    /**
     * How far the content may be pulled past its edges, in pixels.
     */
    public float maxOverscrollX, maxOverscrollY;

    public Matrix savedMatrix;

    /**
     * Array used to interop between a Matrix object
     */
    public final float[] matrixValues = new float[9];

    public MatrixBounds() {

        //default variables
        drawMatrix = new Matrix();

        contentRect = new RectF();

        viewWidth = 0;
        viewHeight = 0;

        minScale = 1f;
        maxScale = Float.MAX_VALUE;
        minScaleX = 1f;
        maxScaleX = Float.MAX_VALUE;

        scaleX = 1f;
        scaleY = 1f;
        transX = 0f;

        maxOverscrollX = 0f;
        maxOverscrollY = 0f;

        savedMatrix = new Matrix();
    }

    public final float getContentWidth() {
        return contentRect.width();
    }

    public final float getRightGap() {
        return viewWidth - contentRect.right;
    }

    public final float getBottomGap() {
        return viewHeight - contentRect.bottom;
    }

    public final boolean isAtLeftEdge(float x) {
        // Allows a 1 pixel tolerance.
        return contentRect.left <= x + 1;
    }

    public final boolean isAtRightEdge(float x) {
        // x is cut to two decimals, then given 1 pixel of tolerance. For x = 200.567 the
        // comparison value is 199.56.
        return contentRect.right >= (int) (x * 100) / 100f - 1;
    }

    /**
     * Checks if a y position lies within the vertical bounds of the content
     *
     * @param y the position to check
     * @return true if the position is within the vertical bounds
     */
    public final boolean isInVerticalRange(float y) {
        // Only the bottom check cuts y to two decimals; the top check uses y as given.
        return contentRect.top <= y && contentRect.bottom >= (int) (y * 100) / 100f;
    }

    /**
     * Clamps the scale and translation of the given matrix to the limits.
     */
    public final void fitToBounds(Matrix transform, RectF transformRect) {

        // Scales are clamped first because the translation range depends on them. Skew and
        // perspective entries are written back unchanged.
        transform.getValues(matrixValues);

        float targetTransX = matrixValues[Matrix.MTRANS_X];
        float targetScaleX = matrixValues[Matrix.MSCALE_X];

        float targetTransY = matrixValues[Matrix.MTRANS_Y];
        float targetScaleY = matrixValues[Matrix.MSCALE_Y];

        //set a restrict bound for scaling
        scaleX = Math.min(Math.max(minScaleX, targetScaleX), maxScaleX);
        scaleY = Math.min(Math.max(minScale, targetScaleY), maxScale);

        float currentContentWidth = transformRect != null ? transformRect.width() : 0;
        float currentContentHeight = transformRect != null ? transformRect.height() : 0;

        //keep the translation within the bounding box
        transX = Math.min(Math.max(targetTransX, (scaleX - 1) * (-currentContentWidth) - maxOverscrollX), maxOverscrollX);
        float transY = Math.max(Math.min(targetTransY, (scaleY - 1) * currentContentHeight + maxOverscrollY), -maxOverscrollY);

        matrixValues[Matrix.MTRANS_X] = transX;
        matrixValues[Matrix.MSCALE_X] = scaleX;

        matrixValues[Matrix.MTRANS_Y] = transY;
        matrixValues[Matrix.MSCALE_Y] = scaleY;

        transform.setValues(matrixValues);
    }

    public final Matrix applyMatrix(Matrix resultMatrix, View view, boolean invalidate) {
        // The clamp runs on a copy, and the result is copied back into resultMatrix, which is also
        // returned. The view is invalidated only on request.
        drawMatrix.set(resultMatrix);
        fitToBounds(drawMatrix, contentRect);
        if (invalidate) {
            view.invalidate();
        }
        resultMatrix.set(drawMatrix);
        return resultMatrix;
    }
}
