package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.carto.styles.AnimationStyleBuilder;
import com.carto.styles.MarkerStyleBuilder;
import com.carto.utils.BitmapUtils;

import ir.sellera.shahrinja.Models.LatLong;
import ir.sellera.shahrinja.Views.Client.Activities.MapItemsActivity;

import org.belrotro.common.model.LatLng;
import org.belrotro.mapsdk.MapView;
import org.belrotro.mapsdk.model.Marker;

/**
 * Puts one item of the map screen on the map: run off the main thread, it fetches the item's
 * image as a round picture (the map's marker drawable when it cannot be had), builds the marker
 * with the given style and animation at the item's location, keeps the item id in the marker's
 * "id" metadata (read when the marker is tapped) and adds it to the map on the main thread.
 */
public final class MarkerImageTask implements Runnable {
    /**
     * Side of the marker picture in pixels.
     */
    public static final int IMAGE_SIZE = 96;

    public final MapItemsActivity activity;
    public final String image;
    public final long imageLastModified;
    public final MarkerStyleBuilder styleBuilder;
    public final AnimationStyleBuilder animationBuilder;
    public final LatLong location;
    public final long id;

    public MarkerImageTask(MapItemsActivity activity, String image, long imageLastModified, MarkerStyleBuilder styleBuilder,
                           AnimationStyleBuilder animationBuilder, LatLong location, long id) {
        this.activity = activity;
        this.image = image;
        this.imageLastModified = imageLastModified;
        this.styleBuilder = styleBuilder;
        this.animationBuilder = animationBuilder;
        this.location = location;
        this.id = id;
    }

    @Override
    public void run() {
        Bitmap bitmap;
        try {
            bitmap = Glide.with(activity.getApplicationContext())
                    .asBitmap()
                    .load(image)
                    .signature(new ObjectKey(imageLastModified))
                    .circleCrop()
                    .submit(IMAGE_SIZE, IMAGE_SIZE)
                    .get();
        } catch (Exception e) {
            bitmap = BitmapFactory.decodeResource(activity.getResources(), org.belrotro.mapsdk.R.drawable.ic_marker);
        }
        styleBuilder.setBitmap(BitmapUtils.createBitmapFromAndroidBitmap(bitmap));
        styleBuilder.setAnimationStyle(animationBuilder.buildStyle());
        Marker marker = new Marker(new LatLng(location.getLatitude(), location.getLongitude()), styleBuilder.buildStyle());
        marker.setMetadata("id", String.valueOf(id));
        activity.runOnUiThread(() -> ((MapView) activity.binding.mapView).addMarker(marker));
    }
}
