/*
 * Stand-in for MPAndroidChart's LineData under the name StatisticsFragment uses.
 */
package unnamed;

import com.github.mikephil.charting.data.LineData;

/**
 * The data of a LineChart with one LineSeries.
 */
public class LineSeriesData extends LineData {

    public LineSeriesData(LineSeries dataSet) {
        super(dataSet);
    }
}
