package unnamed;

import ir.sellera.shahrinja.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Titles, text styles (StatusText.*) and badge backgrounds (status_bg_*) of the app's status and
 * type numbers, the choice lists built from them, and the multipart key helpers.
 *
 * Status numbers as the server sends them:
 * - listings with a subscription (ads, advertises, experts, works) and products: 0 in review,
 *   1 inactive, 2 active, 3 waiting for payment, 4 paid and in review (UiMappings.getStateText);
 * - orders: 0 waiting for approval, 1 approved, 2 rejected (Order.isRejected), 3 sent, 4 delivered,
 *   5 received by the customer, 6 cancelled by the customer;
 * - payments: 0 unpaid, 1 paid; tickets: 0 unread, 1 read, 2 in review, 3 answered.
 */
public final class ListUtils {
    public static final int DANGER = R.style.StatusText_Danger;
    public static final int SUCCESS = R.style.StatusText_Success;
    public static final int WARNING = R.style.StatusText_Warning;

    public static final String[] ORDER_STATUSES = {"در انتظار تائید", "تائید شده", "رد شده", "ارسال شده",
            "تحویل شده", "دریافت شد", "لغو شده"};
    public static final int[] ORDER_STYLES = {WARNING, SUCCESS, DANGER, SUCCESS, SUCCESS, SUCCESS, DANGER};

    public static final String[] PAYMENT_STATUSES = {"پرداخت نشده", "پرداخت شده"};
    public static final int[] PAYMENT_STYLES = {DANGER, SUCCESS};

    public static final String[] PAYMENT_TYPES = {"سفارش", "اشتراک غرفه", "اشتراک آگهی", "اشتراک متخصص",
            "اشتراک کاریابی", "اشتراک تبلیغات", "شارژ کیف پول", "اشتراک مطب", "اشتراک دریافت پاداش"};
    public static final String[] PAYMENT_METHODS = {"درگاه بانکی", "کارت به کارت", "کیف پول"};

    public static final int[] TICKET_STYLES = {WARNING, SUCCESS, WARNING, SUCCESS};

    /**
     * Package types, the kinds of object a plan is bought for: 0 to 3 the booth types, 4 clinic,
     * 5 expert, 6 work, 7 ads, 8 advertise, 9 rewarder.
     */
    public static final String[] PACKAGE_TYPES = {"غرفه فروشگاهی", "غرفه طلا و جواهر", "غرفه املاک",
            "غرفه نمایشگاه خودرو", "مطب", "متخصص", "کاریابی", "آگهی", "تبلیغات", "دریافت پاداش"};

    /**
     * Search types; 0 searches everything.
     */
    public static final String[] ITEM_TYPES = {"همه", "غرفه ها", "محصولات", "کاربران", "مطب ها", "متخصصین",
            "کاریابی", "آگهی ها", "تبلیغات"};

    /**
     * Types of the map screen.
     */
    public static final String[] MAP_TYPES = {"غرفه ها", "مطب ها", "آگهی ها"};

    public static final String[] REAL_ESTATE_TYPES = {"فروش", "رهن کامل", "رهن و اجاره"};
    public static final String[] GENDERS = {"فرقی ندارد", "آقا", "خانم"};
    public static final String[] MILITARY_STATUSES = {"فرقی ندارد", "پایان خدمت", "معافیت"};
    public static final String[] CHAT_STATUSES = {"غیرفعال", "فعال"};

    // ---------------------------------------------------------------- lookups

    /**
     * labels[index], or "" for a number outside the table.
     */
    public static String labelAt(String[] labels, int index) {
        return index >= 0 && index < labels.length ? labels[index] : "";
    }

    /**
     * styles[index], or the warning style for a number outside the table.
     */
    public static int styleAt(int[] styles, int index) {
        return index >= 0 && index < styles.length ? styles[index] : WARNING;
    }

    /**
     * The badge background that goes with a text style.
     */
    public static int backgroundOf(int style) {
        if (style == DANGER) {
            return R.drawable.status_bg_danger;
        }
        return style == SUCCESS ? R.drawable.status_bg_success : R.drawable.status_bg_warning;
    }

    // ---------------------------------------------------------------- listings and products

    public static String getStatusText(int status) {
        return status >= 0 && status <= 4 ? UiMappings.getStateText(status) : "";
    }

    public static String labelFor(int status) {
        return productStatusText(status);
    }

    public static String statusTitle(int status) {
        return productStatusText(status);
    }

    /**
     * A product's status as the listings' states name it: 1 is active (Product.isAvailable, the
     * quick edit's switch), any other inactive.
     */
    public static String productStatusText(int status) {
        return getStatusText(status == 1 ? 2 : 1);
    }

    public static int productStatusStyle(int status) {
        return listingStyle(status == 1 ? 2 : 1);
    }

    public static String realEstateStatusText(int status) {
        return getStatusText(status);
    }

    public static String getRealEstateStatusTitle(int status) {
        return getStatusText(status);
    }

    public static String expertStatusText(int status) {
        return getStatusText(status);
    }

    public static int listingStyle(int status) {
        return status >= 0 && status <= 4 ? UiMappings.getTagStyle(status) : WARNING;
    }

    public static int getRealEstateStatusStyle(int status) {
        return listingStyle(status);
    }

    public static int expertStatusAppearance(int status) {
        return listingStyle(status);
    }

    /**
     * The statuses a booth owner gives a product, keyed by their number: 0 inactive and 1 active.
     */
    public static Map<String, String> productStatuses() {
        Map<String, String> statuses = new HashMap<>();
        statuses.put("0", productStatusText(0));
        statuses.put("1", productStatusText(1));
        return statuses;
    }

    // ---------------------------------------------------------------- orders (and the shared style)

    public static String getOrderStatusTitle(int status) {
        return labelAt(ORDER_STATUSES, status);
    }

    public static String getOrderStatusLabel(int status) {
        return getOrderStatusTitle(status);
    }

    public static String getStatusTitle(int status) {
        return getOrderStatusTitle(status);
    }

    public static String getStatusLabel(int status) {
        return getOrderStatusTitle(status);
    }

    /**
     * The style of a status number: the order styles, whose first two (review or inactive, approved
     * or active) also fit products and tickets read this way.
     */
    public static int getStatusAppearance(int status) {
        return styleAt(ORDER_STYLES, status);
    }

    public static int getOrderStatusStyle(int status) {
        return getStatusAppearance(status);
    }

    public static int getStatusColor(int status) {
        return getStatusAppearance(status);
    }

    public static int getStatusBackground(int status) {
        return backgroundOf(getStatusAppearance(status));
    }

    public static int getOrderStatusBackground(int status) {
        return getStatusBackground(status);
    }

    // ---------------------------------------------------------------- payments

    public static String getPaymentStatusTitle(int status) {
        return labelAt(PAYMENT_STATUSES, status);
    }

    public static String getPaymentStatusLabel(int status) {
        return getPaymentStatusTitle(status);
    }

    public static String statusText(int status) {
        return getPaymentStatusTitle(status);
    }

    public static int getPaymentStatusStyle(int status) {
        return styleAt(PAYMENT_STYLES, status);
    }

    public static int getPaymentStatusAppearance(int status) {
        return getPaymentStatusStyle(status);
    }

    public static int getPaymentStatusColor(int status) {
        return getPaymentStatusStyle(status);
    }

    public static int statusAppearance(int status) {
        return getPaymentStatusStyle(status);
    }

    public static int statusBackground(int status) {
        return backgroundOf(getPaymentStatusStyle(status));
    }

    public static String getPaymentTypeTitle(int type) {
        return labelAt(PAYMENT_TYPES, type);
    }

    public static String typeText(int type) {
        return getPaymentTypeTitle(type);
    }

    public static String methodText(int method) {
        return labelAt(PAYMENT_METHODS, method);
    }

    // ---------------------------------------------------------------- tickets

    public static int statusLabel(int status) {
        return styleAt(TICKET_STYLES, status);
    }

    public static int backgroundFor(int status) {
        return backgroundOf(statusLabel(status));
    }

    // ---------------------------------------------------------------- types

    public static String getPackageTypeTitle(int type) {
        return labelAt(PACKAGE_TYPES, type);
    }

    public static String fromCode(int type) {
        return getPackageTypeTitle(type);
    }

    public static String typeKey(int type) {
        return getPackageTypeTitle(type);
    }

    public static String create(int type) {
        return getPackageTypeTitle(type);
    }

    public static String packageType(int type) {
        return getPackageTypeTitle(type);
    }

    public static String getItemTypeTitle(int type) {
        return labelAt(ITEM_TYPES, type);
    }

    /**
     * The title of a search type (SearchFilter's type).
     */
    public static String getTypeTitle(Integer type) {
        return getItemTypeTitle(type);
    }

    public static String typeLabel(int type) {
        return getItemTypeTitle(type);
    }

    /**
     * The title of a map type (the map filter's type: booths, clinics, ads).
     */
    public static String getTypeTitle(int type) {
        return labelAt(MAP_TYPES, type);
    }

    public static String getRealEstateTypeTitle(int type) {
        return labelAt(REAL_ESTATE_TYPES, type);
    }

    public static String getTypeName(int type) {
        return getRealEstateTypeTitle(type);
    }

    public static String typeTitle(int type) {
        return getRealEstateTypeTitle(type);
    }

    /**
     * The real-estate types, keyed by their number.
     */
    public static Map<String, String> realEstateTypes() {
        Map<String, String> types = new HashMap<>();
        for (int i = 0; i < REAL_ESTATE_TYPES.length; i++) {
            types.put(String.valueOf(i), REAL_ESTATE_TYPES[i]);
        }
        return types;
    }

    public static String genderTitle(int gender) {
        return labelAt(GENDERS, gender);
    }

    public static String getGenderLabel(int gender) {
        return genderTitle(gender);
    }

    public static String militaryStatusTitle(int status) {
        return labelAt(MILITARY_STATUSES, status);
    }

    public static String getMilitaryStatusLabel(int status) {
        return militaryStatusTitle(status);
    }

    /**
     * The title of an on/off setting such as the online chat: 0 off, 1 on.
     */
    public static String getChatStatusText(int status) {
        return labelAt(CHAT_STATUSES, status);
    }

    public static String answerLabel(int status) {
        return getChatStatusText(status);
    }

    /**
     * The online-chat choices in their number order.
     */
    public static List<String> chatStatuses() {
        return new ArrayList<>(Arrays.asList(CHAT_STATUSES));
    }

    public static List<String> getAll() {
        return chatStatuses();
    }

    // ---------------------------------------------------------------- choice lists

    /**
     * One choice per title, its id being its position.
     */
    public static List toItemList(List<String> titles) {
        return ItemModel.fromList(titles);
    }

    public static List toItems(List<String> titles) {
        return toItemList(titles);
    }

    public static List toList(List<String> titles) {
        return toItemList(titles);
    }

    public static List toMutableList(List<String> titles) {
        return toItemList(titles);
    }

    public static List toOptions(List<String> titles) {
        return toItemList(titles);
    }

    /**
     * One choice per entry, its id being the key.
     */
    public static List fromMap(Map<String, String> map) {
        return ItemModel.fromMap(map);
    }

    // ---------------------------------------------------------------- multipart keys

    /**
     * prefix, index and suffix joined, e.g. ("filesData_", 2, "_data") gives "filesData_2_data".
     */
    public static String concat(String prefix, int index, String suffix) {
        return prefix + index + suffix;
    }

    public static String format(String prefix, int index, String suffix) {
        return concat(prefix, index, suffix);
    }

    public static String formatKey(String prefix, int index, String suffix) {
        return concat(prefix, index, suffix);
    }

    public static String joinKey(String prefix, int index, String suffix) {
        return concat(prefix, index, suffix);
    }
}
