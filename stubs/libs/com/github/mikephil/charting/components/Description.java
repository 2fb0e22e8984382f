/*
 * Stand-in for MPAndroidChart's Description: the caption drawn in a chart's bottom corner.
 */
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/**
 * text is the caption, d its typeface (null for the default one).
 */
public class Description {

    public String text = "";
    public Typeface d;
}
