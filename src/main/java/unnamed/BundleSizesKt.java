package unnamed;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

/**
 * A null bundle or key is rejected before writing; a null size is passed straight to the Bundle.
 */
public abstract class BundleSizesKt {
    /**
     * Puts the Size into the extended data.
     */
    public static final void putSize(Bundle bundle, String key, Size size) {
        Preconditions.checkNotNull(bundle, "bundle");
        Preconditions.checkNotNull(key, "key");
        bundle.putSize(key, size);
    }

    /**
     * Puts the SizeF into the extended data.
     */
    public static final void putSizeF(Bundle bundle, String key, SizeF sizeF) {
        Preconditions.checkNotNull(bundle, "bundle");
        Preconditions.checkNotNull(key, "key");
        bundle.putSizeF(key, sizeF);
    }
}
