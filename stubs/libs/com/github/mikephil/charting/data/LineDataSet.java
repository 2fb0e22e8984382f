/*
 * Stand-in for MPAndroidChart's LineDataSet: the points of one line with how it is drawn.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the entries in x order and the line's look: line and fill colours, whether the area under
 * the line is filled, the labels' formatter and typeface. mode is kept for the chart; the
 * stand-in draws every mode as straight segments.
 */
public class LineDataSet {

    public final List<Entry> entries;
    public int mode;
    public boolean drawFilled;
    public Typeface valueTypeface;
    public ValueFormatter valueFormatter;
    public int lineColor = Color.rgb(0x1e, 0x88, 0xe5);
    public float lineWidth = 1f;
    public float circleRadius = 3f;
    public int fillColor = Color.rgb(0x1e, 0x88, 0xe5);
    public int fillAlpha;
    public float xMin;
    public float xMax;
    public float yMin;
    public float yMax;

    public LineDataSet(List<Entry> entries) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        prepare();
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    /**
     * Takes the ranges of x and y from the entries; with no entries all four are 0.
     */
    public void prepare() {
        if (entries.isEmpty()) {
            xMin = xMax = yMin = yMax = 0f;
            return;
        }
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (Entry entry : entries) {
            xMin = Math.min(xMin, entry.x);
            xMax = Math.max(xMax, entry.x);
            yMin = Math.min(yMin, entry.y);
            yMax = Math.max(yMax, entry.y);
        }
    }

    /**
     * Line width and point size for the mode: a smoothed mode (any but 0) draws a thicker line
     * without point circles.
     */
    public void applyStyle() {
        lineWidth = mode == 0 ? 1f : 2f;
        circleRadius = mode == 0 ? 3f : 0f;
    }

    /**
     * The area under the line gets the line's colour, a quarter opaque, when drawFilled is set.
     */
    public void applyFill() {
        fillColor = lineColor;
        fillAlpha = drawFilled ? 64 : 0;
    }

    public Typeface getValueTypeface() {
        return valueTypeface;
    }

    /**
     * The label of a value: the formatter's text, or the value with no decimals.
     */
    public String getFormattedValue(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value) : String.valueOf(Math.round(value));
    }
}
