/*
 * Moves an end-icon layout's text watcher and focus listener from its old edit text to the one a
 * TextInputLayout now holds. It then lets the icon delegate attach to the new field and reapplies
 * that delegate.
 */
package unnamed;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class EditTextBinder {
    public final EndIconLayout layout;

    public EditTextBinder(EndIconLayout endIconLayout) {
        this.layout = endIconLayout;
    }

    public final void bindEditText(TextInputLayout textInputLayout) {
        // The same field is already attached, so rebinding does nothing.
        if (this.layout.editText == textInputLayout.getEditText()) {
            return;
        }
        EndIconLayout current = this.layout;
        TextView textView = current.editText;
        if (textView != null) {
            textView.removeTextChangedListener(current.textWatcher);
            // The focus listener is cleared only if it is still the delegate's own, so a listener
            // set by other code stays in place.
            if (this.layout.editText.getOnFocusChangeListener() == this.layout.getIconDelegate().getFocusChangeListener()) {
                this.layout.editText.setOnFocusChangeListener(null);
            }
        }
        this.layout.editText = textInputLayout.getEditText();
        EndIconLayout updated = this.layout;
        TextView textView2 = updated.editText;
        if (textView2 != null) {
            textView2.addTextChangedListener(updated.textWatcher);
        }
        // This runs after the new field is stored and watched, so the delegate sees the current
        // field; it runs even when that field is null.
        this.layout.getIconDelegate().onEditTextAttached(this.layout.editText);
        EndIconLayout target = this.layout;
        target.applyIconDelegate(target.getIconDelegate());
    }
}
