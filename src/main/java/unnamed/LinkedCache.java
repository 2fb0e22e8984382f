package unnamed;

import java.util.LinkedHashMap;

/**
 * LinkedHashMap iterates in insertion order.
 */
public final class LinkedCache extends BaseStore {
    public final LinkedHashMap cache = new LinkedHashMap<>();
}
