package unnamed;

import androidx.activity.result.ActivityResultCallback;

/**
 * Receives the result of a screen or picker started for a result (registerForActivityResult with
 * a PickerContract): an {@link ActivityResultCallback} under the name its implementers use.
 */
public interface OptionsListener<O> extends ActivityResultCallback<O> {
}
