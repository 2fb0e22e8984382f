/*
 * Stand-in for MPAndroidChart's ValueFormatter under the name StatisticsFragment uses.
 */
package unnamed;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

/**
 * Labels a sales sum as a whole number grouped by thousands, 1250000 as "1,250,000". type tells
 * the formatter's use; the sources use it only for sales sums.
 */
public class SalesFormatter extends ValueFormatter {

    public final int type;

    public SalesFormatter(int type) {
        this.type = type;
    }

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.US, "%,d", Math.round((double) value));
    }
}
