package unnamed;

/**
 * State checks of the media item builder.
 */
public class Checks {
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
