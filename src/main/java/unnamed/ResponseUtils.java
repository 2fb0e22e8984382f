package unnamed;

import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.Helpers.AppHelper;

import java.lang.reflect.Type;

/**
 * PriceFormatter's reply helpers under the name the panel's list callbacks use (checkStatus is
 * PriceFormatter's).
 */
public class ResponseUtils extends PriceFormatter {

    /** The reply's node under key parsed into type (see PriceFormatter.parseField). */
    public static Object parse(JsonResponse response, String key, AppHelper helper, Type type) {
        return parseField(response, key, helper, type);
    }

    /** Sets the toolbar's progress and returns the reply's boolean under key (see UiMappings). */
    public static boolean applyToolbarState(Toolbar toolbar, boolean progressVisible, JsonResponse response, String key) {
        return UiMappings.applyToolbarState(toolbar, progressVisible, response, key);
    }
}
