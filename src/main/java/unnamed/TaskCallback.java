package unnamed;

/**
 * Work on the event store run under its lock; the result is what the work returns (null for
 * none).
 */
public interface TaskCallback {
    Object deleteEvents();
}
