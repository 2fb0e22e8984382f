package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * One record of an owner's map: its entry (source) is kept in owner.entries under the entry's key
 * until a SessionCleanupTask removes it.
 */
public final class SessionRecord {
    public final Owner owner;
    public final Map.Entry source;

    public SessionRecord(Owner owner, Map.Entry source) {
        this.owner = owner;
        this.source = source;
    }

    /**
     * The records of one owner, by key.
     */
    public static final class Owner {
        public final Map entries = new HashMap();
    }
}
