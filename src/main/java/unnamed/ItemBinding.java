package unnamed;

import android.widget.LinearLayout;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextView;

/**
 * The plan panel of the rewarded advertises page: its text, filled from the site's messages, the
 * plan select and the button that buys the plan chosen.
 */
public final class ItemBinding {
    public final LinearLayout root;
    public final ProgressButton submitButton;
    public final TextView description;
    public final SelectDialogBox packageSelect;
    public final int variant;

    public ItemBinding(LinearLayout root, ProgressButton submitButton, TextView description,
            SelectDialogBox packageSelect, int variant) {
        this.root = root;
        this.submitButton = submitButton;
        this.description = description;
        this.packageSelect = packageSelect;
        this.variant = variant;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
