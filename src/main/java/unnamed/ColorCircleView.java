/*
 * Draws a round, elevated ImageView whose fill color comes from a themed attribute and can be
 * changed later. It also forwards animation start and end to an optional listener. The constructor
 * paints an oval ShapeDrawable with that color and passes it, with the view, to rq2.q.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.animation.Animation;
import android.widget.ImageView;

import java.util.WeakHashMap;

public final class ColorCircleView extends ImageView {

	public Animation.AnimationListener animationListener;
	public int tintColor;

	public ColorCircleView(Context context) {
		super(context);
		float f = getContext().getResources().getDisplayMetrics().density;
		TypedArray typedArrayObtainStyledAttributes = getContext().obtainStyledAttributes(Preconditions2.circleAttrs);
		// Index 0 of the obtained array is the first attribute in Preconditions2.circleAttrs. The
		// fixed default applies when the theme does not set it.
		this.tintColor = typedArrayObtainStyledAttributes.getColor(0, -328966);
		typedArrayObtainStyledAttributes.recycle();
		ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
		// loads the view helper class
		WeakHashMap viewMap = ViewSupport.viewMap;
		// Elevation is 4 density-independent pixels converted to pixels, for example 8 px at
		// density 2.0.
		ElevationSupport.setElevation(this, f * 4.0f);
		shapeDrawable.getPaint().setColor(this.tintColor);
		rq2.q(this, shapeDrawable);
	}

	@Override
	public void onAnimationEnd() {
		super.onAnimationEnd();
		Animation.AnimationListener animationListener = this.animationListener;
		if (animationListener != null) {
			animationListener.onAnimationEnd(getAnimation());
		}
	}

	@Override
	public void onAnimationStart() {
		super.onAnimationStart();
		Animation.AnimationListener animationListener = this.animationListener;
		if (animationListener != null) {
			animationListener.onAnimationStart(getAnimation());
		}
	}

	@Override
	public void onMeasure(int i, int i2) {
		super.onMeasure(i, i2);
	}

	@Override
	public void setBackgroundColor(int i) {
		// With any other background type the call has no effect: neither super nor tintColor is
		// touched.
		if (getBackground() instanceof ShapeDrawable) {
			((ShapeDrawable) getBackground()).getPaint().setColor(i);
			this.tintColor = i;
		}
	}
}
