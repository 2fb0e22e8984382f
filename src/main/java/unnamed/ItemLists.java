package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Choice lists of the product and expert forms.
 */
public final class ItemLists {
    /**
     * One choice per title, its id being its position.
     */
    public static List fromStrings(List<String> titles) {
        return ListUtils.toItemList(titles);
    }

    /**
     * The title of package type type, which the plan list is filtered by.
     */
    public static String ofType(int type) {
        return ListUtils.getPackageTypeTitle(type);
    }

    public static Map<String, String> productStatuses() {
        return ListUtils.productStatuses();
    }
}
