package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.travijuu.numberpicker.library.NumberPicker;

/**
 * Holds the basket count row of a product item: the row itself (root) and its number picker,
 * the first NumberPicker inside the row.
 */
public final class PickerBinding {
    public final View root;
    public final NumberPicker picker;

    public PickerBinding(View root, NumberPicker picker) {
        this.root = root;
        this.picker = picker;
    }

    /**
     * Fails the way a generated binding does when the row holds no picker.
     */
    public static PickerBinding bind(View root) {
        NumberPicker picker = findPicker(root);
        if (picker == null) {
            throw new NullPointerException("Missing required view: NumberPicker in "
                    .concat(root.getClass().getName()));
        }
        return new PickerBinding(root, picker);
    }

    private static NumberPicker findPicker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                NumberPicker found = findPicker(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
