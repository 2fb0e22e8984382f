package unnamed;

import android.widget.LinearLayout;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.TextView;

/**
 * A message panel of the rewarded advertises page (authentication prompt, renewal, waiting
 * payment): its text, filled from the site's messages, and its button.
 */
public class SectionBinding {
    public final LinearLayout root;
    public final ProgressButton actionButton;
    public final TextView description;
    public final int variant;

    public SectionBinding(LinearLayout root, ProgressButton actionButton, TextView description, int variant) {
        this.root = root;
        this.actionButton = actionButton;
        this.description = description;
        this.variant = variant;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
