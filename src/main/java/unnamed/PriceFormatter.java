package unnamed;

import android.view.View;

import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.Helpers.AppHelper;
import ir.sellera.shahrinja.Library.MyApp;

import java.lang.reflect.Type;

/**
 * Helpers of the list and detail callbacks: reading a reply (checkStatus, parseField), showing a
 * price on a text view, the app's 1-based enum numbers, and the titles and styles of booth,
 * work, appointment and listing values.
 */
public class PriceFormatter {
    public static final String[] BOOTH_TYPES = {"فروشگاه", "طلا و جواهر", "املاک", "نمایشگاه خودرو"};
    public static final String[] COOPERATION_TYPES = {"تمام وقت", "پاره وقت", "دورکاری", "پروژه ای", "کارآموزی"};
    public static final int[] APPOINTMENT_STYLES = {ListUtils.WARNING, ListUtils.SUCCESS, ListUtils.DANGER, ListUtils.SUCCESS};

    // ---------------------------------------------------------------- replies

    /**
     * Ends the request's progress view (a Loading is hidden, any other view gone) and returns the
     * reply's boolean under key (normally "status").
     */
    public static boolean checkStatus(View progress, JsonResponse response, String key) {
        if (progress instanceof Loading) {
            ((Loading) progress).hide();
        } else if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        return response.get(key).asBoolean();
    }

    public static boolean isSuccess(View progress, JsonResponse response, String key) {
        return checkStatus(progress, response, key);
    }

    public static boolean isSuccessful(View progress, JsonResponse response, String key) {
        return checkStatus(progress, response, key);
    }

    /**
     * The reply's node under key parsed into type by helper (null when the reply has no such key).
     */
    public static Object parseField(JsonResponse response, String key, AppHelper helper, Type type) {
        return helper.fromJson(response.get(key), type);
    }

    public static Object parsePaginate(JsonResponse response, String key, AppHelper helper, Type type) {
        return parseField(response, key, helper, type);
    }

    /**
     * parsePaginate for callers that pass the application (MyApp.getInstance()) as the helper.
     */
    public static Object parsePaginate(JsonResponse response, String key, MyApp app, Type type) {
        return parseField(response, key, MyApp.getMessageHelper(), type);
    }

    public static Object parseResponse(JsonResponse response, String key, AppHelper helper, Type type) {
        return parseField(response, key, helper, type);
    }

    // ---------------------------------------------------------------- prices

    /**
     * Shows price with prefix and the setting's price unit on view.
     */
    public static void setPrice(AppHelper helper, long price, String prefix, TextView view) {
        view.setValue(helper.formatPrice(price, prefix, MyApp.getSetting().getPriceUnit()));
    }

    public static void format(AppHelper helper, long price, String prefix, TextView view) {
        setPrice(helper, price, prefix, view);
    }

    public static void formatPrice(AppHelper helper, long price, String prefix, TextView view) {
        setPrice(helper, price, prefix, view);
    }

    public static void render(AppHelper helper, long price, String prefix, TextView view) {
        setPrice(helper, price, prefix, view);
    }

    public static void setFormattedPrice(AppHelper helper, long price, String prefix, TextView view) {
        setPrice(helper, price, prefix, view);
    }

    public static void showPrice(AppHelper helper, long price, String prefix, TextView view) {
        setPrice(helper, price, prefix, view);
    }

    /**
     * showPrice for callers that pass the application (MyApp.getInstance()) as the helper.
     */
    public static void showPrice(MyApp app, long price, String prefix, TextView view) {
        setPrice(MyApp.getMessageHelper(), price, prefix, view);
    }

    public static void setPriceText(AppHelper helper, long price, String prefix, TextView view) {
        setPrice(helper, price, prefix, view);
    }

    public static void bindPrice(AppHelper helper, long price, String prefix, TextView view) {
        setPrice(helper, price, prefix, view);
    }

    // ---------------------------------------------------------------- 1-based enum numbers

    /**
     * The app's enum constants travel as ordinal + 1; this gives the ordinal, e.g. 3 gives 2.
     */
    public static int ordinal(int constant) {
        return constant - 1;
    }

    public static int ordinalOf(int constant) {
        return ordinal(constant);
    }

    public static int toIndex(int constant) {
        return ordinal(constant);
    }

    public static int getSaleType(int constant) {
        return ordinal(constant);
    }

    /**
     * The constant of a 0-based value, e.g. booth type 2 gives 3.
     */
    public static int fromValue(int value) {
        return value + 1;
    }

    public static int typeOf(int value) {
        return fromValue(value);
    }

    public static int parseType(int value) {
        return fromValue(value);
    }

    public static int toTypeCode(int value) {
        return fromValue(value);
    }

    /**
     * Whether a reply code is the expected one.
     */
    public static boolean isEqual(int code, int expected) {
        return code == expected;
    }

    // ---------------------------------------------------------------- titles and styles

    /**
     * The title of a booth type: 0 shop, 1 jewelry, 2 real estate, 3 auto expo.
     */
    public static String format(int boothType) {
        return ListUtils.labelAt(BOOTH_TYPES, boothType);
    }

    public static String cooperationTypeTitle(int type) {
        return ListUtils.labelAt(COOPERATION_TYPES, type);
    }

    public static String getCooperationLabel(int type) {
        return cooperationTypeTitle(type);
    }

    /**
     * Appointments: 0 in review, 1 confirmed, 2 rejected, 3 visited.
     */
    public static int getAppointmentStatusStyle(int status) {
        return ListUtils.styleAt(APPOINTMENT_STYLES, status);
    }

    public static int appointmentStatusAppearance(int status) {
        return getAppointmentStatusStyle(status);
    }

    /**
     * The style of a user's or booth's authentication level (0 none, 1 and 2 done).
     */
    public static int authLevelRes(int authLevel) {
        return authLevel >= 0 && authLevel <= 2 ? UiMappings.getBadgeStyle(authLevel) : ListUtils.DANGER;
    }

    public static String adsStatusText(int status) {
        return ListUtils.getStatusText(status);
    }

    public static int adsStatusAppearance(int status) {
        return ListUtils.listingStyle(status);
    }

    public static String advertiseStatusText(int status) {
        return ListUtils.getStatusText(status);
    }

    public static int advertiseStatusAppearance(int status) {
        return ListUtils.listingStyle(status);
    }

    // ---------------------------------------------------------------- text

    /**
     * Appends first and second to builder and returns the text.
     */
    public static String join(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
