package unnamed;

/**
 * The process-wide store that MyApp.dataStore holds; the search screen makes sure it exists before
 * it opens a result.
 */
public final class DataStore {
}
