package unnamed;

/**
 * One entry of a linked cache map (see MapCache): its key and value and its neighbours in the
 * order the entries were added.
 */
public class CacheEntry {
    public final Object key;
    public final Object value;
    public CacheEntry next;
    public CacheEntry previous;

    public CacheEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
