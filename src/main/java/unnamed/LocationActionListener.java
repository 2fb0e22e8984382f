package unnamed;

import android.view.View;

import org.belrotro.common.model.LatLng;
import org.belrotro.mapsdk.MapView;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Views.Client.Activities.LocationSelectActivity;

/**
 * Buttons of the place picker: 0 moves the map to the device's last known place (asking for the
 * location settings again when there is none yet), 1 returns the picked place under "location".
 */
public final class LocationActionListener implements View.OnClickListener {
    public final LocationSelectActivity activity;
    public final int action;

    public LocationActionListener(LocationSelectActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        LocationSelectActivity act = activity;
        if (action == 0) {
            if (act.lastLocation == null) {
                act.checkSettings();
                return;
            }
            LatLng here = new LatLng(act.lastLocation.getLatitude(), act.lastLocation.getLongitude());
            act.setMarker(here);
            ((MapView) act.binding.screenLocation).moveCamera(here, 0.5f);
            return;
        }
        MyApp.getMessageHelper().returnResult(act, "location", act.selectedLocation);
    }
}
