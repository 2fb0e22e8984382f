/*
 * Shows one Location on a map: a marker at its coordinates, its address text when there is one,
 * and a camera zoomed onto the point. onCreate does all the work in one pass after checking the
 * layout: it reads the Serializable "location" extra, turns on the map's own-location and POI
 * layers, removes any existing marker, styles a new one from a bundled bitmap, then moves and
 * zooms the camera and registers shared camera listeners.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.carto.styles.MarkerStyle;
import com.carto.styles.MarkerStyleBuilder;
import com.carto.utils.BitmapUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.karumi.dexter.R;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Location;

import org.belrotro.common.model.LatLng;
import org.belrotro.mapsdk.MapView;
import org.belrotro.mapsdk.model.Marker;

import unnamed.SimpleBaseActivity;
import unnamed.CameraListener;
import unnamed.DisplayLocationBinding;
import unnamed.ViewFinder;

public class DisplayLocationActivity extends SimpleBaseActivity {
    public static final int INITIAL_STATE = 0;
    public DisplayLocationBinding binding;
    public Location location = new Location();
    /**
     * Null on a fresh create; kept so that an existing marker can be removed before a new one is
     * added.
     */
    public Marker marker;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_display_location, null, false);
        // Look up every required view; the id of the first missing one is reported below.
        int id = R.id.appBar;
        AppBarLayout appBar = (AppBarLayout) ViewFinder.findChildViewById(view, R.id.appBar);
        if (appBar != null) {
            id = R.id.coordinator;
            CoordinatorLayout coordinator = (CoordinatorLayout) ViewFinder.findChildViewById(view, R.id.coordinator);
            if (coordinator != null) {
                id = R.id.addressText;
                TextView txtAddress = (TextView) ViewFinder.findChildViewById(view, R.id.addressText);
                if (txtAddress != null) {
                    id = R.id.mapView;
                    MapView map = (MapView) ViewFinder.findChildViewById(view, R.id.mapView);
                    if (map != null) {
                        id = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            // The root is assumed to be a RelativeLayout; any other root type
                            // would throw ClassCastException here.
                            RelativeLayout root = (RelativeLayout) view;
                            this.binding = new DisplayLocationBinding(root, appBar, coordinator, txtAddress, map, toolbar, 2);
                            setContentView(root);
                            // The caller must put a Location under "location"; if it is absent the
                            // field becomes null and the getLatLng call below throws.
                            this.location = (Location) getIntent().getSerializableExtra("location");
                            ((MapView) this.binding.mapView).setMyLocationEnabled(true);
                            ((MapView) this.binding.mapView).setPoiEnabled(true);
                            // The coordinates are copied into a new map LatLng for the marker.
                            LatLng latLng = new LatLng(this.location.getLatLng().getLatitude(), this.location.getLatLng().getLongitude());
                            // Matters only when a marker already exists; on a first create the
                            // field is null and nothing is removed.
                            if (this.marker != null) {
                                ((MapView) this.binding.mapView).removeMarker(this.marker);
                            }
                            // The marker style uses size 30 and the map SDK's bundled ic_marker
                            // drawable, decoded to an Android bitmap and then converted to the
                            // SDK's bitmap type.
                            MarkerStyleBuilder markStCr = new MarkerStyleBuilder();
                            markStCr.setSize(30.0f);
                            markStCr.setBitmap(BitmapUtils.createBitmapFromAndroidBitmap(BitmapFactory.decodeResource(getResources(), org.belrotro.mapsdk.R.drawable.ic_marker)));
                            MarkerStyle markSt = markStCr.buildStyle();
                            // The marker is added to the map; then the address label is filled and
                            // set GONE (8) when MessageHelper reports the address empty.
                            this.marker = new Marker(latLng, markSt);
                            ((MapView) this.binding.mapView).addMarker(this.marker);
                            ((TextView) this.binding.textView).setValue(this.location.getAddress());
                            ((TextView) this.binding.textView).setVisibility(MyApp.getMessageHelper().isEmpty(this.location.getAddress()) ? 8 : 0);
                            // A second LatLng with the same coordinates centres the camera with a
                            // duration of 0, then the zoom goes to 17 with 0.25 as its second
                            // argument, and the static CameraListener instances are registered for
                            // camera moves.
                            LatLng cameraLatLng = new LatLng(this.location.getLatLng().getLatitude(), this.location.getLatLng().getLongitude());
                            ((MapView) this.binding.mapView).moveCamera(cameraLatLng, 0.0f);
                            ((MapView) this.binding.mapView).setZoom(17.0f, 0.25f);
                            ((MapView) this.binding.mapView).setOnCameraMoveListener(CameraListener.MOVE);
                            ((MapView) this.binding.mapView).setOnCameraMoveFinishedListener(CameraListener.MOVE_FINISHED);
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id of the first missing view into its readable name
        // for the exception message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
