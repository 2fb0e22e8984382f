package unnamed;

import androidx.activity.result.ActivityResultCallback;

/**
 * Receives the result of a screen or picker started for a result (registerForActivityResult with
 * a PickerContract) through onResult.
 */
public interface ResultListener extends ActivityResultCallback<Object> {

    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
