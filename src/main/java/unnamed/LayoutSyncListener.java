/*
 * Reacts to layout changes with one of four behaviours chosen by kind, each casting target to a
 * different type. Kind 0 sizes and positions A's drop-down from I's width, kind 1 posts the new
 * height through IntValueRunnable on an ExpansionLayout, kind 2 runs once and detaches itself, and
 * any other kind refreshes the badge bounds on a visible icon.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.google.android.material.bottomappbar.BottomAppBar$Behavior;
import com.karumi.dexter.R;

/* kind selects which target type this listener serves */
public final class LayoutSyncListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                SearchView searchView = (SearchView) this.target;
                // Skipped until I's width exceeds 1. Example: width 500, background padding 10
                // left and 10 right, iconOffset 0 and paddingLeft 16 give a drop-down width of 500
                // + 10 + 10 + 0 - 16 = 504 and an offset of 16 - 10 = 6, or -10 in a right-to-left
                // layout.
                if (searchView.I.getWidth() > 1) {
                    Resources resources = searchView.getContext().getResources();
                    int paddingLeft = searchView.C.getPaddingLeft();
                    Rect rect = new Rect();
                    boolean isRtl = LayoutUtils.isLayoutRtl(searchView);
                    int iconOffset = searchView.d0 ? resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_icon_width) + resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_text_padding_left) : 0;
                    searchView.A.getDropDownBackground().getPadding(rect);
                    int offset = isRtl ? -rect.left : paddingLeft - (rect.left + iconOffset);
                    searchView.A.setDropDownHorizontalOffset(offset);
                    searchView.A.setDropDownWidth(((searchView.I.getWidth() + rect.left) + rect.right) + iconOffset - paddingLeft);
                    return;
                }
                return;
            case 1:
                ExpansionLayout expansionLayout = ((ExpansionLayoutListener) this.target).layout;
                // Posts only while P is true and Q is null; bottom - top is the new height taken
                // from the layout bounds passed to this callback.
                if (expansionLayout.P && expansionLayout.Q == null) {
                    expansionLayout.post(new IntValueRunnable(this, bottom - top, 1));
                    return;
                }
                return;
            case 2:
                PriceFormatter.consume(((BottomAppBar$Behavior) this.target).j.get());
                // Removing itself inside the callback makes this branch run on the first layout
                // change only.
                view.removeOnLayoutChangeListener(this);
                return;
            default:
                // 0 is View.VISIBLE; hidden icons and items without a badge are left unchanged.
                if (((BadgedItemView) this.target).icon.getVisibility() == 0) {
                    BadgedItemView itemView = (BadgedItemView) this.target;
                    ImageView icon = itemView.icon;
                    if (itemView.hasBadge()) {
                        BadgeHelper.updateBounds(itemView.badge, icon);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public LayoutSyncListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
