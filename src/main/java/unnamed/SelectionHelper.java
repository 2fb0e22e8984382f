package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Choice lists of the chat-settings and story screens.
 */
public final class SelectionHelper {
    /**
     * The online-chat choices keyed by their number: 0 off, 1 on.
     */
    public static Map<String, String> chatStatusItems() {
        Map<String, String> items = new HashMap<>();
        items.put("0", ListUtils.getChatStatusText(0));
        items.put("1", ListUtils.getChatStatusText(1));
        return items;
    }

    public static List toSelectItems(List<String> titles) {
        return ListUtils.toItemList(titles);
    }
}
