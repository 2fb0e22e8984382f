/*
 * Declares one callback taking a Fragment, which ActivityHostAdapter implements as a no-op.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentListener {
    void onAttachFragment(Fragment fragment);
}
