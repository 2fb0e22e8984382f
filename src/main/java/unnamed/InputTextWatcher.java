package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import ir.sellera.devtools.Views.TextInput;

/**
 * Watches the field of a TextInput: the clear icon shows while the focused field has text and no
 * end icon is set, and each change is reported to the text listener and the number listener.
 */
public final class InputTextWatcher implements TextWatcher {

    public final TextInput input;
    public final int type;

    public InputTextWatcher(TextInput input, int type) {
        this.input = input;
        this.type = type;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        TextInput.showClearControl(input, s.length() > 0 && input.inputView.hasFocus() && input.endIconResId == 0);
        if (input.onTextChangeListener != null)
            input.onTextChangeListener.onTextChange();
        input.notifyNumberChange();
    }
}
