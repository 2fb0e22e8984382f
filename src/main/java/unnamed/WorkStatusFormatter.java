package unnamed;

import ir.sellera.devtools.Views.Toolbar;

/**
 * PriceFormatter under the name the work screens use, with the work status titles and styles.
 */
public class WorkStatusFormatter extends PriceFormatter {
    public static String statusText(int status) {
        return ListUtils.getStatusText(status);
    }

    public static int statusAppearance(int status) {
        return ListUtils.listingStyle(status);
    }

    /**
     * A builder that starts with prefix.
     */
    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    /**
     * Sets the toolbar's progress to progressVisible and returns the reply's boolean under key.
     */
    public static boolean checkStatus(Toolbar toolbar, boolean progressVisible, JsonResponse response, String key) {
        toolbar.setProgressVisible(progressVisible);
        return response.get(key).asBoolean();
    }
}
