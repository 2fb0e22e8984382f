/*
 * Stand-in for MPAndroidChart's XAxis: the chart's horizontal axis, drawn at the bottom.
 */
package com.github.mikephil.charting.components;

/**
 * The x axis; its grid lines are vertical.
 */
public class XAxis extends AxisBase {
}
