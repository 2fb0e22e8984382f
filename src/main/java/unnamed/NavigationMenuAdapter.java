/*
 * Flattens a navigation menu into rows for a list adapter and binds each row with the styling held
 * by the host. rebuildItems walks the host menu's visible items and emits a leading heading row,
 * separators between groups and before sub-menus, a subheader row per sub-menu and a text row per
 * visible item, marking rows that must reserve icon space. getItemViewType, onCreateViewHolder and
 * onBindViewHolder must agree on the view type numbers 0 to 3. setCheckedItem remembers one
 * checked item and unchecks the previous one when a new one is set.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.internal.NavigationMenuItemView;

import java.util.ArrayList;

public final class NavigationMenuAdapter extends BaseAdapter {
    /**
     * The item this adapter last checked; setCheckedItem clears its check when another checkable
     * item replaces it.
     */
    public MenuItem2 checkedItem;
    /**
     * Flattened rows, cleared and refilled by rebuildItems; adapter position i is index i here.
     */
    public final ArrayList items = new ArrayList();
    public final NavigationMenuHost style;
    /**
     * Guards rebuildItems against re-entry: a call made while a rebuild runs returns at once.
     */
    public boolean updating;

    /**
     * Separators are type 2 and the heading row type 3. Text rows are 1 when their item has a
     * sub-menu and 0 otherwise, so a sub-menu's own title binds as a subheader. Any other row
     * class throws.
     */
    @Override
    public final int getItemViewType(int i) {
        NavigationMenuItem navigationMenuItem = (NavigationMenuItem) this.items.get(i);
        if (navigationMenuItem instanceof NavigationSeparator) {
            return 2;
        }
        if (navigationMenuItem instanceof NavigationHeading) {
            return 3;
        }
        if (navigationMenuItem instanceof NavigationTextLabel) {
            MenuItem2 menuItem2 = ((NavigationTextLabel) navigationMenuItem).menuItem;
            if (menuItem2.hasSubMenu()) {
                return 1;
            }
            return 0;
        }
        throw new RuntimeException("Unknown item type.");
    }

    /**
     * Types 1 and 3 are marked as headings for accessibility and type 0 is not; type 2 and unknown
     * types return before accessibility is set up.
     */
    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        NavigationMenuViewHolder itemViewHolder3 = (NavigationMenuViewHolder) baseViewHolder;
        int itemViewType = getItemViewType(i);
        boolean isHeading;
        View view;
        if (itemViewType != 0) {
            isHeading = true;
            if (itemViewType != 1) {
                if (itemViewType == 2) {
                    NavigationSeparator navigationSeparator = (NavigationSeparator) this.items.get(i);
                    View separatorView = itemViewHolder3.itemView;
                    NavigationMenuHost host = this.style;
                    // Separators take their horizontal insets from the host and their vertical
                    // padding from the row built in rebuildItems.
                    separatorView.setPadding(host.dividerInsetStart, navigationSeparator.paddingTop, host.dividerInsetEnd, navigationSeparator.paddingBottom);
                    return;
                }
                if (itemViewType != 3) {
                    return;
                }
                view = itemViewHolder3.itemView;
            } else {
                TextView textView = (TextView) itemViewHolder3.itemView;
                view = textView;
                textView.setText(((NavigationTextLabel) this.items.get(i)).menuItem.title);
                int subheaderTextAppearance = this.style.subheaderTextAppearance;
                if (subheaderTextAppearance != 0) {
                    textView.setTextAppearance(subheaderTextAppearance);
                }
                textView.setPadding(this.style.subheaderInsetStart, view.getPaddingTop(), this.style.subheaderInsetEnd, view.getPaddingBottom());
                ColorStateList colorStateList = this.style.subheaderColor;
                if (colorStateList != null) {
                    textView.setTextColor(colorStateList);
                }
            }
        } else {
            NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) itemViewHolder3.itemView;
            view = navigationMenuItemView;
            navigationMenuItemView.setIconTintList(this.style.iconTintList);
            int textAppearance = this.style.textAppearance;
            if (textAppearance != 0) {
                navigationMenuItemView.setTextAppearance(textAppearance);
            }
            ColorStateList colorStateList = this.style.textColor;
            if (colorStateList != null) {
                navigationMenuItemView.setTextColor(colorStateList);
            }
            Drawable drawable = this.style.itemBackground;
            // Each row gets its own Drawable from the constant state, so rows do not share one
            // instance with its bounds and state.
            Drawable newDrawable = drawable != null ? drawable.getConstantState().newDrawable() : null;
            ViewCompatApi16.setBackground(view, newDrawable);
            RippleDrawable rippleDrawable = this.style.itemForeground;
            if (rippleDrawable != null) {
                navigationMenuItemView.setForeground(rippleDrawable.getConstantState().newDrawable());
            }
            NavigationTextLabel navigationTextLabel = (NavigationTextLabel) this.items.get(i);
            // needsEmptyIcon comes from rebuildItems and keeps text in icon-less rows aligned with
            // rows of the same group that have icons.
            navigationMenuItemView.setNeedsEmptyIcon(navigationTextLabel.needsEmptyIcon);
            NavigationMenuHost host = this.style;
            int horizontalPadding = host.itemHorizontalPadding;
            int verticalPadding = host.itemVerticalPadding;
            view.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            navigationMenuItemView.setIconPadding(this.style.itemIconPadding);
            NavigationMenuHost iconHost = this.style;
            // Icon size is set only when the host flags a custom size; otherwise the view keeps
            // its own.
            if (iconHost.hasCustomItemIconSize) {
                navigationMenuItemView.setIconSize(iconHost.itemIconSize);
            }
            navigationMenuItemView.setMaxLines(this.style.itemMaxLines);
            MenuItem2 menuItem2 = navigationTextLabel.menuItem;
            isHeading = false;
            navigationMenuItemView.d(menuItem2);
        }
        setupAccessibility(view, i, isHeading);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 0) {
            NavigationMenuHost host = this.style;
            return new ItemViewHolder2(host.layoutInflater, viewGroup, host.onClickListener);
        }
        if (i == 1) {
            return new ItemViewHolder(this.style.layoutInflater, viewGroup, 2);
        }
        if (i == 2) {
            return new ItemViewHolder(this.style.layoutInflater, viewGroup, 1);
        }
        if (i != 3) {
            return null;
        }
        return new ItemViewHolder(this.style.headerLayout);
    }

    @Override
    public final void onViewRecycled(BaseViewHolder baseViewHolder) {
        NavigationMenuViewHolder itemViewHolder3 = (NavigationMenuViewHolder) baseViewHolder;
        if (itemViewHolder3 instanceof ItemViewHolder2) {
            NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) itemViewHolder3.itemView;
            ViewGroup actionArea = navigationMenuItemView.actionArea;
            if (actionArea != null) {
                actionArea.removeAllViews();
            }
            navigationMenuItemView.textView.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Example: visible items A and B in group 1 and C in group 2, where only B has an icon, give
     * heading, A, B, separator, C. When B arrives its group has no icon yet, so A, from
     * currentGroupStart 1, is marked needsEmptyIcon and B gets it too; C starts a new group
     * without it.
     */
    public final void rebuildItems() {
        if (this.updating) {
            return;
        }
        this.updating = true;
        this.items.clear();
        // The list always starts with the heading row, so menu rows begin at index 1.
        this.items.add(new NavigationHeading());
        int currentGroupId = -1;
        int size = this.style.menu.getVisibleItems().size();
        boolean currentGroupHasIcon = false;
        int currentGroupStart = 0;
        for (int i = 0; i < size; i++) {
            MenuItem2 menuItem2 = (MenuItem2) this.style.menu.getVisibleItems().get(i);
            // Each checked item goes through setCheckedItem, so if several are checked each later
            // one unchecks the one remembered before it.
            if (menuItem2.isChecked()) {
                setCheckedItem(menuItem2);
            }
            if (menuItem2.isCheckable()) {
                // Exclusivity is turned off on each checkable item; the single remembered check is
                // then kept by setCheckedItem.
                menuItem2.setExclusiveCheckable(false);
            }
            if (menuItem2.hasSubMenu()) {
                SubMenuBuilder subMenuBuilder = menuItem2.subMenu;
                if (subMenuBuilder.hasVisibleItems()) {
                    // Only a sub-menu after the first visible item gets a separator before its
                    // subheader.
                    if (i != 0) {
                        this.items.add(new NavigationSeparator(this.style.paddingSeparator, 0));
                    }
                    this.items.add(new NavigationTextLabel(menuItem2));
                    // subMenuStart is the first row after the subheader, so the icon pass below
                    // touches only the sub-menu's items.
                    int subMenuStart = this.items.size();
                    int subMenuSize = subMenuBuilder.size();
                    boolean subMenuHasIcon = false;
                    for (int j = 0; j < subMenuSize; j++) {
                        MenuItem2 subMenuItem = (MenuItem2) subMenuBuilder.getItem(j);
                        if (subMenuItem.isVisible()) {
                            if (!subMenuHasIcon && subMenuItem.getIcon() != null) {
                                subMenuHasIcon = true;
                            }
                            if (subMenuItem.isCheckable()) {
                                subMenuItem.setExclusiveCheckable(false);
                            }
                            if (menuItem2.isChecked()) {
                                setCheckedItem(menuItem2);
                            }
                            this.items.add(new NavigationTextLabel(subMenuItem));
                        }
                    }
                    // once one sub-menu item has an icon, all of them reserve icon space
                    if (subMenuHasIcon) {
                        int subMenuEnd = this.items.size();
                        for (int k = subMenuStart; k < subMenuEnd; k++) {
                            ((NavigationTextLabel) this.items.get(k)).needsEmptyIcon = true;
                        }
                    }
                }
            } else {
                int groupId = menuItem2.groupId;
                if (groupId != currentGroupId) {
                    currentGroupStart = this.items.size();
                    currentGroupHasIcon = menuItem2.getIcon() != null;
                    // For a new group after the first item a separator is added and
                    // currentGroupStart moved past it, so the later icon pass never casts the
                    // separator to a text row.
                    if (i != 0) {
                        currentGroupStart++;
                        int paddingSeparator = this.style.paddingSeparator;
                        this.items.add(new NavigationSeparator(paddingSeparator, paddingSeparator));
                    }
                } else if (!currentGroupHasIcon && menuItem2.getIcon() != null) {
                    int groupEnd = this.items.size();
                    for (int k = currentGroupStart; k < groupEnd; k++) {
                        ((NavigationTextLabel) this.items.get(k)).needsEmptyIcon = true;
                    }
                    currentGroupHasIcon = true;
                }
                NavigationTextLabel navigationTextLabel = new NavigationTextLabel(menuItem2);
                navigationTextLabel.needsEmptyIcon = currentGroupHasIcon;
                this.items.add(navigationTextLabel);
                currentGroupId = groupId;
            }
        }
        this.updating = false;
    }

    /**
     * Rows are built during construction, so the host's menu must be ready before the adapter is
     * created.
     */
    public NavigationMenuAdapter(NavigationMenuHost host) {
        this.style = host;
        rebuildItems();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    public final void setupAccessibility(View view, int i, boolean isHeading) {
        ViewCompatCache.setAccessibilityDelegate(view, new GridAccessibilityDelegate(this, i, isHeading));
    }

    /**
     * Does nothing when the item is already remembered or not checkable; otherwise unchecks the
     * previous item, if any, and checks the new one.
     */
    public final void setCheckedItem(MenuItem2 menuItem2) {
        if (this.checkedItem != menuItem2 && menuItem2.isCheckable()) {
            MenuItem2 previousItem = this.checkedItem;
            if (previousItem != null) {
                previousItem.setChecked(false);
            }
            this.checkedItem = menuItem2;
            menuItem2.setChecked(true);
        }
    }
}
