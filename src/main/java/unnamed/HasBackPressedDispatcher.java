package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

/**
 * A LifecycleOwner that also supplies the object returned by getBackPressedDispatcher.
 */
public interface HasBackPressedDispatcher extends LifecycleOwner {
    OnBackPressedDispatcher getBackPressedDispatcher();
}
