/*
 * Stand-in for the numberpicker library's NumberPicker: a "-" button, the value and a "+" button;
 * the value stays between 0 and the maximum and the listeners hear of every tap.
 */
package com.travijuu.numberpicker.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.PickerAction;
import unnamed.PickerLimitListener;
import unnamed.PickerValueListener;

/**
 * A tap on "+" or "-" moves the value by one and tells the value listener; a tap that would pass
 * the maximum keeps the value and tells the limit listener instead. setValue and setMax tell no
 * listener.
 */
public class NumberPicker extends LinearLayout {

    public final Button decrementButton;
    public final TextView valueView;
    public final Button incrementButton;

    public int min = 0;
    public int max = Integer.MAX_VALUE;
    public int value = 0;
    public PickerValueListener valueChangedListener;
    public PickerLimitListener limitExceededListener;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        decrementButton = new Button(context);
        decrementButton.setText("-");
        valueView = new TextView(context);
        valueView.setGravity(Gravity.CENTER);
        valueView.setMinEms(2);
        incrementButton = new Button(context);
        incrementButton.setText("+");
        addView(decrementButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(valueView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(incrementButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        decrementButton.setOnClickListener(view -> step(-1));
        incrementButton.setOnClickListener(view -> step(1));
        showValue();
    }

    /**
     * The value is lowered to the new maximum when above it.
     */
    public void setMax(int max) {
        this.max = max;
        if (value > max)
            value = Math.max(min, max);
        showValue();
    }

    /**
     * Shows value, kept between 0 and the maximum.
     */
    public void setValue(int value) {
        this.value = Math.max(min, Math.min(value, max));
        showValue();
    }

    public void setValueChangedListener(PickerValueListener listener) {
        this.valueChangedListener = listener;
    }

    public void setLimitExceededListener(PickerLimitListener listener) {
        this.limitExceededListener = listener;
    }

    private void step(int delta) {
        int next = value + delta;
        if (next > max) {
            if (limitExceededListener != null)
                limitExceededListener.onLimitExceeded(next, max);
            return;
        }
        // Below 0 there is nothing to tell.
        if (next < min)
            return;
        value = next;
        showValue();
        if (valueChangedListener != null)
            valueChangedListener.onValueChanged(value, delta > 0 ? PickerAction.INCREMENT : PickerAction.DECREMENT);
    }

    private void showValue() {
        valueView.setText(String.valueOf(value));
    }
}
