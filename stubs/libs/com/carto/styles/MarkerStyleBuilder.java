/*
 * Stand-in for CARTO's MarkerStyleBuilder.
 */
package com.carto.styles;

import android.graphics.Bitmap;

/**
 * Collects the settings of a MarkerStyle: no image, size 20 dp and no animation until set.
 */
public class MarkerStyleBuilder {

    private Bitmap bitmap;
    private float size = 20f;
    private AnimationStyle animationStyle;

    public MarkerStyleBuilder() {
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** dp. */
    public void setSize(float size) {
        this.size = size;
    }

    public void setAnimationStyle(AnimationStyle animationStyle) {
        this.animationStyle = animationStyle;
    }

    public MarkerStyle buildStyle() {
        return new MarkerStyle(bitmap, size, animationStyle);
    }
}
