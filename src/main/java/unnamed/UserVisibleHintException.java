/*
 * Fragment violation raised for setting a user visible hint; its message names the hint value and
 * the fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class UserVisibleHintException extends FragmentException {
    public UserVisibleHintException(Fragment fragment, boolean visible) {
        super(fragment,
                "Attempting to set user visible hint to " + visible + " for fragment " + fragment);
    }
}
