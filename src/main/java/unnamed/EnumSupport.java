package unnamed;

/**
 * The app's enum constants travel as 1-based numbers (constant = ordinal + 1); this gives back the
 * ordinal, e.g. 3 gives 2.
 */
public final class EnumSupport {
    public static int ordinal(int constant) {
        return constant - 1;
    }
}
