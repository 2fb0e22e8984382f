package unnamed;

import android.content.Context;

import com.google.android.material.badge.BadgeDrawable;

/**
 * The count badge on a details screen's basket icon: a Material badge that shows the number of
 * products in the basket and hides itself at zero. AnchorHelper attaches its drawable to the icon.
 */
public final class LoadingDialog {
    public final BadgeDrawable badge;

    private LoadingDialog(BadgeDrawable badge) {
        this.badge = badge;
    }

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(BadgeDrawable.create(context));
    }

    public static LoadingDialog from(Context context) {
        return create(context);
    }

    /**
     * Shows count on the badge; an empty basket hides it.
     */
    public final void update(int count) {
        badge.setNumber(count);
        badge.setVisible(count > 0);
    }

    public final void setHorizontalOffset(int offset) {
        badge.setHorizontalOffset(offset);
    }

    public final void setVerticalOffset(int offset) {
        badge.setVerticalOffset(offset);
    }
}
