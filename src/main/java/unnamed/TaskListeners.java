package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;

/**
 * Listeners of the location services' tasks.
 */
public final class TaskListeners {
    /**
     * Notes in the log whether stopping the location updates succeeded.
     */
    public static final OnCompleteListener<Void> ON_UPDATES_REMOVED =
            task -> Log.d("LocationSelect", "location updates removed: " + task.isSuccessful());

    private TaskListeners() {
    }
}
