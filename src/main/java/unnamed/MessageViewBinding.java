package unnamed;

import android.widget.LinearLayout;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.TextView;

/**
 * A message panel of the rewarded advertises page under the name the page builds it with (see
 * SectionBinding).
 */
public final class MessageViewBinding extends SectionBinding {

    public MessageViewBinding(LinearLayout root, ProgressButton actionButton, TextView description, int variant) {
        super(root, actionButton, description, variant);
    }
}
