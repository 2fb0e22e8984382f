/*
 * Reads colors from the current theme. Single colors and color state lists are fetched through a
 * one-slot attribute array. resolveDisabledColor derives a disabled color either from a stateful
 * list or by scaling a theme color's alpha by the theme's disabledAlpha. checkAppCompatTheme only
 * logs an error when the theme lacks AppCompat's windowActionBar attribute.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.R;
import androidx.appcompat.content.res.AppCompatResources;

public abstract class ThemeColors {

  /**
   * One TypedValue per thread, reused by resolveDisabledColor instead of allocating one on each
   * call.
   */
  public static final ThreadLocal<TypedValue> TYPED_VALUE_CACHE = new ThreadLocal<>();
  /**
   * A negated state attribute means "not enabled" in an Android state set.
   */
  public static final int[] DISABLED_STATE_SET = new int[] {-android.R.attr.state_enabled};
  public static final int[] FOCUSED_STATE_SET = new int[] {android.R.attr.state_focused};
  public static final int[] PRESSED_STATE_SET = new int[] {android.R.attr.state_pressed};
  public static final int[] CHECKED_STATE_SET = new int[] {android.R.attr.state_checked};
  public static final int[] EMPTY_STATE_SET = new int[0];

  /**
   * A shared, unguarded scratch array: getThemeColor and getColorStateList each overwrite slot 0
   * before reading it.
   */
  public static final int[] TEMP_ARRAY = new int[1];

  public static int resolveDisabledColor(Context context, int baseDisableColorId) {
    ColorStateList baseColor = getColorStateList(context, baseDisableColorId);

    // A stateful list supplies its own disabled color and falls back to its default color when no
    // state matches.
    if (baseColor != null && baseColor.isStateful()) {
      return baseColor.getColorForState(DISABLED_STATE_SET, baseColor.getDefaultColor());
    }

    TypedValue tv = TYPED_VALUE_CACHE.get();
    if (tv == null) {
      tv = new TypedValue();
      TYPED_VALUE_CACHE.set(tv);
    }

    context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, tv, true);
    final float disabledAlpha = tv.getFloat();
    final int baseColorInt = getThemeColor(context, baseDisableColorId);
    // For example, an opaque base with alpha 255 and a disabledAlpha of 0.5 gives alpha
    // round(127.5) = 128.
    return ColorMath.withAlpha(baseColorInt, Math.round(Color.alpha(baseColorInt) * disabledAlpha));
  }

  public static int getThemeColor(Context context, int attr) {
    TEMP_ARRAY[0] = attr;
    TypedArray a = context.obtainStyledAttributes(null, TEMP_ARRAY);
    try {
      // Returns 0 when the theme does not define the attribute.
      return a.getColor(0, 0);
    } finally {
      a.recycle();
    }
  }

  /**
   * A referenced resource is loaded through AppCompatResources first. If that fails, the TypedArray's
   * own list is used, which may be null.
   */
  public static ColorStateList getColorStateList(Context context, int attr) {
    TEMP_ARRAY[0] = attr;
    TypedArray a = context.obtainStyledAttributes(null, TEMP_ARRAY);
    try {
      if (a.hasValue(0)) {
        int resId = a.getResourceId(0, 0);
        // A resource id of 0 means the value is not a reference, so it goes straight to the
        // TypedArray.
        if (resId != 0) {
          ColorStateList value = AppCompatResources.getColorStateList(context, resId);

          if (value != null) {
            return value;
          }
        }
      }

      return a.getColorStateList(0);
    } finally {
      a.recycle();
    }
  }

  /**
   * Checks that an AppCompat view is being created with a Theme.AppCompat theme (or descendant).
   */
  public static void checkAppCompatTheme(View view, Context context) {
    final TypedArray a = context.obtainStyledAttributes(R.styleable.AppCompatTheme);
    try {
      // The check only logs; the view's creation goes on.
      if (!a.hasValue(R.styleable.AppCompatTheme_windowActionBar)) {
        Log.e(
            "ThemeUtils",
            "View "
                + view.getClass()
                + " is an AppCompat widget that can only be used with a Theme.AppCompat theme"
                + " (or descendant).");
      }
    } finally {
      a.recycle();
    }
  }
}
