package unnamed;

/**
 * Told the text the user searches for.
 */
public interface SearchCallback {
    void onSearch(String query);
}
