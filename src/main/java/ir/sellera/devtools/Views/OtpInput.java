/*
 * Collects a four-character code in four EditTexts. Each field has an OtpTextWatcher with its
 * index from 0 to 3. Fields two to four have an OtpKeyListener whose index is one lower than the
 * field's position. getOtpCode joins the four fields in order. setOtpCode spreads a string across
 * them and reset empties them, and both move the focus and notify textChangeListener. The
 * constructor pre-fills the fields from the attribute at index 0.
 */
package ir.sellera.devtools.Views;

import ir.sellera.shahrinja.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.OtpEntryCompleteListener;
import unnamed.OtpKeyListener;
import unnamed.OtpTextChangeListener;
import unnamed.OtpTextWatcher;
import unnamed.StyleableAttrs;

public class OtpInput extends LinearLayout {

    public static final int DEFAULT_VALUE = 0;

    public OtpEntryCompleteListener entryCodeCompleteListener;
    public OtpTextChangeListener textChangeListener;
    public EditText digit1, digit2, digit3, digit4;
    public String otpCode;

    public OtpInput(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (attrs != null) {
            TypedArray styles = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.otpInputAttrs, 0, 0);

            otpCode = styles.hasValue(0) ?
                    styles.getString(0) : "";
            styles.recycle();

            LayoutInflater.from(context).inflate(R.layout.view_otp_input, this, true);
            digit1 = findViewById(R.id.digit1);
            digit2 = findViewById(R.id.digit2);
            digit3 = findViewById(R.id.digit3);
            digit4 = findViewById(R.id.digit4);

            digit1.addTextChangedListener(new OtpTextWatcher(this, 0));
            digit2.addTextChangedListener(new OtpTextWatcher(this, 1));
            digit3.addTextChangedListener(new OtpTextWatcher(this, 2));
            digit4.addTextChangedListener(new OtpTextWatcher(this, 3));

            digit2.setOnKeyListener(new OtpKeyListener(this, 0));
            digit3.setOnKeyListener(new OtpKeyListener(this, 1));
            digit4.setOnKeyListener(new OtpKeyListener(this, 2));

            // Applied after the watchers are attached, so they see the initial digits.
            // textChangeListener is still null at this point, so no change callback runs from the
            // constructor.
            setOtpCode(otpCode);
        }
    }

    public final void reset() {
        digit1.setText("");
        digit2.setText("");
        digit3.setText("");
        digit4.setText("");
        // Focus returns to the first field so that typing starts again at the first digit.
        digit1.requestFocus();
        OtpTextChangeListener textChangeListener = this.textChangeListener;
        if (textChangeListener != null) {
            getOtpCode();
            textChangeListener.onTextChange();
        }
    }

    public String getOtpCode() {
        // Concatenates the fields in order, so "1", "2", "" and "4" give "124". A length below 4
        // means at least one field is empty.
        return digit1.getText().toString() + digit2.getText().toString()
                + digit3.getText().toString() + digit4.getText().toString();
    }

    public void setOnEntryCodeComplete(OtpEntryCompleteListener entryCodeCompleteListener) {
        this.entryCodeCompleteListener = entryCodeCompleteListener;
    }

    public void setOnTextChange(OtpTextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    public void setOtpCode(String value) {
        // Strings shorter than four characters are ignored and the fields stay as they are. Longer
        // strings fill the fields from their first four characters, so "123456" gives 1, 2, 3 and
        // 4.
        if (value.length() < 4)
            return;

        digit1.setText(value.substring(0, 1));
        digit2.setText(value.substring(1, 2));
        digit3.setText(value.substring(2, 3));
        digit4.setText(value.substring(3, 4));
        // Focus moves to the last field because all four are now filled.
        digit4.requestFocus();
        OtpTextChangeListener textChangeListener = this.textChangeListener;
        if (textChangeListener != null) {
            getOtpCode();
            textChangeListener.onTextChange();
        }
    }
}
