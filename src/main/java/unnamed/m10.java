package unnamed;

import android.view.View;

/**
 * The view lookup of ViewFinder under the short name many screens use: w(view, id) finds the view
 * with that id below view.
 */
public final class m10 extends ViewFinder {

    private m10() {
    }

    public static <T extends View> T w(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}
