package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import ir.sellera.devtools.Views.OtpInput;

/**
 * Sits on digit field index + 1 of an OtpInput. Delete pressed on that field while it is empty
 * clears the field before it and moves the focus there.
 */
public final class OtpKeyListener implements View.OnKeyListener {

    public final OtpInput input;
    public final int index;

    public OtpKeyListener(OtpInput input, int index) {
        this.input = input;
        this.index = index;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_DEL || event.getAction() != KeyEvent.ACTION_DOWN)
            return false;
        if (((EditText) view).getText().length() > 0)
            return false;
        EditText previous = index == 0 ? input.digit1 : index == 1 ? input.digit2 : input.digit3;
        previous.setText("");
        previous.requestFocus();
        return true;
    }
}
