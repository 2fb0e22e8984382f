/*
 * Stand-in for MPAndroidChart's LineData under the name BoothDashboardFragment uses.
 */
package unnamed;

import com.github.mikephil.charting.data.LineData;

/**
 * The data of a LineChart with one ChartDataSet.
 */
public class ChartLineData extends LineData {

    public ChartLineData(ChartDataSet dataSet) {
        super(dataSet);
    }
}
