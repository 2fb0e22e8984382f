package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the activity being recreated by PendingAction 3. Once the old instance is destroyed, a
 * pause of the instance with the recreated token that was never started means the framework will
 * not stop it itself, so the stop is asked for through ActivityThread (RecreateHelper).
 * currentlyRecreatingToken is set by DeferredTask 2 when the relaunch begins.
 */
public class RecreateCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object currentlyRecreatingToken;
    public Activity activity;
    public boolean started;
    public boolean destroyed;
    public boolean stopQueued;

    public RecreateCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (this.activity == activity) {
            this.started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (this.destroyed && !this.stopQueued && !this.started && queueStop(activity)) {
            this.stopQueued = true;
            this.currentlyRecreatingToken = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
            this.destroyed = true;
        }
    }

    /**
     * Asks ActivityThread to stop the paused activity when it holds the recreated token.
     */
    private boolean queueStop(Activity paused) {
        try {
            Object token = RecreateHelper.tokenField.get(paused);
            if (token == null || token != this.currentlyRecreatingToken) {
                return false;
            }
            Object activityThread = RecreateHelper.mainThreadField.get(paused);
            RecreateHelper.mainHandler.postAtFrontOfQueue(() -> {
                try {
                    if (RecreateHelper.stopMethod != null) {
                        RecreateHelper.stopMethod.invoke(activityThread, token, false, "AppCompat recreation");
                    } else if (RecreateHelper.alternateStopMethod != null) {
                        RecreateHelper.alternateStopMethod.invoke(activityThread, token, false);
                    }
                } catch (Throwable e) {
                    // the framework stops the activity later on its own
                }
            });
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
