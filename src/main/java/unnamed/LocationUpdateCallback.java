package unnamed;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import org.belrotro.common.model.LatLng;
import org.belrotro.mapsdk.MapView;

import ir.sellera.shahrinja.Views.Client.Activities.LocationSelectActivity;

/**
 * The device's location updates on the place picker: the latest fix is kept, and the first one
 * moves the map and the marker to the device.
 */
public final class LocationUpdateCallback extends LocationCallback {
    public final LocationSelectActivity activity;

    public LocationUpdateCallback(LocationSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocationResult(LocationResult result) {
        Location location = result.getLastLocation();
        if (location == null) {
            return;
        }
        LocationSelectActivity act = activity;
        boolean first = act.lastLocation == null;
        act.lastLocation = location;
        if (first) {
            act.moveToLastLocation();
            ((MapView) act.binding.screenLocation).moveCamera(new LatLng(location.getLatitude(), location.getLongitude()), 0.5f);
        }
    }
}
