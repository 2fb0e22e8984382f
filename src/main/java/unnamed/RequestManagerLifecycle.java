/*
 * The target is kept in the set field of the object that g82.c returns for the application
 * context; f runs after an add and g after a removal. Both happen while that object is locked, so
 * the set change and its follow-up call are not interleaved with other code that locks the same
 * object.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

/**
 * Adds the target to the shared registry while started and removes it
 * again when stopped.
 */
public final class RequestManagerLifecycle implements RequestLifecycle {

    public final Context appContext;
    public final RequestTarget target;

    public RequestManagerLifecycle(Context appContext, RequestTarget target) {
        // Keeps the application context, so this object holds no reference to an Activity or other
        // short-lived context.
        this.appContext = appContext.getApplicationContext();
        this.target = target;
    }

    @Override
    public final void onStart() {
        g82 registry = g82.c(appContext);
        RequestTarget target = this.target;
        synchronized (registry) {
            ((Set) registry.m).add(target);
            registry.f();
        }
    }

    @Override
    public final void onStop() {
        g82 registry = g82.c(appContext);
        RequestTarget target = this.target;
        synchronized (registry) {
            ((Set) registry.m).remove(target);
            registry.g();
        }
    }

    @Override
    public final void onDestroy() {
    }
}
