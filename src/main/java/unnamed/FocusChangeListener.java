/*
 * One focus listener class serves three kinds of target, chosen by kind at construction. target
 * must be of the type that kind expects, or the cast fails.
 */
package unnamed;

import android.view.View;

import ir.sellera.devtools.Views.TextInput;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    // Selects which kind of target handles the focus change
    public final int kind;

    public final Object target;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                FocusIconDelegate owner = (FocusIconDelegate) this.target;
                // hasFocus is not used here; the target decides from its own state whether to show
                // the icon.
                owner.animateIcon(owner.shouldShowIcon());
                return;

            case 1:
                DropdownIconDelegate owner2 = (DropdownIconDelegate) this.target;
                owner2.hasFocus = hasFocus;
                owner2.refreshState();
                // Gaining focus only records the state. Losing focus also unchecks the icon and
                // clears popupDirty.
                if (hasFocus) {
                    return;
                }
                owner2.setIconChecked(false);
                owner2.popupDirty = false;
                return;

            default:
                TextInput.onInputFocusChange((TextInput) this.target, hasFocus);
                return;
        }
    }

    public FocusChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
