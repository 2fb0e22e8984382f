/*
 * A loading placeholder. When started, it fills a container with a set number of copies of one
 * item layout and runs a ShimmerLayout animation over them; when stopped, it hides the whole view.
 * The constructor reads the item count and layout, inflates the shimmer frame, and starts hidden.
 * Each start rebuilds the placeholder rows from scratch.
 */
package ir.sellera.devtools.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import io.supercharge.shimmerlayout.ShimmerLayout;

import ir.sellera.devtools.R;

import unnamed.Styleable;

public class ShimmerEffect extends RelativeLayout {
    public int itemCount;
    public int itemLayoutRes;
    public ShimmerLayout shimmerLayout;
    public LinearLayout contentContainer;
    public LayoutInflater layoutInflater;

    public ShimmerEffect(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        if (attributeSet != null) {
            TypedArray attributes = context.getTheme().obtainStyledAttributes(
                    attributeSet,
                    Styleable.ShimmerEffect,
                    0,
                    0
            );

            // Defaults to 1; a count of 0 or less makes the loop below add no rows.
            this.itemCount = attributes.getInteger(1, 1);
            // Defaults to 0. Shimmering with no item layout set makes inflate(0, null) throw
            // Resources.NotFoundException.
            this.itemLayoutRes = attributes.getResourceId(0, 0);
            attributes.recycle();

            LayoutInflater inflater = LayoutInflater.from(context);
            inflater.inflate(R.layout.view_shimmer, this, true);

            this.shimmerLayout = findViewById(R.id.shimmer_layout);
            this.contentContainer = findViewById(R.id.content_container);

            // This inflater, obtained from the system service, is the one used for the placeholder
            // rows.
            this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Stays hidden until startShimmer, show or start is called.
            this.setVisibility(GONE);
        }
    }

    public final void setShimmering(boolean set) {
        if (set) {
            // Removing the old rows first keeps repeated starts from stacking copies: two starts
            // with itemCount 3 leave 3 rows, not 6.
            contentContainer.removeAllViews();

            for (int i = 1; i <= itemCount; i++) {
                // With a null parent the item root's layout params are dropped and addView uses
                // defaults. The item root must be a ViewGroup, or the cast throws
                // ClassCastException.
                ViewGroup theView = (ViewGroup) layoutInflater.inflate(this.itemLayoutRes, null);
                contentContainer.addView(theView);
            }

            this.shimmerLayout.setVisibility(VISIBLE);
            this.shimmerLayout.startShimmerAnimation();
            contentContainer.setVisibility(VISIBLE);
            // Moves the container to the end of its parent's child order, so it is drawn above its
            // siblings.
            contentContainer.bringToFront();
        } else {
            // Also drops a start that is still waiting for the first draw.
            this.shimmerLayout.stopShimmerAnimation();
            this.shimmerLayout.setVisibility(GONE);
        }
    }

    public final void startShimmer() {
        setVisibility(VISIBLE);
        setShimmering(true);
    }

    public final void stopShimmer() {
        // The whole view is hidden first. This also hides the content container and its rows,
        // which setShimmering(false) leaves untouched.
        setVisibility(GONE);
        setShimmering(false);
    }

    // The list screens name the same two calls show/start and hide/stop.

    public final void show() {
        startShimmer();
    }

    public final void start() {
        startShimmer();
    }

    public final void hide() {
        stopShimmer();
    }

    public final void stop() {
        stopShimmer();
    }
}
