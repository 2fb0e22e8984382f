/*
 * Provides a shared INSTANCE holding an empty key set, no owner and an empty insertion-ordered
 * map; every new object starts in that same state.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Set;

public final class SharedState {
    public static final SharedState INSTANCE = new SharedState();
    public final Set keys;
    public final StateOwner owner;
    public final LinkedHashMap entries;

    public SharedState() {
        EmptyKeySet items = EmptyKeySet.INSTANCE;
        keys = items;
        owner = null;
        entries = new LinkedHashMap<>();
    }

}
