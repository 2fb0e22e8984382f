package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Choice lists of the real-estate and expert screens.
 */
public final class OptionLists {
    /**
     * The reasons a user can report an expert for.
     */
    public static final String[] REPORTS = {"اطلاعات نادرست", "محتوای نامناسب", "کلاهبرداری", "عدم پاسخگویی", "سایر موارد"};

    public static Map<String, String> productStatuses() {
        return ListUtils.productStatuses();
    }

    public static Map<String, String> realEstateTypes() {
        return ListUtils.realEstateTypes();
    }

    public static List toOptions(List<String> titles) {
        return ListUtils.toItemList(titles);
    }
}
