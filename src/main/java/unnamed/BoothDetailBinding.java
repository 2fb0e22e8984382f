/*
 * Holds direct references to the views of the booth sheet layout, so callers read them as fields
 * instead of searching the view tree. Each reference arrives through the constructor and, being
 * final, is never reassigned.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.TextView;

/**
 * Views of the full booth sheet (BoothDetailFragment variant 0): its header with the logo, title
 * and owner, the chat, favorite, location, share and close buttons, and the tabs under it. The
 * root is kept twice, as rootView and as root.
 */
public final class BoothDetailBinding {
    public final FrameLayout rootView;
    public final FrameLayout root;
    public final ExtendedFloatingActionButton chatButton;
    /**
     * Handed to FavoriteHelper.saveFavoriteStatus by the sheet's click listener with action 4.
     */
    public final ImageView favoriteButton;
    public final ImageView locationButton;
    public final ImageView shareButton;
    /**
     * Hidden by BoothDetailLoadCallback when the booth request ends, both on success and on
     * failure.
     */
    public final Loading loading;
    /** The close button. */
    public final ImageView storiesButton;
    public final ShapeableImageView logoImage;
    public final LinearLayout contentLayout;
    public final RelativeLayout logoFrame;
    public final TextView titleText;
    public final TextView userNameText;
    public final TextView infoText;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * Stores each argument as given and checks none of them for null, so whether a view is present
     * depends on the caller's lookups.
     */
    public BoothDetailBinding(FrameLayout rootView, FrameLayout root, ExtendedFloatingActionButton chatButton,
            ImageView favoriteButton, ImageView locationButton, ImageView shareButton, Loading loading,
            ImageView storiesButton, ShapeableImageView logoImage, LinearLayout contentLayout, RelativeLayout logoFrame,
            TextView titleText, TextView userNameText, TextView infoText, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.root = root;
        this.chatButton = chatButton;
        this.favoriteButton = favoriteButton;
        this.locationButton = locationButton;
        this.shareButton = shareButton;
        this.loading = loading;
        this.storiesButton = storiesButton;
        this.logoImage = logoImage;
        this.contentLayout = contentLayout;
        this.logoFrame = logoFrame;
        this.titleText = titleText;
        this.userNameText = userNameText;
        this.infoText = infoText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Returns rootView, the first constructor argument, not the root field.
     */
    public FrameLayout getRoot() {
        return rootView;
    }
}
