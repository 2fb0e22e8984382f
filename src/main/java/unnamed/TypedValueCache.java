package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Font resources read once per process.
 */
public final class TypedValueCache {
    /**
     * The font resource fontRes (e.g. the app font 0x7f090001); null if it cannot be read.
     */
    public static Typeface getFont(Context context, int fontRes) {
        return ResourcesCompat.getFont(context, fontRes);
    }
}
