package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import ir.sellera.devtools.Views.OtpInput;

/**
 * Watches digit field index (0 to 3) of an OtpInput: a typed digit moves the focus to the next
 * field, every change is reported to the change listener, and a change that leaves all four
 * fields filled reports the code to the entry listener.
 */
public final class OtpTextWatcher implements TextWatcher {

    public final OtpInput input;
    public final int index;

    public OtpTextWatcher(OtpInput input, int index) {
        this.input = input;
        this.index = index;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0 && index < 3) {
            EditText next = index == 0 ? input.digit2 : index == 1 ? input.digit3 : input.digit4;
            next.requestFocus();
        }
        if (input.textChangeListener != null)
            input.textChangeListener.onTextChange();
        String code = input.getOtpCode();
        if (code.length() == 4 && input.entryCodeCompleteListener != null)
            input.entryCodeCompleteListener.onEntryCodeComplete(code);
    }
}
