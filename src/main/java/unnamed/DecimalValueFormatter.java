/*
 * Chart value formatter that prints floats with thousands grouping and a fixed number of decimals
 * chosen at construction.
 */
package unnamed;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public final class DecimalValueFormatter extends ValueFormatter {
    public DecimalFormat format;
    public int decimals;

    public DecimalValueFormatter(int digits) {
        decimals = digits;

        StringBuffer b = new StringBuffer();

        // The point is added only before the first zero, so 2 digits gives ".00" and the pattern
        // "###,###,###,##0.00"; 0 or fewer digits leaves no fraction part.
        for (int i = 0; i < digits; i++) {
            if (i == 0) {
                b.append(".");
            }
            b.append("0");
        }

        String pattern = UiMappings.startBuilder("###,###,###,##0").append(b.toString())
                .toString();
        this.format = new DecimalFormat(pattern);
    }

    @Override
    public final String getFormattedValue(float value) {

        return format.format(value);

    }
}
