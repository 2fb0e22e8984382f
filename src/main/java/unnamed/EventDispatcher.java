/*
 * Hands event counters to a listener by posting a runnable that carries them to a handler's
 * thread.
 */
package unnamed;

import android.os.Handler;

public final class EventDispatcher {
    public final SurfaceCallbacks listener;
    public final Handler handler;

    public EventDispatcher(Handler handler, SurfaceCallbacks surfaceCallbacks) {
        this.handler = handler;
        this.listener = surfaceCallbacks;
    }

    public final void dispatchCounters(EventCounters counters) {
        // Taking and releasing the counters' monitor waits out any thread that holds it before the
        // post.
        synchronized (counters) {
        }
        Handler handler = this.handler;
        // With no handler nothing is posted and the counters go nowhere.
        if (handler != null) {
            handler.post(new DispatchRunnable(this, counters, 0));
        }
    }
}
