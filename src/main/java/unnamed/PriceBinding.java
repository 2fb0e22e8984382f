package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.travijuu.numberpicker.library.NumberPicker;

import ir.sellera.shahrinja.R;

/**
 * Views of the basket quantity include: the count picker and the layout that holds it.
 */
public final class PriceBinding {
    private final View layoutRoot;
    public final LinearLayout container;
    public final NumberPicker numberPicker;

    public PriceBinding(View root, LinearLayout container, NumberPicker numberPicker) {
        this.layoutRoot = root;
        this.container = container;
        this.numberPicker = numberPicker;
    }

    public View getRoot() {
        return layoutRoot;
    }

    /**
     * Looks up the container and the picker; the first missing view is named in the exception.
     */
    public static PriceBinding bind(View view) {
        int id = R.id.container;
        LinearLayout container = ViewFinder.findChildViewById(view, id);
        if (container != null) {
            id = R.id.numberPicker;
            NumberPicker numberPicker = ViewFinder.findChildViewById(view, id);
            if (numberPicker != null) {
                return new PriceBinding(view, container, numberPicker);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
