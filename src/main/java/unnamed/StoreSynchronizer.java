package unnamed;

/**
 * Runs work on the event store under its lock.
 */
public interface StoreSynchronizer {
}
