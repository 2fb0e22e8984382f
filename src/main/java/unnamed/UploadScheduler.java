package unnamed;

/**
 * Plans the next upload attempt of stored events.
 */
public interface UploadScheduler {
}
