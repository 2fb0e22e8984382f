/*
 * Stand-in for MPAndroidChart's axis settings.
 */
package com.github.mikephil.charting.components;

/**
 * a tells whether the axis and its labels are drawn, q whether its grid lines are.
 */
public class AxisBase {

    public boolean a = true;
    public boolean q = true;
}
