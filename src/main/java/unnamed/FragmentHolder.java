/*
 * An immutable holder that ties a FragmentStateAdapter to one fragment and its FrameLayout
 * container; all three references are set once in the constructor.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class FragmentHolder {
    public final FragmentStateAdapter adapter;
    public final Fragment fragment;
    public final FrameLayout container;

    public FragmentHolder(FragmentStateAdapter aVar, Fragment fragment, FrameLayout frameLayout) {
        this.adapter = aVar;
        this.fragment = fragment;
        this.container = frameLayout;
    }
}
