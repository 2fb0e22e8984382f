package unnamed;

/**
 * A clock read in milliseconds (wall time or time since boot, as the source says).
 */
public interface TimeSource {
    long getTime();
}
