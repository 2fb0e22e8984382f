/*
 * Lets the user place a position on a map. onCreate binds the map, buttons and toolbar. onStart
 * seeds `selectedLocation` from the selected city, wires the listeners, builds a high-accuracy
 * location request and checks fine location permission. Each onResume checks the device location
 * settings against that request, and onPause removes location updates for the same callback.
 * setMarker keeps a single marker for positions placed through it, and moveToLastLocation places
 * that marker at `lastLocation`.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import ir.sellera.shahrinja.R;
import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.carto.styles.MarkerStyle;
import com.carto.styles.MarkerStyleBuilder;
import com.carto.utils.BitmapUtils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.karumi.dexter.Dexter;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Location;

import org.belrotro.common.model.LatLng;
import org.belrotro.mapsdk.MapView;
import org.belrotro.mapsdk.model.Marker;

import unnamed.SimpleBaseActivity;
import unnamed.LocationActionListener;
import unnamed.LocationPermissionListener;
import unnamed.LocationSettingsCallback;
import unnamed.LocationUpdateCallback;
import unnamed.TooltipWindow;
import unnamed.ViewFinder;

public class LocationSelectActivity extends SimpleBaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Boxed Boolean that is null until the first onStart sets it to FALSE. It is set to FALSE
     * again when the result for request code 123 is cancelled.
     */
    public Boolean locationEnabled;
    public TooltipWindow binding;
    public Marker marker;
    /**
     * Replaced in every onStart by a copy built from the selected city's location.
     */
    public Location selectedLocation = new Location();

    public FusedLocationProviderClient locationClient;
    public SettingsClient settingsClient;
    public LocationRequest locationRequest;
    public LocationSettingsRequest settingsRequest;
    public LocationUpdateCallback locationCallback;
    /**
     * moveToLastLocation does nothing while this is null.
     */
    public android.location.Location lastLocation;

    /**
     * Removes the previous marker first, so repeated calls leave one marker from this method on
     * the map. The bitmap is decoded from the map SDK's ic_marker drawable on every call and drawn
     * at size 30.
     */
    public final void setMarker(LatLng locale) {
        if (marker != null)
            ((MapView) binding.screenLocation).removeMarker(marker);

        MarkerStyleBuilder builder = new MarkerStyleBuilder();
        builder.setSize(30f);
        Bitmap markerBitmap = BitmapFactory.decodeResource(this.getResources(), org.belrotro.mapsdk.R.drawable.ic_marker);
        builder.setBitmap(BitmapUtils.createBitmapFromAndroidBitmap(markerBitmap));

        MarkerStyle style = builder.buildStyle();
        marker = new Marker(locale, style);
        ((MapView) binding.screenLocation).addMarker(marker);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View root = getLayoutInflater().inflate(R.layout.activity_location_select, null, false);

        // Every view is required; a missing one is reported by its resource name.
        int id;
        // Same lookup pattern as the other screens: `id` holds the first missing view when a break
        // happens.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(root, id);
            if (appBarLayout == null) break missingId;
            id = R.id.payButton;
            ProgressButton button = (ProgressButton) ViewFinder.findChildViewById(root, id);
            if (button == null) break missingId;
            id = R.id.locationFab;
            ExtendedFloatingActionButton floatingButton =
                    (ExtendedFloatingActionButton) ViewFinder.findChildViewById(root, id);
            if (floatingButton == null) break missingId;
            id = com.karumi.dexter.R.id.coordinator;
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewFinder.findChildViewById(root, id);
            if (coordinatorLayout == null) break missingId;
            id = R.id.mapView;
            MapView mapView = (MapView) ViewFinder.findChildViewById(root, id);
            if (mapView == null) break missingId;
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(root, id);
            if (toolbar == null) break missingId;

            // The root is cast to RelativeLayout, so the layout's top-level view must be one.
            binding = new TooltipWindow((RelativeLayout) root, appBarLayout, button, floatingButton,
                    coordinatorLayout, mapView, toolbar, 4);
            setContentView(binding.getRoot());
            return;
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every onStart, so a position chosen before the activity was stopped is replaced
        // by the city's location. The address joins state and city, e.g. state "A" and city "B"
        // give "A - B".
        selectedLocation = new Location(MyApp.getSetting().getSelectedCity().getLocation());
        selectedLocation.setAddress(selectedLocation.getState() + " - " + selectedLocation.getCity());

        ((MapView)binding.screenLocation).setMyLocationEnabled(true);
        ((MapView)binding.screenLocation).setPoiEnabled(true);

        ((ExtendedFloatingActionButton)binding.floatingActionButton).setOnClickListener(new LocationActionListener(this, 0));
        ((ProgressButton)binding.label).setOnClickListener(new LocationActionListener(this, 1));
        ((MapView)binding.screenLocation).setOnCameraMoveListener(new LocationSettingsCallback(this));
        ((MapView)binding.screenLocation).setOnCameraMoveFinishedListener(new LocationSettingsCallback(this));

        // Created in onStart, which always precedes onResume and onPause, so checkSettings and
        // removeLocationUpdates find these fields set.
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        settingsClient = LocationServices.getSettingsClient(this);
        locationCallback = new LocationUpdateCallback(this);
        locationEnabled = Boolean.FALSE;
        locationRequest = new LocationRequest();
        // Updates are requested every 1000 ms and accepted no faster than every 1000 ms.
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // The settings request wraps only this request, so the settings check asks for what high
        // accuracy at 1000 ms needs.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        settingsRequest = builder.build();

        // The result goes to LocationPermissionListener, and the check repeats on every start.
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new LocationPermissionListener(this))
                .check();
    }

    public final void moveToLastLocation() {
        if (lastLocation != null)
            setMarker(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()));
    }

    /**
     * Uses the Activity overloads of the Task listeners, so both callbacks are dropped when the
     * activity stops. Success and failure each get a new LocationSettingsCallback.
     */
    public final void checkSettings() {
        settingsClient.checkLocationSettings(settingsRequest)
                .addOnSuccessListener(this, new LocationSettingsCallback(this))
                .addOnFailureListener(this, new LocationSettingsCallback(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled result for request code 123 changes state; any other result leaves
        // `locationEnabled` unchanged.
        if (requestCode == 123) {
            if (resultCode == RESULT_CANCELED) {
                locationEnabled = Boolean.FALSE;
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops updates to `locationCallback`. Nothing here restarts them; onResume only rechecks
        // the settings.
        locationClient.removeLocationUpdates(locationCallback);
    }

    @Override
    public final void onResume() {
        super.onResume();
        checkSettings();
    }
}
