package unnamed;

/**
 * The event store as seen by a TaskScheduler.
 */
public interface EventStorage {
}
