/*
 * Adds submenu support. addSubMenu takes the MenuItem2 that a returns for the given group, id,
 * order and title, builds an AudioRenderer from a, this menu and that item, sets it as the item's
 * submenu and returns it.
 */
package unnamed;

import android.content.Context;
import android.view.SubMenu;

public final class SubMenuCompat extends wd1 {

    @Override
    public final SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        final MenuItem2 item = (MenuItem2) a(groupId, itemId, order, title);
        final AudioRenderer submenu = new AudioRenderer(a, this, item);
        item.setSubMenu(submenu);
        return submenu;
    }

    public SubMenuCompat(Context context) {
        super(context);
    }

}
