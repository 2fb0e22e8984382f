/*
 * Base class that gives each subclass instance its own map, which keeps entries in insertion
 * order.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class LinkedMapHolder {
    public final LinkedHashMap entries = new LinkedHashMap<>();
}
