package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Digit and number helpers of the devtools views: turns Persian and Arabic-Indic digits into
 * ASCII ones and groups numbers by thousands with ",". One shared instance.
 */
public final class NumberHelper {

    private static final NumberHelper INSTANCE = new NumberHelper();

    private NumberHelper() {
    }

    public static NumberHelper getInstance() {
        return INSTANCE;
    }

    /**
     * "۱۲۵۰" and "١٢٥٠" both give "1250"; other characters are kept. Null gives null.
     */
    public String toEnglishDigits(String text) {
        if (text == null)
            return null;
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '\u06f0' && c <= '\u06f9')
                c = (char) ('0' + (c - '\u06f0'));
            else if (c >= '\u0660' && c <= '\u0669')
                c = (char) ('0' + (c - '\u0660'));
            builder.append(c);
        }
        return builder.toString();
    }

    /**
     * Whole numbers are grouped by thousands, 1250 gives "1,250"; a fraction keeps up to two
     * decimals, 1250.5 gives "1,250.5".
     */
    public String formatNumber(Number number) {
        if (number instanceof Float || number instanceof Double) {
            DecimalFormat format = new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US));
            return format.format(number.doubleValue());
        }
        return String.format(Locale.US, "%,d", number.longValue());
    }

    /**
     * True for null and for text that is empty once trimmed.
     */
    public boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
