package unnamed;

import androidx.activity.result.ActivityResultCallback;

/**
 * The booth profile form whose picks and update replies go to ProfileEditCallback (0 city,
 * 1 header image, 2 logo image, 3 chat status choice, 4 and 5 the update's reply).
 */
public abstract class ProfileEditor extends ProfileEditFragment {
    public static final int DEFAULT_MODE = 0;

    @Override
    public ActivityResultCallback resultCallback(int kind) {
        return new ProfileEditCallback(this, kind);
    }
}
