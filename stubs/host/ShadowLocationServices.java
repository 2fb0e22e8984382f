/*
 * Stand-in for Google Play services' location, which the phone stand-in does not have: the fused
 * location client gives the positions of the phone's own LocationManager (Robolectric's
 * ShadowLocationManager, set by the `location` command), and the settings check passes (the
 * phone's location is on). Registered in robolectric.properties.
 */
package host;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The clients are proxies of the two interfaces that answer the calls the app makes
 * (requestLocationUpdates with a callback, removeLocationUpdates, getLastLocation,
 * checkLocationSettings); any other call throws UnsupportedOperationException.
 */
@Implements(LocationServices.class)
public class ShadowLocationServices {

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return fusedClient(activity);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return fusedClient(context);
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Activity activity) {
        return settingsClient();
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Context context) {
        return settingsClient();
    }

    /**
     * Updates come from the GPS provider of the LocationManager; its last known position, when it
     * has one, comes at once, as a fused provider's first fix does.
     */
    static FusedLocationProviderClient fusedClient(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Map<LocationCallback, LocationListener> listeners = new HashMap<>();
        return (FusedLocationProviderClient) Proxy.newProxyInstance(ShadowLocationServices.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    String call = method.getName() + "/" + (args == null ? 0 : args.length);
                    switch (call) {
                        case "requestLocationUpdates/3":
                            if (!(args[1] instanceof LocationCallback)) break;
                            LocationCallback callback = (LocationCallback) args[1];
                            Looper looper = (Looper) args[2];
                            LocationListener listener = location -> callback.onLocationResult(LocationResult.create(List.of(location)));
                            listeners.put(callback, listener);
                            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, ((LocationRequest) args[0]).getInterval(), 0f, listener, looper);
                            Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (last != null) new Handler(looper).post(() -> listener.onLocationChanged(last));
                            return Tasks.forResult(null);
                        case "removeLocationUpdates/1":
                            LocationListener removed = listeners.remove(args[0]);
                            if (removed != null) manager.removeUpdates(removed);
                            return Tasks.forResult(null);
                        case "getLastLocation/0":
                            return Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                        default:
                    }
                    return other(proxy, method, args);
                });
    }

    static SettingsClient settingsClient() {
        return (SettingsClient) Proxy.newProxyInstance(ShadowLocationServices.class.getClassLoader(),
                new Class<?>[]{SettingsClient.class}, (proxy, method, args) -> {
                    if (method.getName().equals("checkLocationSettings")) return Tasks.forResult(null);
                    return other(proxy, method, args);
                });
    }

    /** Object's methods for a proxy; any other call is not stood in for. */
    private static Object other(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return "location stand-in";
            default:
                throw new UnsupportedOperationException("the location stand-in has no " + method);
        }
    }
}
