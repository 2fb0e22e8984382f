/*
 * Stand-in for MPAndroidChart's LineDataSet under the name StatisticsFragment2 uses: the line
 * mode, the fill switch, the fill step and the label typeface go by other names there.
 */
package unnamed;

import android.graphics.Typeface;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * valueColor and drawValues are this set's names for mode and drawFilled: applyStyle takes them
 * over. finish applies the fill; typeface, when set, is the labels' typeface.
 */
public class SalesDataSet extends LineDataSet {

    public int valueColor;
    public boolean drawValues;
    public Typeface typeface;

    public SalesDataSet(List<Entry> entries) {
        super(entries);
    }

    @Override
    public void applyStyle() {
        mode = valueColor;
        drawFilled = drawValues;
        super.applyStyle();
    }

    public void finish() {
        applyFill();
    }

    @Override
    public Typeface getValueTypeface() {
        return typeface != null ? typeface : valueTypeface;
    }
}
