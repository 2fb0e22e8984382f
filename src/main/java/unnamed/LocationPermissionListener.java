/*
 * Dexter permission callback for the location screen. On a grant it marks location as enabled on
 * the activity and asks the activity to check settings. On a permanent denial it opens this app's
 * details page in system settings.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import ir.sellera.shahrinja.Views.Client.Activities.LocationSelectActivity;

import java.util.Objects;

public final class LocationPermissionListener implements PermissionListener {
    public final LocationSelectActivity activity;

    public LocationPermissionListener(LocationSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        // A denial that is not permanent does nothing here, so the activity is not told and keeps
        // its current state.
        if (permissionDeniedResponse.isPermanentlyDenied()) {
            // open device settings when the permission is
            // denied permanently
            Context context = this.activity;
            Objects.requireNonNull(context);
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The package name is fixed in the code, so the settings page opened is always the one
            // for this package, whatever context starts the intent.
            intent.setData(Uri.fromParts("package", "ir.sellera.shahrinja", null));
            intent.setFlags(268435456);
            context.startActivity(intent);
        }
    }

    @Override
    public final void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        LocationSelectActivity activity = this.activity;
        // The flag is set before checkSettings is called, so that call runs with locationEnabled
        // already TRUE.
        activity.locationEnabled = Boolean.TRUE;
        activity.checkSettings();
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        // Continues the request directly, without showing any rationale UI to the user.
        permissionToken.continuePermissionRequest();
    }
}
