package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * The clear icon of a text field: shown while the field holds text; its click (ScreenClickDispatcher
 * action 0) empties the field.
 */
public final class ClearTextHandler implements TextWatcher {
    public final EditText editText;
    public final View icon;

    public ClearTextHandler(EditText editText, View icon) {
        this.editText = editText;
        this.icon = icon;
        editText.addTextChangedListener(this);
        icon.setOnClickListener(new ScreenClickDispatcher(this, 0));
        refreshIconState();
    }

    /** The icon shows only while the field holds text. */
    public void refreshIconState() {
        Editable text = editText.getText();
        icon.setVisibility(text != null && text.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        refreshIconState();
    }
}
