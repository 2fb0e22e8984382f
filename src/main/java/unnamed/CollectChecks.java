/*
 * Holds a static check that rejects negative counts; the constructor is private, so it is never
 * instantiated.
 */
package unnamed;

/**
 * Argument checks of the list helpers.
 */
public final class CollectChecks {
    private CollectChecks() {
    }

    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
