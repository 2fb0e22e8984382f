/*
 * Checks every requested permission string, then hands the array, activity and request code to
 * PermissionUtil.requestPermissions.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Objects;

public abstract class PermissionHelper extends BaseActivityCompat {
    public static final int DEFAULT_REQUEST_CODE = 0;

    public static void requestPermissionsCompat(Activity activity, String[] permissions, int requestCode) {
        // The whole array is checked before anything is requested, so one null or empty entry
        // throws IllegalArgumentException and nothing is sent. A null array throws
        // NullPointerException here.
        for (String permission : permissions) {
            if (TextUtils.isEmpty(permission)) {
                throw new IllegalArgumentException(PriceFormatter.join(UiMappings.startBuilder("Permission request for permissions "), Arrays.toString(permissions), " must not contain null or empty values"));
            }
        }
        if (activity instanceof PermissionRequester) {
            Objects.requireNonNull((PermissionRequester) activity);
        }
        PermissionUtil.requestPermissions(activity, permissions, requestCode);
    }
}
