package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.TextView;

/**
 * Views of the booth header included at the top of the booth manager (BoothsManageActivity): logo,
 * title, status, package and remaining time, the auth notice and the action texts.
 */
public final class BoothHeaderBinding {
    public final LinearLayout root;
    public final TextView firstAction;
    public final TextView secondAction;
    // "pay" or "renew" action, shown by the booth's state
    public final TextView paymentAction;
    public final ShapeableImageView logoImage;
    // the notice shown while the booth documents are not authorised
    public final LinearLayout actionLayout;
    public final LinearLayout container;
    public final RelativeLayout logoFrame;
    // the auth message inside actionLayout
    public final TextView authText;
    public final TextView titleText;
    public final TextView packageText;
    public final TextView remainingText;
    public final TextView statusText;
    public final int variant;

    /**
     * The header root is both the root and the named container.
     */
    public BoothHeaderBinding(LinearLayout root, TextView firstAction, TextView secondAction, TextView paymentAction, ShapeableImageView logoImage, LinearLayout actionLayout, LinearLayout container, RelativeLayout logoFrame, TextView authText, TextView titleText, TextView packageText, TextView remainingText, TextView statusText, int variant) {
        this.root = root;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.paymentAction = paymentAction;
        this.logoImage = logoImage;
        this.actionLayout = actionLayout;
        this.container = container;
        this.logoFrame = logoFrame;
        this.authText = authText;
        this.titleText = titleText;
        this.packageText = packageText;
        this.remainingText = remainingText;
        this.statusText = statusText;
        this.variant = variant;
    }

    /**
     * The root view of the bound layout.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
