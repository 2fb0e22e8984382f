/*
 * Provider whose get dispatches on kind. Kind 0 passes the stored argument, cast to String, to
 * ComponentDiscovery.a, and any other kind passes it, cast to FirebaseApp, to
 * FirebaseInstallations.a. Nothing is cached, so each get call repeats the call.
 */
package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;

public final class LazyComponentProvider implements Provider {
    public final int kind;
    public final Object argument;

    public LazyComponentProvider(Object argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                return ComponentDiscovery.a((String) argument);
            }
            default: {
                return FirebaseInstallations.a((FirebaseApp) argument);
            }
        }
    }
}
