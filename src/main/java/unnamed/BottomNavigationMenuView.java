/*
 * Measures bottom-navigation item views and lays them out in a single row, with item widths taken
 * from dimension resources. onMeasure fills measuredWidths with one width per child. In shifting
 * mode the selected item gets a wider slot. It then measures each visible child at exactly its
 * width and reports the sum as its own width. onLayout places visible children side by side,
 * starting from the right edge when the layout is right-to-left. measuredWidths is rebuilt on
 * every measure pass.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class BottomNavigationMenuView extends NavigationMenuView {
    /**
     * Widths from the last onMeasure, one per child and in child order; a gone child gets 0.
     */
    public final ArrayList<Integer> measuredWidths = new ArrayList<>();
    /**
     * onMeasure widens the selected item only when this is true and the menu is shifting.
     */
    public boolean horizontalTranslationEnabled;
    public final int maxItemWidth;
    public final int minItemWidth;
    public final int activeMaxItemWidth;
    public final int activeMinItemWidth;

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int childCount = getChildCount();
        // Children fill the view's full height; only their widths come from measurement.
        int width = right - left;
        int height = bottom - top;
        int offset = 0;
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            // 8 is View.GONE; gone children take no space and do not advance the offset.
            if (childAt.getVisibility() != 8) {
                WeakHashMap weakHashMap = ViewCompatCache.cache;
                // Direction 1 is right-to-left, so children are placed leftward from the right
                // edge. Example: width 300 with widths 100 and 120 puts the first child at 200–300
                // and the second at 80–200.
                if (ViewCompatHelper.getLayoutDirection(this) == 1) {
                    int childRight = width - offset;
                    childAt.layout(childRight - childAt.getMeasuredWidth(), 0, childRight, height);
                } else {
                    childAt.layout(offset, 0, childAt.getMeasuredWidth() + offset, height);
                }
                offset += childAt.getMeasuredWidth();
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int itemWidth;
        MenuBuilder menu = getMenu();
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int itemCount = menu.getItems().size();
        int childCount = getChildCount();
        int labelVisibilityMode = getLabelVisibilityMode();
        // 1073741824 is MeasureSpec.EXACTLY, so every child is given the full available height.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(heightMeasureSpec), 1073741824);
        this.measuredWidths.clear();
        if (isShifting(labelVisibilityMode, itemCount) && this.horizontalTranslationEnabled) {
            View childAt = getChildAt(getSelectedItemPosition());
            int activeWidth = this.activeMinItemWidth;
            if (childAt.getVisibility() != 8) {
                // Integer.MIN_VALUE is MeasureSpec.AT_MOST: the selected child reports the width
                // it wants up to activeMaxItemWidth, and activeMinItemWidth sets the floor.
                childAt.measure(View.MeasureSpec.makeMeasureSpec(this.activeMaxItemWidth, Integer.MIN_VALUE), heightSpec);
                activeWidth = Math.max(activeWidth, childAt.getMeasuredWidth());
            }
            int activeVisible = childAt.getVisibility() != 8 ? 1 : 0;
            // The active width is the smaller of its wanted width (capped) and what is left after
            // every other item gets minItemWidth. Example: width 400, 4 items, min 80, wanted 150,
            // cap 168 gives min(400 - 240, 150) = 150.
            int min = Math.min(width - (this.minItemWidth * (itemCount - activeVisible)), Math.min(activeWidth, this.activeMaxItemWidth));
            int remainingWidth = width - min;
            // The guarded divisor stops a one-item menu from dividing by zero. Continuing the
            // example: 250 left over 3 items gives 83 each.
            int inactiveWidth = Math.min(remainingWidth / (itemCount - activeVisible == 0 ? 1 : itemCount - activeVisible), this.maxItemWidth);
            // Pixels lost to integer division go one each to the first visible children in order;
            // in the example 250 - 249 leaves 1 extra pixel.
            int extra = remainingWidth - ((itemCount - activeVisible) * inactiveWidth);
            for (int index = 0; index < childCount; index++) {
                if (getChildAt(index).getVisibility() != 8) {
                    if (index == getSelectedItemPosition()) {
                        itemWidth = min;
                    } else {
                        itemWidth = inactiveWidth;
                    }
                    if (extra > 0) {
                        extra--;
                        itemWidth++;
                    }
                } else {
                    itemWidth = 0;
                }
                this.measuredWidths.add(itemWidth);
            }
        } else {
            // Without shifting, items share the width evenly, each capped at activeMaxItemWidth,
            // and leftover pixels go one each from the first visible child. Example: width 320, 3
            // items, cap 168 gives 106 each with 2 extra, so 107, 107, 106.
            int evenWidth = Math.min(width / (itemCount == 0 ? 1 : itemCount), this.activeMaxItemWidth);
            int extra = width - (itemCount * evenWidth);
            for (int index = 0; index < childCount; index++) {
                int childWidth = 0;
                if (getChildAt(index).getVisibility() != 8) {
                    childWidth = evenWidth;
                    if (extra > 0) {
                        extra--;
                        childWidth = evenWidth + 1;
                    }
                }
                this.measuredWidths.add(childWidth);
            }
        }
        int totalWidth = 0;
        for (int index = 0; index < childCount; index++) {
            View childAt2 = getChildAt(index);
            if (childAt2.getVisibility() != 8) {
                // Each visible child is measured at exactly its slot width, and its layout params
                // width is set to match.
                childAt2.measure(View.MeasureSpec.makeMeasureSpec(this.measuredWidths.get(index).intValue(), 1073741824), heightSpec);
                childAt2.getLayoutParams().width = childAt2.getMeasuredWidth();
                totalWidth += childAt2.getMeasuredWidth();
            }
        }
        // The reported width is the sum of the children's widths, not the available width.
        setMeasuredDimension(totalWidth, View.MeasureSpec.getSize(heightMeasureSpec));
    }

    public BottomNavigationMenuView(Context context) {
        super(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        // 17 is Gravity.CENTER, which centers the row inside a FrameLayout parent.
        layoutParams.gravity = 17;
        setLayoutParams(layoutParams);
        Resources resources = getResources();
        this.maxItemWidth = resources.getDimensionPixelSize(com.karumi.dexter.R.dimen.design_bottom_navigation_item_max_width);
        this.minItemWidth = resources.getDimensionPixelSize(com.karumi.dexter.R.dimen.design_bottom_navigation_item_min_width);
        this.activeMaxItemWidth = resources.getDimensionPixelSize(com.karumi.dexter.R.dimen.design_bottom_navigation_active_item_max_width);
        this.activeMinItemWidth = resources.getDimensionPixelSize(com.karumi.dexter.R.dimen.design_bottom_navigation_active_item_min_width);
    }

    public void setItemHorizontalTranslationEnabled(boolean enabled) {
        this.horizontalTranslationEnabled = enabled;
    }
}
