/*
 * Runnable that reapplies stored transition names to two parallel view lists, pairing each view
 * with the name at the same index.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;

public final class TransitionNameRestorer implements Runnable {

    @Override
    public void run() {
        // Restore the transition names on both lists of views.
        for (int i = 0; i < count; i++) {
            // All four lists need at least count entries, or get throws IndexOutOfBoundsException;
            // with count zero nothing changes.
            ViewCompat.setTransitionName(views.get(i), names.get(i));
            ViewCompat.setTransitionName(targetViews.get(i), targetNames.get(i));
        }
    }

    /**
     * Bounds the loop independently of the lists' own sizes.
     */
    public final int count;
    public final ArrayList<View> views;
    public final ArrayList<String> names;
    public final ArrayList<View> targetViews;
    public final ArrayList<String> targetNames;

    public TransitionNameRestorer(
            int count,
            ArrayList<View> views,
            ArrayList<String> names,
            ArrayList<View> targetViews,
            ArrayList<String> targetNames) {
        this.count = count;
        this.views = views;
        this.names = names;
        this.targetViews = targetViews;
        this.targetNames = targetNames;
    }
}
