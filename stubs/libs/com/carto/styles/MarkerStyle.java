/*
 * Stand-in for CARTO's MarkerStyle: how a marker is drawn.
 */
package com.carto.styles;

import android.graphics.Bitmap;

/**
 * The marker's image, its size in dp and its appearing animation (null for none).
 */
public class MarkerStyle {

    public final Bitmap bitmap;
    public final float size;
    public final AnimationStyle animationStyle;

    public MarkerStyle(Bitmap bitmap, float size, AnimationStyle animationStyle) {
        this.bitmap = bitmap;
        this.size = size;
        this.animationStyle = animationStyle;
    }
}
