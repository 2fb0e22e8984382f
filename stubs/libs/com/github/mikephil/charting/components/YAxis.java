/*
 * Stand-in for MPAndroidChart's YAxis: a vertical axis, on the chart's left or right side.
 */
package com.github.mikephil.charting.components;

/**
 * A y axis; its grid lines are horizontal.
 */
public class YAxis extends AxisBase {
}
