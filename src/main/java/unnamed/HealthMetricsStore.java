package unnamed;

/**
 * Counts the events of each source that were dropped, and why.
 */
public interface HealthMetricsStore {
    void updateStatus(long count, PayloadStatus status, String source);
}
