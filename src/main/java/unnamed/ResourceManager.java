/*
 * Process-wide singleton around a DrawableDelegate that loads drawables and tint lists, plus a
 * static helper that applies a tint to a drawable. getInstance creates the instance on first use
 * through initialize, which also builds the delegate and installs a DrawableHook on it under the
 * delegate's own lock. The instance methods are synchronized on the manager, so calls from several
 * threads run one at a time.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;

public final class ResourceManager {
    public DrawableDelegate delegate;
    public static final PorterDuff.Mode TINT_MODE = PorterDuff.Mode.SRC_IN;
    /**
     * Set only by initialize, which every first caller of getInstance goes through.
     */
    public static ResourceManager instance = null;

    public static synchronized ResourceManager getInstance() {
        if (instance == null) {
            initialize();
        }
        return instance;
    }

    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
        return DrawableDelegate.createColorFilter(color, mode);
    }

    // Initialize the resource manager
    public static synchronized void initialize() {
        // Checked again so a direct call to initialize after setup keeps the existing instance and
        // delegate.
        if (instance == null) {
            instance = new ResourceManager();
            instance.delegate = DrawableDelegate.create();
            DrawableDelegate delegate = instance.delegate;
            DrawableHook hook = new DrawableHook();
            synchronized (delegate) {
                delegate.hook = hook;
            }
        }
    }

    // Tint a drawable
    public static void tintDrawable(Drawable drawable, WakeLockHolder tint, int[] stateSet) {
        PorterDuff.Mode mode = DrawableDelegate.DEFAULT_MODE;
        boolean mutate = false;
        int[] state = drawable.getState();
        int[] checked = StateSets.STATE_SET;

        // Tinting goes ahead only when mutate returns the same object, since a filter set on a
        // different instance would not reach the caller's drawable.
        if (drawable.mutate() == drawable) {
            mutate = true;
        }
        if (!mutate) {
            Log.d("ResourceManagerInternal", "Mutated drawable is not the same instance as the input.");
            return;
        }
        // Clearing the state and then restoring the saved one makes a stateful LayerDrawable apply
        // that state again after mutating.
        if (drawable instanceof LayerDrawable && drawable.isStateful()) {
            drawable.setState(new int[0]);
            drawable.setState(state);
        }

        // requested gates the tint list held in manager and enabled gates the mode held in lock;
        // with neither set, any existing filter is cleared.
        if (tint.requested || tint.enabled) {
            ColorStateList tintList = tint.requested ? (ColorStateList) tint.manager : null;
            PorterDuff.Mode tintMode = tint.enabled ? (PorterDuff.Mode) tint.lock : DrawableDelegate.DEFAULT_MODE;
            // The filter color is the tint list's color for stateSet, with 0 when no state
            // matches; without a list or a mode the filter is set to null.
            drawable.setColorFilter(tintList != null && tintMode != null
                    ? DrawableDelegate.createColorFilter(tintList.getColorForState(stateSet, 0), tintMode)
                    : null);
        } else {
            drawable.clearColorFilter();
        }
    }

    public final synchronized Drawable getDrawable(Context context, int resId) {
        return delegate.getDrawable(context, resId);
    }

    public final synchronized ColorStateList getTintList(Context context, int resId) {
        return this.delegate.getTintList(context, resId);
    }
}
