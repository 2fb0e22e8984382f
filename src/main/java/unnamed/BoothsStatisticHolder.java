package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * One fragment transaction of a screen's fragment manager: the screens queue the fragment that
 * fills their content frame with replace and apply it with commit. A holder is used for one
 * commit; a new switch takes a new holder.
 */
public final class BoothsStatisticHolder {
    public final FragmentManager fragmentManager;
    public final FragmentTransaction transaction;

    public BoothsStatisticHolder(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.transaction = fragmentManager.beginTransaction();
    }

    /**
     * Queues fragment to replace whatever the container with this id shows.
     */
    public BoothsStatisticHolder replace(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    /**
     * Applies the queued replacement; returns the transaction's back stack id (-1 when it is not
     * added to the back stack). A reply may arrive after the screen has gone behind another (the
     * booths reloaded as a bought plan's payment opens), so the state may already be saved.
     */
    public int commit() {
        return transaction.commitAllowingStateLoss();
    }
}
