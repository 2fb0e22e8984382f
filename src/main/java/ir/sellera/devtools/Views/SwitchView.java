/*
 * A labelled on/off switch built from XML. The constructor sets the switch text from an attribute
 * and starts it unchecked; getValue and setValue read and write the checked state.
 */
package ir.sellera.devtools.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.Switch;

import ir.sellera.devtools.R;

import unnamed.Styleable;

public class SwitchView extends RelativeLayout {
    public Switch switchControl;
    public String labelText;

    /**
     * With a null attribute set nothing is inflated and switchControl stays null, so every method
     * below throws NullPointerException.
     */
    public SwitchView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0x00000000);
        if (attributeSet != null) {
            TypedArray attributes = context.getTheme().obtainStyledAttributes(
                    attributeSet,
                    Styleable.SwitchView,
                    0x00000000,
                    0x00000000
            );

            this.labelText = attributes.hasValue(0) ? attributes.getString(0) : "";
            attributes.recycle();
            LayoutInflater.from(context).inflate(R.layout.view_switch, this, true);

            this.switchControl = findViewById(R.id.switch_control);

            this.switchControl.setText(this.labelText);
            // It always starts unchecked, whatever the layout declares, and callers set the real
            // state with setValue.
            this.switchControl.setChecked(false);
        }
    }

    public boolean getValue() {
        return this.switchControl.isChecked();
    }

    public Switch getSwitchController() {
        return this.switchControl;
    }

    public void setValue(boolean flag) {
        this.switchControl.setChecked(flag);
    }
}
