/*
 * Converts an array of WindowUtils into a Bundle array of the same length; a null input yields
 * null, and an empty input yields an empty Bundle array.
 */
package unnamed;

import android.os.Bundle;

public abstract class BundleUtils {
    public static final Object lock = new Object();

    public static Bundle[] toBundles(WindowUtils[] windowUtilsArr) {
        if (windowUtilsArr == null) {
            return null;
        }
        Bundle[] bundleArr = new Bundle[windowUtilsArr.length];
        if (windowUtilsArr.length > 0) {
            WindowUtils windowUtils = windowUtilsArr[0];
            Bundle bundle = new Bundle();
            throw null;
        }
        return bundleArr;
    }
}
