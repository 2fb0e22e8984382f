package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.devtools.Views.TextView;

/**
 * Views of the account info tab of the booth settings (UserInfoFragment, variant 0): the owner's name,
 * mobile and national code, the card and IBAN inputs and the save button.
 */
public final class UserInfoBinding {
    public final FrameLayout root;
    public final ProgressButton saveButton;
    public final TextView mobileText;
    public final TextView nameText;
    public final TextView nationalCodeText;
    public final TextInput cardNumberInput;
    public final TextInput shabaNumberInput;
    public final int variant;

    public UserInfoBinding(FrameLayout root, ProgressButton saveButton, TextView mobileText, TextView nameText, TextView nationalCodeText, TextInput cardNumberInput, TextInput shabaNumberInput, int variant) {
        this.root = root;
        this.saveButton = saveButton;
        this.mobileText = mobileText;
        this.nameText = nameText;
        this.nationalCodeText = nationalCodeText;
        this.cardNumberInput = cardNumberInput;
        this.shabaNumberInput = shabaNumberInput;
        this.variant = variant;
    }

    /**
     * The root view of the bound layout.
     */
    public FrameLayout getRoot() {
        return root;
    }
}
