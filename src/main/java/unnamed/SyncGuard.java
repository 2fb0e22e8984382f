package unnamed;

/**
 * Guards the event store for a TaskScheduler.
 */
public interface SyncGuard {
}
