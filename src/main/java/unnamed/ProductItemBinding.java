/*
 * Holds the product form's views as final fields, all set once by the constructor, so the form
 * code reaches each directly without looking it up. The root LinearLayout is both a public field
 * and the value getRoot returns.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;

import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SwitchView;
import ir.sellera.devtools.Views.TextInput;

/**
 * The views of ProductEditFragment's jewelry (variant 0) and shop product forms, looked up once:
 * the secondary and primary (save) buttons, loading, close icon, image, status switch and the
 * count, discount, price and title inputs.
 */
public final class ProductItemBinding {
    public final LinearLayout root;
    public final ProgressButton secondaryButton;
    public final ProgressButton primaryButton;
    public final Loading loading;
    public final ImageView closeButton;
    public final ImageView image;
    public final SwitchView statusSwitch;
    public final TextInput countInput;
    public final TextInput discountInput;
    public final TextInput priceInput;
    public final TextInput titleInput;
    /**
     * Stored exactly as the constructor receives it; it is the only field that is not a view.
     */
    public final int variant;

    /**
     * Each argument goes straight into the field of the same name, in order, and the root comes
     * first.
     */
    public ProductItemBinding(LinearLayout root, ProgressButton secondaryButton, ProgressButton primaryButton,
            Loading loading, ImageView closeButton, ImageView image, SwitchView statusSwitch,
            TextInput countInput, TextInput discountInput, TextInput priceInput, TextInput titleInput, int variant) {
        this.root = root;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.loading = loading;
        this.closeButton = closeButton;
        this.image = image;
        this.statusSwitch = statusSwitch;
        this.countInput = countInput;
        this.discountInput = discountInput;
        this.priceInput = priceInput;
        this.titleInput = titleInput;
        this.variant = variant;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
