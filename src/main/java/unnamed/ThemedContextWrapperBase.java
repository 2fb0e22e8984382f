package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class ThemedContextWrapperBase extends ContextWrapper {
    public static final Object LOCK = new Object();
    /**
     * The base context is null, so ContextWrapper methods that delegate to it cannot work until a
     * base is attached.
     */
    protected ThemedContextWrapperBase() {
        super(null);
    }

    // Returns the given context unchanged; only touches its resources when it is not already wrapped.
    public static Context wrapContext(Context context) {
        if (!(context instanceof ThemedContextWrapperBase) && !(context.getResources() instanceof BaseAnimationHelper)) {
            context.getResources();
            int i = PlatformInfo.sdkVersion;
        }
        return context;
    }
}
