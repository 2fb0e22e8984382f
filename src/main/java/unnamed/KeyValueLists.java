package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Turns a map of choices (number as text to title) into dialog choices.
 */
public final class KeyValueLists {
    /**
     * One choice per entry, its id being the key, in the order of the ids.
     */
    public static List fromMap(Map<String, String> choices) {
        return ListUtils.fromMap(choices);
    }
}
