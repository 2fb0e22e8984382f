package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * A dropdown end icon that follows its list's open state: PendingAction 18 reads whether the list
 * is showing after a tap and hands it to onPopupStateChanged, then keeps it in wasShowing.
 */
public class DropdownState extends DropdownIconDelegate {
    public boolean wasShowing;

    public DropdownState(AutoCompleteTextView dropdown, View icon) {
        super(dropdown, icon);
    }

    /**
     * The icon is checked while the list is open, and a list that was open when focus was lost
     * stays marked dirty.
     */
    public void onPopupStateChanged(boolean showing) {
        setIconChecked(showing);
        this.popupDirty = showing;
    }
}
