package unnamed;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Keeps the adapter, a Fragment and a FrameLayout together. All three are fixed at construction.
 */
public final class FragmentHolder {
    public final androidx.viewpager2.adapter.a adapter;
    public final Fragment fragment;
    public final FrameLayout container;

    public FragmentHolder(androidx.viewpager2.adapter.a aVar, Fragment fragment, FrameLayout frameLayout) {
        this.adapter = aVar;
        this.fragment = fragment;
        this.container = frameLayout;
    }
}
