/*
 * Holds the looked-up views of either of two layouts in one object. Each constructor fills the
 * fields of its own layout and sets every field of the other layout to null, so a caller must read
 * only the fields that match the variant it built. The alias fields point at the same view objects
 * as titleText, versionText and contentText, so setting text through either name changes the same
 * view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;

/**
 * Views of two layouts sharing this holder, told apart by variant: the appointment details dialog
 * (ListingDetailFragment, variant 10) and the about screen (AboutMeActivity, variant 1).
 */
public final class AppointmentItemBinding {
    public final View root;
    public final ProgressButton firstActionButton;
    public final ImageView closeImage;
    public final TextView titleText;
    public final TextView cityText;
    public final TextView nameText;
    public final TextView timeText;
    public final TextView statusText;
    public final TextView extraText;
    /**
     * Stored as given and checked by neither constructor, so it names the layout only if callers
     * pass a value that matches the constructor they use.
     */
    public final int variant;
    public final CoordinatorLayout coordinator;
    public final DrawerLayout drawerLayout;
    public final ImageView imageView;
    public final LinearLayout contentLayout;
    public final Toolbar toolbar;
    public final TextView versionText;
    public final TextView contentText;

    // The names below are the same views under the names other callers read.
    public final TextView title;
    public final TextView version;
    public final TextView messageView;

    /**
     * Appointment details dialog: one action button.
     */
    public AppointmentItemBinding(LinearLayout root, ProgressButton firstActionButton, ImageView closeImage, TextView titleText, TextView cityText, TextView nameText, TextView timeText, TextView statusText, TextView extraText, int variant) {
        this.root = root;
        this.firstActionButton = firstActionButton;
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.cityText = cityText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.extraText = extraText;
        this.variant = variant;
        // Fields that belong only to the about screen stay null here, so reading them from a
        // details binding gives null, not a view.
        this.coordinator = null;
        this.drawerLayout = null;
        this.imageView = null;
        this.contentLayout = null;
        this.toolbar = null;
        this.versionText = null;
        this.contentText = null;
        this.title = titleText;
        // The details layout has no version or message view, so only title gets an alias and the
        // other two stay null.
        this.version = null;
        this.messageView = null;
    }

    /**
     * About screen; the drawer is both the root and a named child.
     */
    public AppointmentItemBinding(DrawerLayout root, CoordinatorLayout coordinator, DrawerLayout drawerLayout, ImageView imageView, LinearLayout contentLayout, Toolbar toolbar, TextView titleText, TextView versionText, TextView contentText, int variant) {
        // root and drawerLayout are separate parameters, and nothing here checks that the caller
        // passes the same drawer for both.
        this.root = root;
        this.coordinator = coordinator;
        this.drawerLayout = drawerLayout;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.versionText = versionText;
        this.contentText = contentText;
        this.variant = variant;
        // Details-only fields are null for the about screen, so firstActionButton and closeImage
        // cannot take listeners on this variant.
        this.firstActionButton = null;
        this.closeImage = null;
        this.cityText = null;
        this.nameText = null;
        this.timeText = null;
        this.statusText = null;
        this.extraText = null;
        this.title = titleText;
        this.version = versionText;
        this.messageView = contentText;
    }

    /**
     * The root view of the bound layout.
     */
    public View getRoot() {
        return root;
    }
}
