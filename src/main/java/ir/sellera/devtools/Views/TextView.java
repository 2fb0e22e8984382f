/*
 * A read-only row that pairs a label with a value. It has an optional icon, divider, text
 * appearances, colors, size and centering, all taken from styled attributes when inflated from
 * XML. Value setters pass the text through localizeDigits, which swaps ASCII digits for Extended
 * Arabic-Indic ones only when the rtl attribute is true and the device language is "fa". The
 * constructor folds both checks into the rtl field. Setters return this, so calls can be chained.
 */
package ir.sellera.devtools.Views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.Locale;
import java.util.Objects;

import ir.sellera.devtools.R;

import unnamed.NumberHelper;
import unnamed.Styleable;

public class TextView extends RelativeLayout {
    public android.widget.TextView labelView;
    public android.widget.TextView valueView;
    public ImageView iconView;
    public String labelText;
    public String valueText;
    public View dividerView;
    public LinearLayout backgroundLayout;
    public int iconResId;
    public int valueTextAppearance;
    public int labelTextAppearance;
    public ColorStateList textColors;
    public Boolean showDivider;
    public Boolean rtl;
    public Boolean centered;
    public int textSize;
    public int labelMinWidth;

    /**
     * With a null attribute set nothing is inflated and every view field stays null.
     */
    public TextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0x00000000);
        if (attributeSet != null) {
            TypedArray attributes = context.getTheme().obtainStyledAttributes(
                    attributeSet,
                    Styleable.TextView,
                    0x00000000,
                    0x00000000
            );

            this.labelText = attributes.hasValue(8) ? attributes.getString(8) : "";
            this.valueText = attributes.hasValue(10) ? attributes.getString(10) : "";
            // R.drawable.ic_transparent is the "not set" marker for the icon and both text
            // appearances, checked by the comparisons below. An attribute that names that same
            // resource is treated as unset.
            this.iconResId = attributes.getResourceId(0, R.drawable.ic_transparent);
            this.valueTextAppearance = attributes.getResourceId(3, R.drawable.ic_transparent);
            this.labelTextAppearance = attributes.getResourceId(2, R.drawable.ic_transparent);
            // A null value leaves both text views with their layout colors.
            this.textColors = attributes.hasValue(7) ? attributes.getColorStateList(7) : null;
            this.showDivider = attributes.getBoolean(5, false);
            // Defaults to true, so digit localization stays on unless the attribute turns it off;
            // the locale check below still decides.
            this.rtl = attributes.getBoolean(4, true);
            this.centered = attributes.getBoolean(6, false);
            this.textSize = attributes.hasValue(9) ? attributes.getDimensionPixelSize(9, 0) : 0;
            this.labelMinWidth = attributes.hasValue(1) ? attributes.getDimensionPixelSize(1, 0) : 0;
            attributes.recycle();

            LayoutInflater inflater = LayoutInflater.from(context);
            inflater.inflate(R.layout.view_text, this, true);

            // localized digits are only used when the device language is Persian
            boolean persianDigits = false;
            if (this.rtl) {
                // Throws NullPointerException if NumberHelper has no instance; the helper is not
                // used any further here.
                Objects.requireNonNull(NumberHelper.getInstance());
                persianDigits = Locale.getDefault().getLanguage().equals("fa");
            }
            // From here on, rtl means "localize digits". It is true only when the attribute was
            // true and the default locale language is "fa"; with the attribute true and locale
            // "en" it becomes false.
            this.rtl = persianDigits;

            this.labelView = findViewById(R.id.label_view);
            this.valueView = findViewById(R.id.value_view);
            this.iconView = findViewById(R.id.icon_view);
            this.backgroundLayout = findViewById(R.id.background_layout);
            this.dividerView = findViewById(R.id.divider_view);

            // The initial value is shown as written, without localizeDigits.
            this.valueView.setText(this.valueText);

            // With an empty label, the label's visibility is left as the layout set it.
            if (!this.labelText.isEmpty()) {
                this.labelView.setVisibility(VISIBLE);
                this.labelView.setText(this.labelText);
                if (this.labelMinWidth > 0) {
                    this.labelView.setMinWidth(labelMinWidth);
                }
            }

            if (this.iconResId != R.drawable.ic_transparent) {
                this.iconView.setVisibility(VISIBLE);
                this.iconView.setImageDrawable(getResources().getDrawable(this.iconResId));
            }

            dividerView.setVisibility(this.showDivider ? VISIBLE : GONE);

            if (this.showDivider) {
                this.iconView.setImageDrawable(getResources().getDrawable(this.iconResId));
            }

            // The text appearances are applied before the colors and size below, so an explicit
            // textColor or textSize attribute overrides what the appearance sets.
            if (this.valueTextAppearance != R.drawable.ic_transparent) {
                setValueAppearance(this.valueTextAppearance);
            }

            if (this.labelTextAppearance != R.drawable.ic_transparent) {
                this.labelView.setTextAppearance(
                        this.labelTextAppearance
                );
            }

            // A single color state list is shared by the label and the value.
            if (this.textColors != null) {
                this.valueView.setTextColor(this.textColors);
                this.labelView.setTextColor(this.textColors);
            }

            if (this.textSize > 0) {
                this.valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
                this.labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
            }

            if (this.centered) {
                this.labelView.setTextAlignment(TEXT_ALIGNMENT_CENTER);
                this.valueView.setTextAlignment(TEXT_ALIGNMENT_CENTER);
            }
        }
    }

    /**
     * String.valueOf comes first: 1250 becomes "1250", which turns into four Extended Arabic-Indic
     * digits when rtl is true. A null number shows the text "null", localized the same way.
     */
    public final TextView setValueNumber(Number number) {
        this.valueView.setText(localizeDigits(String.valueOf(number)));
        return this;
    }

    public android.widget.TextView getLabelControl() {
        return this.labelView;
    }

    public android.widget.TextView getValueControl() {
        return this.valueView;
    }

    /**
     * The resource is applied to the inner background layout, not to this view.
     */
    public final TextView setBackgroundRes(int mountedElements) {
        this.backgroundLayout.setBackgroundResource(mountedElements);

        return this;
    }

    public final TextView setValue(String str) {
        this.valueView.setText(localizeDigits(str));
        return this;
    }

    /**
     * When NumberHelper reports str1 as empty, str2 is shown as given, without digit localization;
     * otherwise str1 is shown localized.
     */
    public final TextView setValueOrFallback(String str1, String str2) {
        if (NumberHelper.getInstance().isEmpty(str1)) {
            this.valueView.setText(str2);
        } else {
            this.valueView.setText(localizeDigits(str1));
        }

        return this;
    }

    public final TextView setValueAppearance(int value) {
        this.valueView.setTextAppearance(value);

        return this;
    }

    public final TextView setLabel(String labelText) {
        this.labelView.setText(labelText);
        return this;
    }

    /**
     * Each ASCII digit 0 to 9 maps in turn to U+06F0 to U+06F9, and other characters are left
     * alone, so "Tel 12" becomes "Tel " followed by U+06F1 U+06F2. Null becomes "" only when rtl
     * is true; otherwise null is returned as is.
     */
    public final String localizeDigits(String s) {
        if (this.rtl) {
            Objects.requireNonNull(NumberHelper.getInstance());
            if (s == null) {
                s = "";
            } else {
                s = s.replace("1", "\u06f1").replace("2", "\u06f2").replace("3", "\u06f3").replace("4", "\u06f4")
                        .replace("5", "\u06f5").replace("6", "\u06f6").replace("7", "\u06f7").replace("8", "\u06f8")
                        .replace("9", "\u06f9").replace("0", "\u06f0");
            }
        }

        return s;
    }

    // setValue under the name the comment rows use.
    public final TextView setTextValue(String str) {
        return setValue(str);
    }
}
