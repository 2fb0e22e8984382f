/*
 * Error callback that routes by an integer kind: kind 0 hides the toolbar's progress indicator,
 * kind 1 reports a failed destroy and any other kind a failed store, both through FavoriteHelper.
 */
package unnamed;

import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Models.FavoriteHelper;

public final class ToolbarCallback implements ErrorCallback {
    public final int kind;
    public final Toolbar toolbar;

    @Override
    public final void onError(String str) {
        switch (this.kind) {
            case 0: {
                Toolbar toolbar = this.toolbar;
                // Only this kind checks for a null toolbar, and it ignores the message.
                if (toolbar == null) break;
                toolbar.setProgressVisible(false);
                break;
            }
            case 1: {
                FavoriteHelper.onDestroyFailed(this.toolbar, str);
                break;
            }
            default: {
                FavoriteHelper.onStoreFailed(this.toolbar, str);
            }
        }
    }

    public ToolbarCallback(Toolbar toolbar, int kind) {
        this.kind = kind;
        this.toolbar = toolbar;
    }
}
