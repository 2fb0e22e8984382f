package unnamed;

/**
 * Holds something that must be freed when no longer used (PendingAction 5).
 */
public interface Releasable {
    void release();
}
