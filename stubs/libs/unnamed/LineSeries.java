/*
 * Stand-in for MPAndroidChart's LineDataSet under the name StatisticsFragment uses.
 */
package unnamed;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * A LineDataSet whose formatter is set with setFormatter.
 */
public class LineSeries extends LineDataSet {

    public LineSeries(List<Entry> entries) {
        super(entries);
    }

    public void setFormatter(ValueFormatter formatter) {
        setValueFormatter(formatter);
    }
}
