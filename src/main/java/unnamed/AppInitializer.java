package unnamed;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Process start-up settings of the application.
 */
public final class AppInitializer {
    /**
     * Sets the app-wide night mode, as AppCompatDelegate numbers it (1 is always light).
     */
    public static void setNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
