package unnamed;

import android.app.Application;

/**
 * A step of recreating an activity, posted to the main thread by PendingAction 3. Kind 2 marks
 * the token being relaunched on the lifecycle callbacks (first); kind 3 unregisters the callbacks
 * (second) from the application (first) once the relaunch is done. extra is not used.
 */
public final class DeferredTask implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;
    public final Object extra;

    public DeferredTask(Object first, Object second, int kind, Object extra) {
        this.first = first;
        this.second = second;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 2:
                ((RecreateCallbacks) this.first).currentlyRecreatingToken = this.second;
                return;
            default:
                ((Application) this.first).unregisterActivityLifecycleCallbacks((RecreateCallbacks) this.second);
                return;
        }
    }
}
