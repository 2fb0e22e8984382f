/*
 * Stand-in for MPAndroidChart's LineDataSet under the name BoothDashboardFragment uses: its
 * formatter setter, fill and line steps and label typeface go by other names there.
 */
package unnamed;

import android.graphics.Typeface;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * A LineDataSet whose labels use font when it is set.
 */
public class ChartDataSet extends LineDataSet {

    public Typeface font;

    public ChartDataSet(List<Entry> entries) {
        super(entries);
    }

    public void setFormatter(ValueFormatter formatter) {
        setValueFormatter(formatter);
    }

    public void refreshFill() {
        applyFill();
    }

    public void refreshLine() {
        applyStyle();
    }

    @Override
    public Typeface getValueTypeface() {
        return font != null ? font : valueTypeface;
    }
}
