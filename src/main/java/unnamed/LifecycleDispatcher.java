/*
 * Fans lifecycle events out to registered observers. start, stop and destroy set the flags and
 * call every observer. d registers an observer and replays the current state to it at once.
 * Observers sit in a set backed by a WeakHashMap, so ones no longer referenced elsewhere can drop
 * out. Each loop runs over the list from CollectionUtil.copyOf rather than the set itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleDispatcher implements m21 {
    public boolean destroyed;
    public boolean started;
    public final Set observers =
            Collections.newSetFromMap(new WeakHashMap<>());

    public final void destroy() {
        destroyed = true;
        for (r21 observer : (ArrayList<r21>) CollectionUtil.copyOf(observers)) {
            observer.onDestroy();
        }
    }

    @Override
    public final void b(r21 observer) {
        observers.remove(observer);
    }

    public final void start() {
        started = true;
        for (r21 observer : (ArrayList<r21>) CollectionUtil.copyOf(observers)) {
            observer.onStart();
        }
    }

    @Override
    public final void d(r21 observer) {
        // Exactly one callback is replayed: destroyed wins over started, and an observer added
        // before any start gets onStop.
        observers.add(observer);
        if (destroyed) {
            observer.onDestroy();
        } else if (started) {
            observer.onStart();
        } else {
            observer.onStop();
        }
    }

    public final void stop() {
        // Does not clear destroyed, so an observer added later still gets onDestroy.
        started = false;
        for (r21 observer : (ArrayList<r21>) CollectionUtil.copyOf(observers)) {
            observer.onStop();
        }
    }
}
