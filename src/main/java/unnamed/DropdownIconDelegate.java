package unnamed;

import android.widget.AutoCompleteTextView;
import android.widget.Checkable;
import android.view.View;

/**
 * End icon of a dropdown input: a checkable arrow that is checked while the dropdown's list is
 * open. hasFocus mirrors the input's focus (FocusChangeListener kind 1); popupDirty records that
 * the list was open when focus went away, so the next tap does not reopen it at once.
 */
public class DropdownIconDelegate {
    public final AutoCompleteTextView dropdown;
    public final View icon;
    public boolean hasFocus;
    public boolean popupDirty;

    public DropdownIconDelegate(AutoCompleteTextView dropdown, View icon) {
        this.dropdown = dropdown;
        this.icon = icon;
    }

    /**
     * The icon is enabled and shown as activated only while the input has focus.
     */
    public void refreshState() {
        this.icon.setActivated(this.hasFocus);
        this.icon.setEnabled(this.dropdown.isEnabled());
    }

    public void setIconChecked(boolean checked) {
        if (this.icon instanceof Checkable) {
            ((Checkable) this.icon).setChecked(checked);
        } else {
            this.icon.setSelected(checked);
        }
    }
}
