/*
 * Static aliases over ListUtils. Each method passes its argument through unchanged, so each pair
 * gives identical results for the same input: statusText and getStatusTitle, statusAppearance and
 * getStatusStyle, getTypeTitle and formatType, toOptionItems and toSelectionItems.
 */
package unnamed;

import java.util.List;

/**
 * Titles and styles the expert and real-estate screens use.
 */
public class ExpertStatusFormatter {
    public static String statusText(int status) {
        return ListUtils.getStatusText(status);
    }

    public static int statusAppearance(int status) {
        return ListUtils.listingStyle(status);
    }

    public static String getStatusTitle(int status) {
        return ListUtils.getStatusText(status);
    }

    public static int getStatusStyle(int status) {
        return ListUtils.listingStyle(status);
    }

    public static String getTypeTitle(int type) {
        return ListUtils.getRealEstateTypeTitle(type);
    }

    /**
     * Goes through getTypeTitle, so both names stay equal if that method changes.
     */
    public static String formatType(int type) {
        return getTypeTitle(type);
    }

    /**
     * The title of an on/off value: 0 off, 1 on.
     */
    public static String format(int value) {
        return ListUtils.getChatStatusText(value);
    }

    /**
     * Returns a raw List built by ListUtils.toItemList, so the caller casts its elements.
     */
    public static List toOptionItems(List<String> titles) {
        return ListUtils.toItemList(titles);
    }

    public static List toSelectionItems(List<String> titles) {
        return ListUtils.toItemList(titles);
    }
}
