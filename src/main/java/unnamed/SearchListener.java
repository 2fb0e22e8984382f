package unnamed;

/**
 * A {@link SearchCallback}: told the text the user searches for.
 */
public interface SearchListener extends SearchCallback {
}
