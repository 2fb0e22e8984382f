package unnamed;

import android.content.IntentSender;
import android.os.Looper;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import org.belrotro.common.model.LatLng;
import org.belrotro.mapsdk.MapView;
import org.json.JSONException;
import org.json.JSONObject;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.LatLong;
import ir.sellera.shahrinja.Views.Client.Activities.LocationSelectActivity;

/**
 * The place picker's map and location settings: the marker follows the map's centre, a finished
 * move picks that point and asks the server for its address (the reply goes to DispatchingCallback
 * 19); a passed settings check starts the location updates, a failed one asks the user to turn
 * the location on (request 123).
 */
public final class LocationSettingsCallback implements MapView.OnCameraMoveListener, MapView.OnCameraMoveFinishedListener,
        OnSuccessListener<LocationSettingsResponse>, OnFailureListener, ErrorCallback {
    public final LocationSelectActivity activity;

    public LocationSettingsCallback(LocationSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCameraMove(LatLng target) {
        activity.setMarker(target);
    }

    @Override
    public final void onCameraMoveFinished(LatLng target) {
        LocationSelectActivity act = activity;
        act.setMarker(target);
        act.selectedLocation.setLatLng(new LatLong(target.getLatitude(), target.getLongitude()));
        JSONObject body = new JSONObject();
        try {
            body.put("latitude", target.getLatitude());
            body.put("longitude", target.getLongitude());
        } catch (JSONException ignored) {
            // Numbers are always accepted by JSONObject.
        }
        MyApp.getApiClient().requester.postJson(act, "https://app.example/api/client/v1/location/address", body,
                new DispatchingCallback(act, target, 19), this);
    }

    /**
     * The address could not be had: the picked point is kept, described by its coordinates.
     */
    @Override
    public final void onError(String message) {
        activity.selectedLocation.setAddress(activity.selectedLocation.convertLatLngToString());
    }

    @Override
    public final void onSuccess(LocationSettingsResponse response) {
        LocationSelectActivity act = activity;
        if (Boolean.TRUE.equals(act.locationEnabled)) {
            try {
                act.locationClient.requestLocationUpdates(act.locationRequest, act.locationCallback, Looper.getMainLooper());
            } catch (SecurityException denied) {
                // The permission was taken back meanwhile; the next start asks for it again.
                act.locationEnabled = Boolean.FALSE;
            }
        }
    }

    @Override
    public final void onFailure(Exception e) {
        if (e instanceof ResolvableApiException) {
            try {
                ((ResolvableApiException) e).startResolutionForResult(activity, 123);
            } catch (IntentSender.SendIntentException ignored) {
                // The settings screen could not be opened; the map still works without updates.
            }
        }
    }
}
