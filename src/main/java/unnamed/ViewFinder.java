package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view by id inside an inflated layout, as the view-binding holders need it. The search
 * covers the root's children and their descendants, not the root itself; a missing id gives null,
 * and the binding code then reports it by its resource name.
 */
public class ViewFinder {

    protected ViewFinder() {
    }

    /**
     * Returns the first view with this id below rootView, or null when there is none or rootView
     * is not a ViewGroup.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }

    // The names below are the same lookup under the other names its callers use.

    public static <T extends View> T findChildView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findChild(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findViewById(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T find(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}
