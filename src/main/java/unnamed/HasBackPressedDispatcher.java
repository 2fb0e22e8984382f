package unnamed;

/**
 * A Host that also supplies the object returned by getBackPressedDispatcher.
 */
public interface HasBackPressedDispatcher extends Host {
    androidx.activity.b getBackPressedDispatcher();
}
