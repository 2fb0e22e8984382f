package unnamed;

import android.view.View;

/**
 * The view lookup of ViewFinder under the name some bindings use.
 */
public final class ViewLookup extends ViewFinder {

    private ViewLookup() {
    }

    public static <T extends View> T findById(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}
