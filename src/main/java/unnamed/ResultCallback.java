package unnamed;

import androidx.activity.result.ActivityResultCallback;

/**
 * Receives one result: a result delivered by ResultDispatcher, or the result of a screen or picker
 * started for a result (registerForActivityResult with a PickerContract), which arrives through
 * onActivityResult.
 */
public interface ResultCallback extends ActivityResultCallback<Object> {

    /**
     * Called with the result; its type is left to each implementation.
     */
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
