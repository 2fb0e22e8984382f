/*
 * Both methods hand their work straight to ListUtils, so the real-estate form's choices match the
 * lists built there.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Choice lists of the real-estate form.
 */
public final class SelectOptions {
    public static List fromStrings(List<String> titles) {
        return ListUtils.toItemList(titles);
    }

    public static Map<String, String> productStatuses() {
        return ListUtils.productStatuses();
    }
}
