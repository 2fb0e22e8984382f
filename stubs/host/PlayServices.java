/*
 * Stand-in for what Firebase has on a phone: its start-up provider (FirebaseApp with the
 * components the libraries' manifests list) and, from Google Play services, this phone's messaging
 * token, given at once and without the network.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentDiscoveryService;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import java.util.List;

/** Registered as a Firebase component: this phone's instance id and messaging token. */
public final class PlayServices implements ComponentRegistrar, FirebaseInstanceIdInternal {
    public static final String TOKEN = "messaging-token-of-the-stand-in-phone";

    /** Starts Firebase for the app, as its provider does before the app starts on a phone. */
    static void start(Application app) {
        ServiceInfo discovery = new ServiceInfo();
        discovery.packageName = app.getPackageName();
        discovery.name = ComponentDiscoveryService.class.getName();
        discovery.metaData = new Bundle();
        for (Class<?> registrar : List.of(FirebaseMessagingRegistrar.class, FirebaseInstallationsRegistrar.class, PlayServices.class)) {
            discovery.metaData.putString("com.google.firebase.components:" + registrar.getName(), ComponentRegistrar.class.getName());
        }
        shadowOf(app.getPackageManager()).addOrUpdateService(discovery);
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setApiKey("stand-in").setProjectId("stand-in").setGcmSenderId("1").build());
    }

    @Override
    public List<Component<?>> getComponents() {
        return List.of(Component.of(this, FirebaseInstanceIdInternal.class));
    }

    @Override
    public String getId() {
        return "stand-in-phone";
    }

    @Override
    public String getToken() {
        return TOKEN;
    }

    @Override
    public Task<String> getTokenTask() {
        return Tasks.forResult(TOKEN);
    }

    @Override
    public void deleteToken(String senderId, String scope) {
    }

    @Override
    public void addNewTokenListener(NewTokenListener listener) {
    }
}
