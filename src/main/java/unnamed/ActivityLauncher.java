package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

/**
 * The activities' name for ResultLauncher: an intent launcher whose result goes to the callback
 * it was registered with.
 */
public class ActivityLauncher extends ResultLauncher {
    public ActivityLauncher(ActivityResultLauncher<Intent> launcher) {
        super(launcher);
    }
}
