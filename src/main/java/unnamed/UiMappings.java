/*
 * Static helpers that map integer status and type codes to drawables, text styles and label
 * strings through small lookup arrays, plus string-builder shortcuts and response checks. Each
 * lookup uses the code directly as an array index, so a code outside the array's range throws
 * ArrayIndexOutOfBoundsException and a null Integer throws NullPointerException on unboxing. The
 * int-taking wrappers near the end reach these lookups under other names, and the last two pass
 * their work to PriceFormatter.
 */
package unnamed;

import ir.sellera.shahrinja.R;
import ir.sellera.devtools.Views.Toolbar;

import java.util.List;

public abstract class UiMappings {

    public static Object getArgument(zzbl function, int argSize, List args, int index) {
        // zzh.zzh receives the function's name, argSize and the list before any element is read;
        // index itself is not checked here, so an out-of-range index throws from List.get.
        zzh.zzh(function.name(), argSize, args);
        final int fixedIndex = index;
        return args.get(fixedIndex);
    }

    public static java.lang.StringBuilder startBuilder(final String prefix) {
        return new StringBuilder().append(prefix);
    }

    /**
     * Concatenates the five parts in order; for example "a", 2, "b", 7 and "c" give "a2b7c".
     */
    public static java.lang.StringBuilder buildMessage(final String part1, final int number, final String part3, final int userId, final String part5) {
        return new StringBuilder()
                .append(part1)
                .append(number)
                .append(part3)
                .append(userId)
                .append(part5);
    }

    public static boolean applyToolbarState(Toolbar toolbar, boolean progressVisible, JsonResponse response, String json) {
        // The toolbar change happens before the response is read, so it is already applied even if
        // the lookup or asBoolean throws.
        toolbar.setProgressVisible(progressVisible);
        return response.get(json).asBoolean();
    }

    public static int getIconResource(Integer status) {
        final Integer[] drawables = new Integer[]{
                R.drawable.status_bg_warning,
                R.drawable.status_bg_success,
                R.drawable.status_bg_danger
        };
        // Valid codes are 0 to 2; for example, status 1 gives the success background.
        return drawables[status];
    }

    public static int getBadgeStyle(Integer status) {
        final Integer[] styles = new Integer[]{
                R.style.StatusText_Danger,
                R.style.StatusText_Success,
                R.style.StatusText_Success
        };
        // Codes 0 to 2 are valid; code 0 gets the danger style and codes 1 and 2 both get the
        // success style.
        return styles[status];
    }

    public static int getButtonStyle(Integer status) {
        final Integer[] styles = new Integer[]{
                R.style.StatusText_Warning,
                R.style.StatusText_Success,
                R.style.StatusText_Danger
        };
        // Codes 0 to 2 map in the same order as getIconResource, so one status gets a matching
        // text style and background.
        return styles[status];
    }

    public static int getTagStyle(Integer status) {
        final Integer[] styles = new Integer[]{
                R.style.StatusText_Warning,
                R.style.StatusText_Danger,
                R.style.StatusText_Success,
                R.style.StatusText_Warning,
                R.style.StatusText_Warning
        };
        // Codes 0 to 4 are valid, and codes 0, 3 and 4 all share the warning style.
        return styles[status];
    }

    public static String getStatusLabel(Integer status) {
        final String[] drawables = new String[]{
                "\u062f\u0631\u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc",
                "\u062a\u0627\u0626\u06cc\u062f \u0634\u062f\u0647",
                "\u0631\u062f \u0634\u062f\u0647"
        };
        // Codes 0 to 2 are valid, in the same order as getButtonStyle and getIconResource.
        return drawables[status];
    }

    public static String getTypeLabel(Integer state) {
        final String[] stateText = new String[]{
                "\u062f\u0631\u062e\u0648\u0627\u0633\u062a",
                "\u0633\u0641\u0627\u0631\u0634",
                "\u0627\u0634\u062a\u0631\u0627\u06a9 \u063a\u0631\u0641\u0647",
                "\u0627\u0634\u062a\u0631\u0627\u06a9 \u0622\u06af\u0647\u06cc",
                "\u0627\u0634\u062a\u0631\u0627\u06a9 \u0645\u062a\u062e\u0635\u0635",
                "\u0627\u0634\u062a\u0631\u0627\u06a9 \u06a9\u0627\u0631\u06cc\u0627\u0628\u06cc",
                "\u0627\u0634\u062a\u0631\u0627\u06a9 \u0645\u0637\u0628",
                "\u0627\u0634\u062a\u0631\u0627\u06a9 \u062a\u0628\u0644\u06cc\u063a\u0627\u062a",
                "\u0627\u0634\u062a\u0631\u0627\u06a9 \u062f\u0631\u06cc\u0627\u0641\u062a \u067e\u0627\u062f\u0627\u0634"
        };
        // Nine labels, so codes 0 to 8 are valid.
        return stateText[state];
    }

    public static String getStateText(Integer state) {
        final String[] stateText = new String[]{
                "\u062f\u0631\u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc",
                "\u063a\u06cc\u0631\u0641\u0639\u0627\u0644",
                "\u0641\u0639\u0627\u0644",
                "\u0645\u0646\u062a\u0638\u0631 \u067e\u0631\u062f\u0627\u062e\u062a",
                "\u067e\u0631\u062f\u0627\u062e\u062a \u0634\u062f\u0647 - \u0645\u0646\u062a\u0638\u0631 \u062a\u0627\u0626\u06cc\u062f"
        };
        // Five labels for codes 0 to 4, one for each entry of getTagStyle.
        return stateText[state];
    }

    public static java.lang.StringBuilder builderOf(final String prefix) {
        // Identical to startBuilder; the result already holds prefix, ready for further appends.
        return startBuilder(prefix);
    }

    public static java.lang.StringBuilder newStringBuilder(final String prefix) {
        // Identical to builderOf: a new builder that starts with prefix.
        return startBuilder(prefix);
    }

    /**
     * Withdraw type, status, status style and status background, as getTypeLabel, getStatusLabel,
     * getButtonStyle and getIconResource give them.
     */
    public static String typeTitle(int type) {
        // The int is boxed to an Integer for the lookup, so range errors surface as
        // ArrayIndexOutOfBoundsException from getTypeLabel.
        return getTypeLabel(type);
    }

    public static String statusTitle(int status) {
        return getStatusLabel(status);
    }

    public static int statusAppearance(int status) {
        return getButtonStyle(status);
    }

    public static int statusBackground(int status) {
        return getIconResource(status);
    }

    /**
     * Work status and its style, the 0 to 4 states of getStateText and getTagStyle.
     */
    public static String workStatusText(int status) {
        return getStateText(status);
    }

    public static int workStatusAppearance(int status) {
        return getTagStyle(status);
    }

    public static boolean isSuccess(android.view.View progress, JsonResponse response, String key) {
        // Returns whatever PriceFormatter.checkStatus reports for this view, response and key.
        return PriceFormatter.checkStatus(progress, response, key);
    }

    public static Object parseField(JsonResponse response, String key, ir.sellera.shahrinja.Library.Helpers.AppHelper helper, java.lang.reflect.Type type) {
        // The value's type follows the given reflective type, as resolved by
        // PriceFormatter.parseField with the helper.
        return PriceFormatter.parseField(response, key, helper, type);
    }
}
