/*
 * Gathers the booth profile form's views into one immutable holder. ProfileEditFragment finds
 * every view, throws if any is absent, builds this once per created view, and later wires
 * listeners and fills values through these fields.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;

/**
 * Holds the views of a booth profile form (ProfileEditFragment), each looked up once by id.
 */
public final class ProfileEditBinding {
    /**
     * The inflated layout's root, cast to FrameLayout by the fragment and returned from its
     * onCreateView.
     */
    public final FrameLayout root;
    /**
     * The fragment gives this icon click action 1 (header) and the logo's icon action 0.
     */
    public final ImageView headerEditIcon;
    public final ImageView logoEditIcon;
    public final ImageView headerImage;
    public final ImageView logoImage;
    public final TextInput titleInput;
    public final TextInput subTitleInput;
    public final TextInput taxInput;
    public final TextInput extraProfitInput;
    public final TextInput paymentMethodInput;
    public final TextInput messageInput;
    public final TextInput descriptionInput;
    public final SelectDialogBox citySelect;
    /**
     * Looked up by the id chatSelect; gets click action 4 and holds 1 or 0 for the chat status.
     */
    public final SelectDialogBox activeChatSelector;
    public final ProgressButton submitButton;

    /**
     * Nothing is checked here, so callers must pass only non-null views.
     */
    public ProfileEditBinding(FrameLayout root, ImageView headerEditIcon, ImageView logoEditIcon, ImageView headerImage,
                              ImageView logoImage, TextInput titleInput, TextInput subTitleInput, TextInput taxInput,
                              TextInput extraProfitInput, TextInput paymentMethodInput, TextInput messageInput,
                              TextInput descriptionInput, SelectDialogBox citySelect, SelectDialogBox activeChatSelector,
                              ProgressButton submitButton) {
        this.root = root;
        this.headerEditIcon = headerEditIcon;
        this.logoEditIcon = logoEditIcon;
        this.headerImage = headerImage;
        this.logoImage = logoImage;
        this.titleInput = titleInput;
        this.subTitleInput = subTitleInput;
        this.taxInput = taxInput;
        this.extraProfitInput = extraProfitInput;
        this.paymentMethodInput = paymentMethodInput;
        this.messageInput = messageInput;
        this.descriptionInput = descriptionInput;
        this.citySelect = citySelect;
        this.activeChatSelector = activeChatSelector;
        this.submitButton = submitButton;
    }
}
