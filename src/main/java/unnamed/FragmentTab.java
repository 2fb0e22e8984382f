/*
 * Pairs a tab's title with the fragment shown under it; both fields are public and can be
 * reassigned.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentTab {
    public String title;
    public Fragment fragment;

    public FragmentTab(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }
}
