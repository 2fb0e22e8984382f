/*
 * Accessibility delegate that, after the default node setup, attaches collection item info
 * computed from the navigation menu adapter.
 */
package unnamed;

import android.view.View;

public final class GridAccessibilityDelegate extends BaseAccessibilityDelegate {
    public final NavigationMenuAdapter host;
    public final int spanCount;
    public final boolean multiSelect;

    public GridAccessibilityDelegate(NavigationMenuAdapter that, int arg1, boolean arg2) {
        host = that;
        spanCount = arg1;
        multiSelect = arg2;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, NodeInfo info) {
        // The count starts at spanCount and drops by one for each of the first spanCount positions
        // whose view type is 2, then by one more when the menu view has no children; spanCount 4,
        // one type-2 position and an empty menu give 2.
        delegate.onInitializeAccessibilityNodeInfo(host, info.node);
        final NavigationMenuAdapter nta = this.host;
        final int columns = this.spanCount;
        int colCount = columns;
        for (int col = 0; col < columns; col++) {
            if (nta.style.items.getItemViewType(col) == 2) {
                colCount--;
            }
        }
        int rowCount = nta.style.menuView.getChildCount() == 0 ? colCount - 1 : colCount;
        CollectionItemInfo item = CollectionItemInfo.obtain(rowCount, 1, 1, 1, multiSelect, host.isSelected());
        info.setCollectionItemInfo(item);
    }

}
