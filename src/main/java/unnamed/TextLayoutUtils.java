/*
 * Static pass-throughs to Android text APIs. They read the digit strings of ICU decimal format
 * symbols, set a TextView's first-baseline-to-top height, and read its PrecomputedText metrics
 * parameters.
 */
package unnamed;

import android.icu.text.DecimalFormatSymbols;
import android.text.PrecomputedText;
import android.widget.TextView;

public abstract class TextLayoutUtils {
    public static String[] readDigitStrings(DecimalFormatSymbols decimalFormatSymbols) {
        return decimalFormatSymbols.getDigitStrings();
    }

    public static void applyFirstBaselineToTopHeight(TextView textView, int baseline) {
        textView.setFirstBaselineToTopHeight(baseline);
    }

    public static PrecomputedText.Params readTextMetricsParams(TextView textView) {
        return textView.getTextMetricsParams();
    }
}
