package unnamed;

import org.belrotro.common.model.LatLng;
import org.belrotro.mapsdk.MapView;

/**
 * The camera listeners of a map that only shows a place: moving the camera changes nothing on the
 * screen, so both listeners accept the new centre and keep the marker where it is.
 */
public final class CameraListener implements MapView.OnCameraMoveListener, MapView.OnCameraMoveFinishedListener {
    public static final CameraListener MOVE = new CameraListener();
    public static final CameraListener MOVE_FINISHED = new CameraListener();

    private CameraListener() {
    }

    @Override
    public final void onCameraMove(LatLng target) {
        // The shown place is fixed; the camera may be moved freely.
    }

    @Override
    public final void onCameraMoveFinished(LatLng target) {
        // The shown place is fixed; the camera may be moved freely.
    }
}
