/*
 * Handles a click on a chip's remove action in a ChipGroupBox. It drops the chip's string from the
 * group's filter list and removes the chip view from the value container, then notifies the
 * removal callback if one is set.
 */
package unnamed;

import android.view.View;

import com.google.android.material.chip.Chip;

import ir.sellera.devtools.Views.ChipGroupBox;

public final class ChipRemoveListener
implements View.OnClickListener {
    public final ChipGroupBox chipGroupBox;
    public final String value;
    public final Chip chip;

    public ChipRemoveListener(ChipGroupBox chipGroupBox, String value, Chip chip) {
        this.chipGroupBox = chipGroupBox;
        this.value = value;
        this.chip = chip;
    }

    @Override
    public final void onClick(View view) {
        ChipGroupBox chipGroupBox = this.chipGroupBox;
        String value = this.value;
        Chip chip = this.chip;
        chipGroupBox.filterList.remove(value);
        chipGroupBox.valueControl.removeView(chip);
        ItemRemoveCallback listener = chipGroupBox.itemRemoveListener;
        if (listener != null) {
            // The callback gets a newly built ItemModel with no arguments, not the removed value
            // or chip.
            listener.onItemRemoved(new ItemModel());
        }
    }
}
