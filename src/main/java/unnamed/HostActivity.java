package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

/**
 * The activity every screen of the app rests on: an AppCompat activity that hosts the app's
 * fragments and dialogs and starts other screens for their results.
 */
public abstract class HostActivity extends AppCompatActivity {

    /**
     * The fragment manager that the screen's dialogs and fragments are shown with.
     */
    public final FragmentManager w() {
        return getSupportFragmentManager();
    }

    public final FragmentManager getHostFragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * Registers a launcher whose result goes to callback. Like every result registration it must
     * run before the screen is started, that is in onCreate.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final ActivityLauncher registerLauncher(ActivityResultContract contract, ActivityResultCallback callback) {
        return new ActivityLauncher(registerForActivityResult(contract, callback));
    }

    // The same registration under the other names the screens use.

    @SuppressWarnings("rawtypes")
    public final ActivityLauncher registerForResult(ActivityResultContract contract, ActivityResultCallback callback) {
        return registerLauncher(contract, callback);
    }

    @SuppressWarnings("rawtypes")
    public final ActivityLauncher v(ActivityResultContract contract, ActivityResultCallback callback) {
        return registerLauncher(contract, callback);
    }
}
