/*
 * Holds the views of the shop booth info tab, each handed in once through the constructor and kept
 * in a final field. The booth info tab's click listener and its result callback then reach any
 * input, picker or image through these fields without another lookup. Nothing reassigns a field
 * after construction, and getRoot returns the root it was given.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;

/**
 * Views of the booth info tab of the booth settings for shops (BoothDetailsFragment2): header and logo
 * images with their edit icons, the chat and city pickers and the text inputs.
 */
public final class BoothEditBinding {
    public final FrameLayout root;
    public final ImageView headerEditIcon;
    public final ImageView logoEditIcon;
    /**
     * Shows loading while a save request is out; both the save's reply and its error hide it
     * again.
     */
    public final ProgressButton saveButton;
    public final ImageView headerImage;
    public final ImageView logoImage;
    /**
     * Its temp value holds the chosen chat state's id, which the save copies into the booth as its
     * active chat.
     */
    public final SelectDialogBox chatSelect;
    /**
     * After a city pick its temp value holds that city's id, cast to int.
     */
    public final SelectDialogBox citySelect;
    public final TextInput descriptionInput;
    public final TextInput messageInput;
    public final TextInput paymentMethodInput;
    public final TextInput subTitleInput;
    /**
     * Read as a number and cut to an int when the form is saved into the booth.
     */
    public final TextInput taxInput;
    public final TextInput titleInput;

    public BoothEditBinding(FrameLayout root, ImageView headerEditIcon, ImageView logoEditIcon, ProgressButton saveButton, ImageView headerImage, ImageView logoImage, SelectDialogBox chatSelect, SelectDialogBox citySelect, TextInput descriptionInput, TextInput messageInput, TextInput paymentMethodInput, TextInput subTitleInput, TextInput taxInput, TextInput titleInput) {
        this.root = root;
        this.headerEditIcon = headerEditIcon;
        this.logoEditIcon = logoEditIcon;
        this.saveButton = saveButton;
        this.headerImage = headerImage;
        this.logoImage = logoImage;
        this.chatSelect = chatSelect;
        this.citySelect = citySelect;
        this.descriptionInput = descriptionInput;
        this.messageInput = messageInput;
        this.paymentMethodInput = paymentMethodInput;
        this.subTitleInput = subTitleInput;
        this.taxInput = taxInput;
        this.titleInput = titleInput;
    }

    /**
     * The root view of the bound layout.
     */
    public FrameLayout getRoot() {
        return root;
    }
}
