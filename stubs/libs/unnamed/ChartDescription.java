/*
 * Stand-in for MPAndroidChart's Description under the name the statistics screens use.
 */
package unnamed;

import com.github.mikephil.charting.components.Description;

/**
 * A chart caption; text is set directly.
 */
public class ChartDescription extends Description {
}
