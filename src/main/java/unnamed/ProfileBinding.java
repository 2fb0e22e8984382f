package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;

/**
 * Views of two layouts sharing this holder, told apart by the constructor used:
 * - the profile screen (ProfileActivity): the avatar, the edit, share and support icons, the user's
 *   name, phone, city, email, register date and wallet balance, and the toolbar; the root drawer
 *   layout is kept twice, as root and as drawer;
 * - the personal info tab of the account edit screen (UserProfileFragment): avatar and photo button,
 *   the text inputs, the chat and mobile visibility pickers and the save button.
 * Fields of the other layout stay null.
 */
public final class ProfileBinding {
    public final View root;
    public final CoordinatorLayout coordinator;
    public final Loading loading;
    public final DrawerLayout drawer;
    public final ImageView avatarImage;
    public final ImageView editIcon;
    public final ImageView shareIcon;
    public final ImageView supportIcon;
    public final LinearLayout contentLayout;
    public final TextView nameText;
    public final TextView phoneText;
    public final TextView cityText;
    public final TextView emailText;
    public final TextView registerDateText;
    public final TextView walletText;
    public final Toolbar toolbar;
    public final ProgressButton submitButton;
    public final ImageView photoButton;
    public final LinearLayout profileLayout;
    public final RelativeLayout progressLayout;
    public final SelectDialogBox activeChatBox;
    public final SelectDialogBox visibilityBox;
    public final TextInput economicCodeInput;
    public final TextInput emailInput;
    public final TextInput descriptionInput;
    public final TextInput nameInput;
    public final TextInput nationalCodeInput;

    // The names below are the same views under the names other callers read.
    public final ProgressButton saveButton;
    public final ImageView profileImage;
    public final SelectDialogBox primarySelect;
    public final SelectDialogBox secondarySelect;

    public ProfileBinding(DrawerLayout root, CoordinatorLayout coordinator, Loading loading, DrawerLayout drawer, ShapeableImageView avatarImage, ImageView editIcon, ImageView shareIcon, ImageView supportIcon, LinearLayout contentLayout, TextView nameText, TextView phoneText, TextView cityText, TextView emailText, TextView registerDateText, TextView walletText, Toolbar toolbar) {
        this.root = root;
        this.coordinator = coordinator;
        this.loading = loading;
        this.drawer = drawer;
        this.avatarImage = avatarImage;
        this.editIcon = editIcon;
        this.shareIcon = shareIcon;
        this.supportIcon = supportIcon;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.cityText = cityText;
        this.emailText = emailText;
        this.registerDateText = registerDateText;
        this.walletText = walletText;
        this.toolbar = toolbar;
        this.submitButton = null;
        this.photoButton = null;
        this.profileLayout = null;
        this.progressLayout = null;
        this.activeChatBox = null;
        this.visibilityBox = null;
        this.economicCodeInput = null;
        this.emailInput = null;
        this.descriptionInput = null;
        this.nameInput = null;
        this.nationalCodeInput = null;
        this.saveButton = null;
        this.profileImage = avatarImage;
        this.primarySelect = null;
        this.secondarySelect = null;
    }

    public ProfileBinding(FrameLayout root, ProgressButton submitButton, ImageView photoButton, ImageView avatarImage, LinearLayout profileLayout, RelativeLayout progressLayout, SelectDialogBox activeChatBox, SelectDialogBox visibilityBox, TextInput economicCodeInput, TextInput emailInput, TextInput descriptionInput, TextInput nameInput, TextInput nationalCodeInput) {
        this.root = root;
        this.submitButton = submitButton;
        this.photoButton = photoButton;
        this.avatarImage = avatarImage;
        this.profileLayout = profileLayout;
        this.progressLayout = progressLayout;
        this.activeChatBox = activeChatBox;
        this.visibilityBox = visibilityBox;
        this.economicCodeInput = economicCodeInput;
        this.emailInput = emailInput;
        this.descriptionInput = descriptionInput;
        this.nameInput = nameInput;
        this.nationalCodeInput = nationalCodeInput;
        this.coordinator = null;
        this.loading = null;
        this.drawer = null;
        this.editIcon = null;
        this.shareIcon = null;
        this.supportIcon = null;
        this.contentLayout = null;
        this.nameText = null;
        this.phoneText = null;
        this.cityText = null;
        this.emailText = null;
        this.registerDateText = null;
        this.walletText = null;
        this.toolbar = null;
        this.saveButton = submitButton;
        this.profileImage = avatarImage;
        this.primarySelect = activeChatBox;
        this.secondarySelect = visibilityBox;
    }

    /**
     * The root view of the bound layout.
     */
    public View getRoot() {
        return root;
    }
}
