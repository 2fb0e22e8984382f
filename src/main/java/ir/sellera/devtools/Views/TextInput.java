/*
 * An editable labelled field. The constructor reads styled attributes and inflates the text-input
 * layout. It then wires a focus listener, a text watcher and a clear icon onto the EditText and
 * applies the attribute values to the child views. For number inputs, onInputFocusChange shows
 * plain digits while the field has focus and NumberHelper-formatted text once focus is lost;
 * getNumber strips separators before parsing. Programmatic setters write the text, hide the clear
 * icon, and tell the registered text or number listener. setError shows a message and an icon.
 */
package ir.sellera.devtools.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.InputFilter;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import ir.sellera.devtools.R;

import unnamed.FocusChangeListener;
import unnamed.InputNumberChangeListener;
import unnamed.InputTextChangeListener;
import unnamed.InputTextWatcher;
import unnamed.NumberHelper;
import unnamed.PendingAction;
import unnamed.Styleable;

public class TextInput extends RelativeLayout {
    public android.widget.TextView labelView;
    public android.widget.TextView subLabelView;
    public EditText inputView;
    public android.widget.TextView errorView;
    public ImageView errorIcon;
    public ImageView endIconView;
    public ImageView clearIconView;
    public android.widget.TextView helperView;
    public LinearLayout containerLayout;
    public String labelText;
    public String subLabelText;
    public String valueText;
    public int maxLength;
    public String hintText;
    public int inputType;
    public int gravity;
    public int scrollable;
    public int maxLines;
    public Long tempValue;
    public int endIconResId;
    public int textSize;
    public int inputHeight;
    public Boolean showHelper;
    public InputTextChangeListener onTextChangeListener;
    public InputNumberChangeListener onNumberChangeListener;

    public static final int DEFAULT_FLAGS = 0x00000000;

    /**
     * Only a non-null attribute set builds the children. Otherwise every view field stays null and
     * the methods below throw NullPointerException.
     */
    public TextInput(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, DEFAULT_FLAGS);
        if (attributeSet != null) {
            TypedArray attributes = context.getTheme().obtainStyledAttributes(
                    attributeSet,
                    Styleable.TextInput,
                    DEFAULT_FLAGS,
                    DEFAULT_FLAGS
            );

            this.labelText = attributes.hasValue(8) ? attributes.getString(8) : "";
            this.subLabelText = attributes.hasValue(11) ? attributes.getString(11) : "";
            this.valueText = attributes.hasValue(12) ? attributes.getString(12) : "";
            // -1 means no length limit, while 0 is a real limit that rejects every character.
            this.maxLength = attributes.hasValue(9) ? attributes.getInteger(9, -1) : -1;
            this.hintText = attributes.hasValue(7) ? attributes.getString(7) : "";
            this.maxLines = attributes.getInteger(2, 1);
            this.textSize = attributes.hasValue(10) ? attributes.getDimensionPixelSize(10, 0) : 0;
            this.inputHeight = attributes.hasValue(6) ? attributes.getDimensionPixelSize(6, 0) : 0;
            this.endIconResId = attributes.getResourceId(4, 0);
            this.inputType = attributes.getInt(3, -1);
            this.gravity = attributes.getInt(0, -1);
            // For inputType, gravity and scrollable, -1 marks an absent attribute and leaves the
            // EditText's setting as the layout gave it.
            this.scrollable = attributes.getInt(1, -1);
            this.showHelper = attributes.getBoolean(5, false);
            attributes.recycle();

            LayoutInflater inflater = LayoutInflater.from(context);
            inflater.inflate(R.layout.view_text_input, this, true);

            this.labelView = findViewById(R.id.label_view);
            this.subLabelView = findViewById(R.id.sub_label_view);
            this.helperView = findViewById(R.id.helper_view);
            this.inputView = findViewById(R.id.input_view);
            this.containerLayout = findViewById(R.id.container_layout);
            this.errorView = findViewById(R.id.error_view);
            this.errorIcon = findViewById(R.id.error_icon_view);
            this.endIconView = findViewById(R.id.end_icon_view);
            this.clearIconView = findViewById(R.id.clear_icon_view);

            // The focus listener and text watcher each get this view and a fixed code. Both are
            // attached before the initial setText below, so the watcher is already registered when
            // that value is written.
            this.inputView.setOnFocusChangeListener(new FocusChangeListener(this, 2));
            this.inputView.addTextChangedListener(new InputTextWatcher(this, 3));
            // This calls the EditText's own setText, not this class's setText, so neither listener
            // held here is called; only the attached text watcher sees the change.
            this.clearIconView.setOnClickListener(view -> getInput().setText(""));

            inputView.setHint(hintText);

            if (inputType != -1) {
                inputView.setInputType(inputType);
            }

            if (gravity != -1) {
                inputView.setGravity(gravity);
            }

            // Any value other than -1 turns scrolling on, 0 included.
            if (scrollable != -1) {
                inputView.setScroller(new Scroller(context));
                inputView.setVerticalScrollBarEnabled(true);
                inputView.setMovementMethod(new ScrollingMovementMethod());
            }

            labelView.setText(this.labelText);
            subLabelView.setText(this.subLabelText);
            // Set before the length filter below, so an initial value longer than maxLength is not
            // cut.
            inputView.setText(this.valueText);

            labelView.setVisibility(this.labelText.isEmpty() ? GONE : VISIBLE);
            subLabelView.setVisibility(this.subLabelText.isEmpty() ? GONE : VISIBLE);
            helperView.setVisibility(this.showHelper ? VISIBLE : GONE);
            // A field with only a sub-label gets a GONE container; the helper or a non-empty label
            // is needed to show it.
            containerLayout.setVisibility(this.showHelper || !this.labelText.isEmpty() ? VISIBLE : GONE);

            if (endIconResId != 0) {
                endIconView.setVisibility(VISIBLE);
                endIconView.setImageDrawable(getResources().getDrawable(this.endIconResId));
            }

            if (this.textSize != 0) {
                inputView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
            }

            if (inputHeight != 0) {
                ViewGroup.LayoutParams layoutParams = inputView.getLayoutParams();
                // The params are changed in place and take effect when the input is first laid
                // out.
                layoutParams.height = inputHeight;
            }

            if (this.maxLength > -1) {
                InputFilter[] FilterArray = new InputFilter[1];
                FilterArray[0] = new InputFilter.LengthFilter(this.maxLength);
                // Replaces any filters from the layout with this single length filter.
                inputView.setFilters(FilterArray);
            }

            if (this.maxLines > 1) {
                inputView.setLines(this.maxLines);
            }
        }
    }

    /**
     * Take a number input holding "1,250". On focus the text becomes "1250" with the cursor at the
     * end; on blur it is formatted again by NumberHelper. Any exception from formatting leaves the
     * text as it was.
     */
    public static void onInputFocusChange(TextInput input, boolean hasFocus) {
        if (hasFocus) {
            // A field that has an end icon never gets the clear icon on focus, and an empty field
            // does not either.
            input.setVisibilityClearControl(!input.getString().isEmpty() && input.endIconResId == 0);
            // input type 2 is a plain number input
            if (input.inputType == 2) {
                // getNumber returns 0 both for "0" and for empty or unparseable text, so all of
                // these clear the field on focus.
                if (input.getNumber().longValue() == 0L) {
                    input.inputView.setText("");
                } else {
                    input.inputView.setText(String.valueOf(input.getNumber()));
                    input.inputView.setSelection(input.inputView.getText().length());
                }
            }
        } else {
            if (input.inputType == 2) {
                try {
                    input.inputView.setText(NumberHelper.getInstance().formatNumber(input.getNumber()));
                    input.inputView.setSelection(input.inputView.getText().length());
                } catch (Exception e) {
                }
            }
            // Losing focus hides the clear icon whatever the input type.
            input.setVisibilityClearControl(false);
        }
    }

    /**
     * Gives callers outside the class access to the private clear-icon toggle.
     */
    public static void showClearControl(TextInput input, boolean visible) {
        input.setVisibilityClearControl(visible);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        // Only the EditText is enabled or disabled. This view's own enabled state and its icons
        // are left as they are.
        inputView.setEnabled(enabled);
    }

    /**
     * The message and icon show at once. A PendingAction is then posted for 3000 ms later on a
     * Handler bound to the calling thread's Looper, which that thread must have.
     */
    public void setError(String err) {
        this.errorView.setText(err);
        setVisibilityError(true);

        new Handler().postDelayed(new PendingAction(this, 21), 3000);
    }

    public final void clearError() {
        this.errorView.setText("");
        setVisibilityError(false);
    }

    public void setOnNumberChange(InputNumberChangeListener event) {
        this.onNumberChangeListener = event;
    }

    public void setOnTextChange(InputTextChangeListener event) {
        this.onTextChangeListener = event;
    }

    public android.widget.TextView getLayout() {
        return this.labelView;
    }

    public EditText getInput() {
        return this.inputView;
    }

    public ImageView getImageEndIconControl() {
        return this.endIconView;
    }

    /**
     * INVISIBLE keeps the error row's space, so the layout does not shift.
     */
    private void setVisibilityError(boolean flag) {
        this.errorView.setVisibility(flag ? VISIBLE : INVISIBLE);
        this.errorIcon.setVisibility(flag ? VISIBLE : INVISIBLE);
    }

    /**
     * The returned Long is never null. The text is trimmed, commas and the Arabic thousands
     * separator are removed, digits are converted with NumberHelper, and the result is parsed, so
     * "12,345" gives 12345. Empty text, letters, or a value beyond the long range give 0.
     */
    public Long getNumber() {
        try {
            return Long.parseLong(NumberHelper.getInstance().toEnglishDigits(inputView.getText().toString().trim().replaceAll(",", "").replaceAll("٬", "")));
        } catch (Exception e) {
            return 0L;
        }
    }

    public String getString() {
        return inputView.getText().toString();
    }

    /**
     * Uses the same cleaning as getNumber but parses a float, so "1,234.5" gives 1234.5; any
     * failure gives 0.
     */
    public float getFloat() {
        try {
            return Float.parseFloat(NumberHelper.getInstance().toEnglishDigits(inputView.getText().toString().trim().replaceAll(",", "").replaceAll("٬", "")));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns null until setTempValue is called, so unboxing it before then throws
     * NullPointerException.
     */
    public Long getTempValue() {
        return tempValue;
    }

    public void setTempValue(Long tempValue) {
        this.tempValue = tempValue;
    }

    /**
     * The listener is called with no arguments. When none is registered, nothing is called.
     */
    public final void notifyNumberChange() {
        if (this.onNumberChangeListener != null) {
            getNumber();
            this.onNumberChangeListener.onNumberChange();
        }
    }

    /**
     * The text is not trimmed, so a field holding only spaces is not empty here, while getNumber
     * reads it as 0.
     */
    public final boolean isInputEmpty() {
        return inputView.getText().toString().isEmpty();
    }

    /**
     * Writes plain digits, so 1250 becomes "1250", and a null number writes the text "null". It
     * then hides the clear icon and notifies the number listener.
     */
    public final TextInput setNumber(Number number) {
        inputView.setText(String.valueOf(number));
        setVisibilityClearControl(false);
        notifyNumberChange();

        return this;
    }

    /**
     * Works like setNumber but writes NumberHelper's formatted form of the number.
     */
    public final TextInput setFormattedNumber(Number number) {
        inputView.setText(NumberHelper.getInstance().formatNumber(number));
        setVisibilityClearControl(false);
        notifyNumberChange();

        return this;
    }

    /**
     * The text watcher attached in the constructor sees this setText. On top of that, the
     * registered text listener is called with no arguments when one is set.
     */
    public final TextInput setTextAndNotify(String str) {
        inputView.setText(str);
        setVisibilityClearControl(false);

        if (this.onTextChangeListener != null) {
            getString();
            this.onTextChangeListener.onTextChange();
        }

        return this;
    }

    private void setVisibilityClearControl(boolean flag) {
        this.clearIconView.setVisibility(flag ? VISIBLE : INVISIBLE);
    }

    // setTextAndNotify under the name the product forms use.
    public final TextInput setText(String str) {
        return setTextAndNotify(str);
    }
}
