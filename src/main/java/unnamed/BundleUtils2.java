package unnamed;

import android.os.Bundle;
import android.os.IBinder;

public abstract class BundleUtils2 {
    public static final void putBinder(Bundle receiver, String key, IBinder value) {
        Preconditions.checkNotNull(receiver, "bundle");
        Preconditions.checkNotNull(key, "key");
        // Only the bundle and key are checked, so value may be null.
        receiver.putBinder(key, value);
    }
}
