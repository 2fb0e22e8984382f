/*
 * Keeps the already-found views of one inflated dialog layout as final fields, so callers reach
 * each view without a lookup; the constructor only stores its arguments, and getRoot hands back
 * the layout's top LinearLayout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.TextView;

/**
 * Views of the real estate details dialog of ListingDetailFragment: two action buttons and the texts.
 */
public final class RealEstateItemBinding {
    public final LinearLayout root;
    public final ProgressButton secondActionButton;
    public final ProgressButton firstActionButton;
    public final ImageView closeImage;
    public final TextView idText;
    public final TextView dateText;
    public final TextView titleText;
    public final TextView statusText;
    public final TextView extraText;
    public final TextView viewsText;

    /**
     * Each argument is stored in the field of the same name with no check, so a null argument
     * stays null in its field and fails only when that view is used.
     */
    public RealEstateItemBinding(LinearLayout root, ProgressButton secondActionButton, ProgressButton firstActionButton, ImageView closeImage, TextView idText, TextView dateText, TextView titleText, TextView statusText, TextView extraText, TextView viewsText) {
        this.root = root;
        this.secondActionButton = secondActionButton;
        this.firstActionButton = firstActionButton;
        this.closeImage = closeImage;
        this.idText = idText;
        this.dateText = dateText;
        this.titleText = titleText;
        this.statusText = statusText;
        this.extraText = extraText;
        this.viewsText = viewsText;
    }

    /**
     * The root view of the bound layout.
     */
    public LinearLayout getRoot() {
        // The same object held in the root field; nothing is inflated or looked up here.
        return root;
    }
}
