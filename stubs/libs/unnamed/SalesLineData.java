/*
 * Stand-in for MPAndroidChart's LineData under the name StatisticsFragment2 uses.
 */
package unnamed;

import com.github.mikephil.charting.data.LineData;

/**
 * The data of a LineChart with one SalesDataSet.
 */
public class SalesLineData extends LineData {

    public SalesLineData(SalesDataSet dataSet) {
        super(dataSet);
    }
}
