/*
 * Stand-in for MPAndroidChart's ValueFormatter: the text a chart shows for a value.
 */
package com.github.mikephil.charting.formatter;

/**
 * Turns a value of a data set into the label drawn at its point.
 */
public abstract class ValueFormatter {

    public abstract String getFormattedValue(float value);
}
