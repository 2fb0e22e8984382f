package unnamed;

/**
 * Where events wait until they are uploaded (EventDatabase).
 */
public interface PersistedEventStore {
}
