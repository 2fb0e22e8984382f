/*
 * A labelled field whose text is set by code rather than typed. It is built only when inflated
 * from XML with a non-null attribute set. The constructor reads the styled attributes into fields,
 * inflates the select-dialog layout into this view, and then applies those fields to the child
 * views, so the fields hold the XML configuration and the views hold the live state. Callers read
 * the text back as a string or as a number with separators stripped. They set it through
 * setValueAndNotify or setDisplayText, which tell the registered text listener, and they show an
 * inline error with setError.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import ir.sellera.devtools.R;

import unnamed.NumberChangeListener;
import unnamed.NumberHelper;
import unnamed.PendingAction;
import unnamed.Styleable;
import unnamed.TextChangeListener;

public class SelectDialogBox extends RelativeLayout {
    public android.widget.TextView labelView;
    public android.widget.TextView subLabelView;
    public android.widget.TextView inputView;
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
    public String inputHint;
    public int inputType;
    public int gravity;
    public int scrollable;
    public int maxLines;
    public int tempValue;
    public int endIconResId;
    public int textSize;
    public int inputHeight;
    public Boolean showHelper;
    public TextChangeListener onTextChangeListener;

    public static final int DEFAULT_FLAGS = 0x00000000;

    /**
     * With a null attribute set nothing is inflated and every view field stays null, so any method
     * below that touches a view throws NullPointerException.
     */
    public SelectDialogBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, DEFAULT_FLAGS);

        if (attributeSet != null) {
            // Passing 0 for both the default style attribute and the default style resource means
            // no theme default style applies, so values come only from the XML tag and its style.
            TypedArray attributes = context.getTheme().obtainStyledAttributes(
                    attributeSet,
                    Styleable.SelectDialogBox,
                    DEFAULT_FLAGS,
                    DEFAULT_FLAGS
            );

            this.labelText = attributes.hasValue(8) ? attributes.getString(8) : "";
            this.subLabelText = attributes.hasValue(11) ? attributes.getString(11) : "";
            this.valueText = attributes.hasValue(12) ? attributes.getString(12) : "";
            // -1 means no limit, because the filter below is added only for values above -1; 0 is
            // therefore a real limit that lets no filtered text in.
            this.maxLength = attributes.hasValue(9) ? attributes.getInteger(9, -1) : -1;
            // Unlike the attributes around it, this one defaults to 1, and only values above 1
            // change the view.
            this.maxLines = attributes.getInteger(2, 1);
            this.inputHint = attributes.hasValue(7) ? attributes.getString(7) : "";
            // Pixel dimensions; 0 here and for inputHeight means unset and leaves the layout's own
            // size.
            this.textSize = attributes.hasValue(10) ? attributes.getDimensionPixelSize(10, 0) : 0;
            this.inputHeight = attributes.hasValue(6) ? attributes.getDimensionPixelSize(6, 0) : 0;
            this.endIconResId = attributes.getResourceId(4, 0);
            // For inputType, gravity and scrollable, -1 marks an absent attribute, and the view's
            // own setting is then left alone.
            this.inputType = attributes.getInt(3, -1);
            this.gravity = attributes.getInt(0, -1);
            this.scrollable = attributes.getInt(1, -1);
            this.showHelper = attributes.getBoolean(5, false);
            // The TypedArray must not be read after recycle, so every value is copied into a field
            // first.
            attributes.recycle();

            LayoutInflater inflater = LayoutInflater.from(context);
            // attachToRoot true makes the inflated children descendants of this view, which the
            // findViewById calls below rely on.
            inflater.inflate(R.layout.view_select_dialog, this, true);

            this.labelView = findViewById(R.id.label_view);
            this.subLabelView = findViewById(R.id.sub_label_view);
            this.inputView = findViewById(R.id.input_view_text);
            this.errorView = findViewById(R.id.error_view);
            this.errorIcon = findViewById(R.id.error_icon_view);
            this.endIconView = findViewById(R.id.end_icon_view);
            this.clearIconView = findViewById(R.id.clear_icon_view);
            this.helperView = findViewById(R.id.helper_view);
            this.containerLayout = findViewById(R.id.container_layout);

            // Here the clear icon removes the error message and icon, not the input text.
            this.clearIconView.setOnClickListener(view -> clearError());

            inputView.setHint(inputHint);

            if (inputType != -1) {
                inputView.setInputType(inputType);
            }

            if (gravity != -1) {
                inputView.setGravity(gravity);
            }

            // Any present value turns scrolling on, 0 included; the value itself is not used
            // again.
            if (scrollable != -1) {
                inputView.setScroller(new Scroller(context));
                inputView.setVerticalScrollBarEnabled(true);
                inputView.setMovementMethod(new ScrollingMovementMethod());
            }

            labelView.setText(this.labelText);
            subLabelView.setText(this.subLabelText);
            // The initial value is set before the length filter is installed below, so a value
            // longer than maxLength is shown in full.
            inputView.setText(this.valueText);

            labelView.setVisibility(this.labelText.isEmpty() ? GONE : VISIBLE);
            subLabelView.setVisibility(this.subLabelText.isEmpty() ? GONE : VISIBLE);
            helperView.setVisibility(this.showHelper ? VISIBLE : GONE);
            // The container stays visible when the helper is shown or the label is non-empty. A
            // sub-label alone does not keep it visible: with label "" and showHelper false it
            // becomes GONE.
            containerLayout.setVisibility(this.showHelper || !this.labelText.isEmpty() ? VISIBLE : GONE);

            if (endIconResId != 0) {
                endIconView.setVisibility(VISIBLE);
                endIconView.setImageDrawable(getResources().getDrawable(this.endIconResId));
            }

            if (this.textSize != 0) {
                inputView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
            }

            // The params object is changed in place without setLayoutParams, so the new height
            // applies when the input is first laid out.
            if (inputHeight != 0) {
                ViewGroup.LayoutParams layoutParams = inputView.getLayoutParams();
                layoutParams.height = inputHeight;
            }

            if (this.maxLength > -1) {
                InputFilter[] FilterArray = new InputFilter[1];
                FilterArray[0] = new InputFilter.LengthFilter(this.maxLength);
                // setFilters replaces any filters the layout gave the input with this single
                // length filter.
                inputView.setFilters(FilterArray);
            }

            if (this.maxLines > 1) {
                // setLines fixes the height at exactly this many lines rather than capping it.
                inputView.setLines(this.maxLines);
            }
        }
    }

    public void setOnNumberChange(NumberChangeListener event) {

    }

    public void setOnTextChange(TextChangeListener event) {
        this.onTextChangeListener = event;
    }

    public android.widget.TextView getLayout() {
        return this.labelView;
    }

    public android.widget.TextView getInput() {
        return this.inputView;
    }

    public ImageView getImageEndIconControl() {
        return this.endIconView;
    }

    /**
     * INVISIBLE rather than GONE keeps the error row's space, so showing or hiding an error does
     * not shift the views around it.
     */
    private void setVisibilityError(boolean flag) {
        this.errorView.setVisibility(flag ? VISIBLE : INVISIBLE);
        this.errorIcon.setVisibility(flag ? VISIBLE : INVISIBLE);
    }

    /**
     * Trims the text, drops commas and the Arabic thousands separator, converts digits with
     * NumberHelper, and parses an int, so "12,345" gives 12345. Any failure returns 0, whether the
     * text is empty, holds letters, or is beyond the int range (such as 3000000000). A result of 0
     * therefore cannot be told apart from a failed parse.
     */
    public int getNumber() {
        try {
            return Integer.parseInt(NumberHelper.getInstance().toEnglishDigits(inputView.getText().toString().trim().replaceAll(",", "").replaceAll("٬", "")));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Uses the same cleaning as getNumber but parses a float, so "1,234.5" gives 1234.5; any
     * failure returns 0.
     */
    public float getFloat() {
        try {
            return Float.parseFloat(NumberHelper.getInstance().toEnglishDigits(inputView.getText().toString().trim().replaceAll(",", "").replaceAll("٬", "")));
        } catch (Exception e) {
            return 0;
        }
    }

    public String getString() {
        return inputView.getText().toString();
    }

    /**
     * Stays 0 until setTempValue is called; nothing in this view reads it.
     */
    public int getTempValue() {
        return tempValue;
    }

    /**
     * The message and icon appear at once. A PendingAction is then posted for 3000 ms later on a
     * Handler bound to the calling thread's Looper, so the caller's thread must have one, as the
     * main thread does.
     */
    public void setError(String err) {
        this.errorView.setText(err);
        setVisibilityError(true);

        new Handler().postDelayed(new PendingAction(this, 20), 3000);
    }

    public final void clearError() {
        this.errorView.setText("");
        setVisibilityError(false);
    }

    /**
     * Writes the text and hides the clear icon, then passes the text as it now reads back to the
     * listener if one is set. Returns this for chaining.
     */
    public final SelectDialogBox setValueAndNotify(String str) {
        this.inputView.setText(str);
        setVisibilityClearControl(false);

        if (this.onTextChangeListener != null) {
            this.onTextChangeListener.onTextChange(getString());
        }

        return this;
    }

    private void setVisibilityClearControl(boolean flag) {
        this.clearIconView.setVisibility(flag ? VISIBLE : INVISIBLE);
    }

    public void setTempValue(int tempValue) {
        this.tempValue = tempValue;
    }

    // setValueAndNotify under the name the product forms use.
    public final SelectDialogBox setDisplayText(String str) {
        return setValueAndNotify(str);
    }
}
