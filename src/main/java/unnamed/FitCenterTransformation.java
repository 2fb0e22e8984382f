/*
 * Glide bitmap transformation that scales an image to fit within the requested size while keeping
 * its aspect ratio, through TransformationUtils.fitCenter.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public final class FitCenterTransformation extends BitmapTransformation {
    public static final byte[] GLIDE_ID = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(Key.CHARSET);

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Writes the same ID string that Glide's own FitCenter uses, so disk cache entries are
        // keyed alike.
        messageDigest.update(GLIDE_ID);
    }

    @Override
    public Bitmap transform(BitmapPool bitmapPool, Bitmap source, int outWidth, int outHeight) {
        return TransformationUtils.fitCenter(bitmapPool, source, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // Every instance equals every other, so the fixed hashCode keeps equals and hashCode
        // consistent for Glide's cache keys.
        return o instanceof FitCenterTransformation;
    }

    @Override
    public int hashCode() {
        return 1572326941;
    }

}
