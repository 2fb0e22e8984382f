package unnamed;

/**
 * Finds the backend that uploads the events of a given destination.
 */
public interface BackendLookup {
}
