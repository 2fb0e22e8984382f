/*
 * Static pass-throughs to ListView.canScrollList and ListView.scrollListBy, so callers reach both
 * through this helper.
 */
package unnamed;

import android.widget.ListView;

public abstract class ListViewScrollHelper {
    public static boolean canScrollList(ListView listView, int direction) {
        return listView.canScrollList(direction);
    }

    public static void scrollListBy(ListView listView, int y) {
        listView.scrollListBy(y);
    }
}
