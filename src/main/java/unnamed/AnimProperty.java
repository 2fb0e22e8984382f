/*
 * Implements an android.util.Property whose behaviour is fixed by the mode each constructor sets.
 * Mode 1 reads and writes an ImageView's image matrix, and mode 2 animates the alpha of an
 * ExtendedFloatingActionButton's label as a Float. Mode 0 moves a Drawable's bounds to a PointF
 * origin. The state field holds each mode's helper, which get and set cast by mode.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class AnimProperty extends Property {
    /**
     * Set only by the constructors, to 0, 1 or 2; get and set branch on it.
     */
    public final int mode;
    public Object state;

    public AnimProperty() {
        super(Matrix.class, "imageMatrixProperty");
        mode = 1;
        state = new Matrix();
    }

    @Override
    public final Object get(Object object) {
        switch (mode) {
            case 1: {
                ImageView imageView = (ImageView)object;
                ((Matrix)state).set(imageView.getImageMatrix());
                // The same Matrix instance is returned on every call, so a caller that keeps it
                // sees it overwritten by the next get.
                return (Matrix)state;
            }
            case 2: {
                ExtendedFloatingActionButton button = (ExtendedFloatingActionButton)object;
                int alpha = Color.alpha(button.Q.getColorForState(button.getDrawableState(), ((FabLabelStrategy)state).button.Q.getDefaultColor()));
                float opacity = Color.alpha(button.getCurrentTextColor()) / 255.0f / alpha;
                LinearInterpolator interpolator = InterpolationHelper.linearInterpolator;
                return opacity * 1.0f + 0.0f;
            }
        }
        // Reached for mode 0; only the top-left corner of the copied bounds is returned.
        Drawable drawable = (Drawable)object;
        drawable.copyBounds((Rect)state);
        Rect bounds = (Rect)state;
        return new PointF(bounds.left, bounds.top);
    }

    @Override
    public final void set(Object target, Object value) {
        int n = this.mode;
        if (n != 0) {
            if (n != 1) {
                ExtendedFloatingActionButton button = (ExtendedFloatingActionButton)target;
                Float fraction = (Float)value;
                int colorForState = button.Q.getColorForState(button.getDrawableState(), ((FabLabelStrategy)state).button.Q.getDefaultColor());
                float originalAlpha = Color.alpha(colorForState) / 255.0f;
                float floatValue = fraction;
                LinearInterpolator interpolator = InterpolationHelper.linearInterpolator;
                // The new alpha scales the state color's alpha by the fraction and keeps its RGB:
                // for alpha 255 and fraction 0.5 it is (int)(1.0 × 0.5 × 255) = 127.
                ColorStateList colorStateList = ColorStateList.valueOf(Color.argb((int)(((originalAlpha - 0.0f) * floatValue + 0.0f) * 255.0f), Color.red(colorForState), Color.green(colorForState), Color.blue(colorForState)));
                // At exactly 1.0, Q itself is passed to l instead of the single-color list.
                if (fraction.floatValue() == 1.0f) {
                    button.l(button.Q);
                } else {
                    button.l(colorStateList);
                }
            } else {
                ((ImageView)target).setImageMatrix((Matrix)value);
            }
        } else {
            // Size is kept: bounds are copied, moved so left/top equal the rounded point, and set
            // back, so (10.6, 3.2) puts the corner at (11, 3).
            PointF point = (PointF)value;
            ((Drawable)target).copyBounds((Rect)state);
            ((Rect)state).offsetTo(Math.round(point.x), Math.round(point.y));
            ((Drawable)target).setBounds((Rect)state);
        }
    }

    public AnimProperty(FabLabelStrategy strategy) {
        super(Float.class, "LABEL_OPACITY_PROPERTY");
        mode = 2;
        state = strategy;
    }

    public AnimProperty(Class type) {
        super(type, "boundsOrigin");
        mode = 0;
        state = new Rect();
    }
}
