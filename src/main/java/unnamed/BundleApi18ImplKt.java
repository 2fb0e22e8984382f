/*
 * Stores a binder in a bundle under a key, throwing at once when the bundle or key is null.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;

import kotlin.jvm.internal.Intrinsics;

public abstract class BundleApi18ImplKt {
    public static final void putBinder(Bundle receiver, String key, IBinder value) {
        Intrinsics.checkNotNullParameter(receiver, "bundle");
        Intrinsics.checkNotNullParameter(key, "key");
        // The binder value is not checked here, so a null one is passed straight to the bundle.
        receiver.putBinder(key, value);
    }
}
