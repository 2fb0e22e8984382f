/*
 * Stand-in for CARTO's BitmapUtils: turns an Android bitmap into the map's bitmap.
 */
package com.carto.utils;

import android.graphics.Bitmap;

/**
 * The map stand-in draws Android bitmaps, so the map's bitmap is an unchangeable copy.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * A copy of bitmap that later changes to bitmap do not reach; null gives null.
     */
    public static Bitmap createBitmapFromAndroidBitmap(Bitmap bitmap) {
        if (bitmap == null)
            return null;
        return bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
    }
}
