/*
 * Stand-in for MPAndroidChart's Entry: one point of a chart.
 */
package com.github.mikephil.charting.data;

/**
 * A point at x, y.
 */
public class Entry {

    public final float x;
    public final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
