/*
 * Chart value formatter that prints floats with grouping separators and a fixed number of fraction
 * digits. The constructor and setDecimalPlaces both rebuild the DecimalFormat that
 * getFormattedValue uses.
 */
package unnamed;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public final class FloatDecimalFormatter extends ValueFormatter {
    public DecimalFormat decimalFormat;

    public FloatDecimalFormatter(int decimalPlaces) {
        setDecimalPlaces(decimalPlaces);
    }

    @Override
    public final String getFormattedValue(float value) {
        return decimalFormat.format(value);
    }

    /**
     * The pattern is the grouping base plus a dot and one zero per place. For example, 2 gives
     * ###,###,###,##0.00, while 0 or a negative count adds no fraction part, so values are rounded
     * to whole numbers.
     */
    public final void setDecimalPlaces(int decimalPlaces) {
        StringBuffer fraction = new StringBuffer();

        for (int i = 0; i < decimalPlaces; ++i) {
            if (i == 0) {
                fraction.append(".");
            }

            fraction.append("0");
        }

        StringBuilder pattern = new StringBuilder();
        pattern.append("###,###,###,##0");
        pattern.append(fraction.toString());
        decimalFormat = new DecimalFormat(pattern.toString());
    }
}
