/*
 * Dispatches a toolbar click to one of seven optional listeners held on the toolbar, chosen by the
 * type fixed at construction. Types 0 to 3 map to action icons 1 to 4, 4 and 5 to action texts 1
 * and 2, and any other value to action text 3. The listener field is read at click time, so one
 * set after this object is built still fires, and a null listener makes the click a no-op.
 */
package unnamed;

import android.view.View;

import ir.sellera.devtools.Views.Toolbar;

public final class ToolbarClickListener implements View.OnClickListener {
    public final Toolbar toolbar;
    public final int type;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ActionIcon1Listener icon1Listener = this.toolbar.actionIcon1Listener;
                if (icon1Listener != null) {
                    icon1Listener.onClick();
                    return;
                }
                return;
            case 1:
                ActionIcon2Listener icon2Listener = this.toolbar.actionIcon2Listener;
                if (icon2Listener != null) {
                    ((ProfileActionHandler) icon2Listener).onClick();
                    return;
                }
                return;
            case 2:
                ActionIcon3Listener icon3Listener = this.toolbar.actionIcon3Listener;
                if (icon3Listener != null) {
                    icon3Listener.onClick();
                    return;
                }
                return;
            case 3:
                ActionIcon4Listener icon4Listener = this.toolbar.actionIcon4Listener;
                if (icon4Listener != null) {
                    icon4Listener.onClick();
                    return;
                }
                return;
            case 4:
                ActionText1Listener text1Listener = this.toolbar.actionText1Listener;
                if (text1Listener != null) {
                    text1Listener.onClick();
                    return;
                }
                return;
            case 5:
                ActionText2Listener text2Listener = this.toolbar.actionText2Listener;
                if (text2Listener != null) {
                    text2Listener.onClick();
                    return;
                }
                return;
            default:
                ActionText3Listener text3Listener = this.toolbar.actionText3Listener;
                if (text3Listener != null) {
                    text3Listener.onClick();
                    return;
                }
                return;
        }
    }

    public ToolbarClickListener(Toolbar toolbar, int i) {
        this.type = i;
        this.toolbar = toolbar;
    }
}
