package unnamed;

import android.view.View;

import com.google.android.material.badge.BadgeUtils;

/**
 * Puts a details screen's basket badge (LoadingDialog) on its toolbar icon, at the badge's
 * offsets; ViewLayoutDispatcher 5 to 7 do it once the icon has been laid out.
 */
public final class AnchorHelper {
    private AnchorHelper() {
    }

    public static void attachToAnchor(LoadingDialog badge, View anchor) {
        BadgeUtils.attachBadgeDrawable(badge.badge, anchor);
    }
}
