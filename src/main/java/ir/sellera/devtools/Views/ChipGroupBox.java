/*
 * Shows an optional label above a Material ChipGroup, and rebuilds one closable chip for each
 * string in the list it is given. The constructor reads the label text and two style resource ids
 * from the layout attributes, inflates the shared layout and keeps the label and group views.
 * setFilterList, setLabelAppearance and the getters rely on those view fields, so they work only
 * on an instance built with attributes. Each chip's close icon gets a ChipRemoveListener that
 * holds this box, the chip's string and the chip itself. itemRemoveListener is stored here for
 * other code to set and read.
 */
package ir.sellera.devtools.Views;

import ir.sellera.shahrinja.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionListener;
import unnamed.ChipRemoveListener;
import unnamed.StyleableAttrs;

public class ChipGroupBox extends LinearLayout {

    /**
     * Starts empty, so getFilterList returns a list rather than null before any call to
     * setFilterList. setFilterList keeps the caller's list object itself.
     */
    public List<String> filterList = new ArrayList<>();

    public TextView labelControl;
    public ChipGroup valueControl;

    public int labelAppearance;
    public String label;
    public ActionListener itemRemoveListener;

    public ChipGroupBox(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // With null attributes nothing is inflated and both view fields stay null.
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.chipGroupAttrs, 0, 0);
            label = a.hasValue(2) ?
                    a.getString(2) : "";
            // ic_transparent serves as the default marker: when the attribute is absent the id
            // equals it, and the appearance step below is skipped.
            labelAppearance = a.getResourceId(0, R.drawable.ic_transparent);

            int valueAppearance = a.getResourceId(1, R.drawable.ic_transparent);
            a.recycle();

            LayoutInflater.from(context).inflate(R.layout.view_chip_group_box, this, true);
            labelControl = findViewById(R.id.chipLabel);
            valueControl = findViewById(R.id.chipGroup);

            // The label view is made visible only for non-empty text, so the layout's own
            // visibility applies when no label is given.
            if (!label.isEmpty()) {
                labelControl.setVisibility(VISIBLE);
                labelControl.setText(label);
            }

            if (labelAppearance != R.drawable.ic_transparent)
                setLabelAppearance(labelAppearance);
        }
    }

    public void setFilterList(List<String> list) {
        this.filterList = list;
        // Old chips are removed first, so calling this twice with the same list still leaves one
        // chip per item.
        valueControl.removeAllViews();
        for (int i = 0; i < filterList.size(); i++) {
            final String item = filterList.get(i);
            Chip chip = new Chip(getContext(), null);
            // Converts 10 dp to pixels for the screen density, for example 20 px at density 2.0,
            // and uses it on all four sides.
            final int paddingDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    getResources().getDisplayMetrics());
            chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
            chip.setText(item);
            chip.setCloseIconResource(R.drawable.ic_chip_close);
            chip.setCloseIconVisible(true);
            // Each listener captures its own item and chip, so the close icon identifies which
            // entry was tapped.
            chip.setOnCloseIconClickListener(new ChipRemoveListener(this, item, chip));
            valueControl.addView(chip);
        }
    }

    public List<String> getFilterList() {
        return filterList;
    }

    public TextView getLabelControl() {
        return labelControl;
    }

    public ChipGroup getValueControl() {
        return valueControl;
    }

    public void setItemRemoveListener(ActionListener itemRemoveListener) {
        this.itemRemoveListener = itemRemoveListener;
    }

    public void setLabelAppearance(int labelAppearance) {
        labelControl.setTextAppearance(labelAppearance);
    }
}
