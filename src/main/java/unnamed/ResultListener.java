package unnamed;

/**
 * Callback invoked with a CacheEntry.
 */
public interface ResultListener {

    void onResult(CacheEntry entry);

}
