package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * AppHelper (MyApp.getMessageHelper()) as the click listeners that open screens see it.
 */
public interface MessageHelper {
    /**
     * Starts cls with value under key; with finish set, activity is finished.
     */
    void openActivity(Activity activity, Class<?> cls, String key, Object value, boolean finish);

    /**
     * An intent for cls carrying value under key.
     */
    Intent createIntent(Context context, Class<?> cls, String key, Object value);
}
