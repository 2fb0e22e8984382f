/*
 * Describes a sellable package and turns a list of packages into picker entries. toItemList and
 * toMapKeyValue share one path: keep only packages whose type title from ListUtils equals the
 * given type, map planType to a constant, and append to the title a suffix chosen by that
 * constant's ordinal. The boolean helpers read planType with the same 0, 1 and 2 values that the
 * mapping starts from.
 */
package ir.sellera.shahrinja.Models;

import ir.sellera.shahrinja.Library.MyApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.UiMappings;
import unnamed.PriceFormatter;
import unnamed.ListUtils;
import unnamed.MapConvertible;
import unnamed.ItemModel;

public class Package implements MapConvertible {
    private long id;
    private String title, description, categoryTitle, accessPermissions;
    private int type, planType, status, days, percentage;
    private long price;

    @Override
    public Map toMapString() {
        return null;
    }

    public Map toMapDataPart() {
        return null;
    }

    public String getInfoForShare() {
        return "";
    }

    /**
     * Returns one ItemModel per matching package, in list order, with the suffixed title and the
     * description. The last argument is true only for the package whose id equals packageId, so an
     * id that matches none marks nothing.
     */
    public static List<ItemModel> toItemList(List<Package> packages, String type, long packageId) {
        List<ItemModel> result = new ArrayList<>();
        String desc = "";
        for (Package item : packages) {
            // Objects.equals is used, so a null type matches only packages whose type title is
            // null.
            if (Objects.equals(ListUtils.getPackageTypeTitle(item.type), type)) {
                // plan type as the 1-based constant of the plan type enum
                int planType = item.getPlanType() == 0 ? 1 : item.getPlanType() == 1 ? 2 : item.getPlanType() == 2 ? 3 : 1;
                // Case 0 leaves the title bare, case 1 appends the price formatted with " | " and
                // the price unit, and case 2 appends the commission percentage text.
                switch (PriceFormatter.ordinal(planType)) {
                    case 0: {
                        desc = "";
                        break;
                    }
                    case 1: {
                        desc = MyApp.getMessageHelper().formatPrice(item.getPrice(), " | ", MyApp.getSetting().getPriceUnit());
                        break;
                    }
                    case 2: {
                        desc = UiMappings.startBuilder(" | کمیسیون هر فروش ").append(item.getPercentage()).append(" درصد").toString();
                        break;
                    }
                }
                // The id is narrowed to int here, while toMapKeyValue keys by the full long id.
                result.add(new ItemModel(
                        (int) item.getId(),
                        item.getTitle() + desc,
                        item.getDescription(),
                        item.getId() == packageId));
            }
        }
        return result;
    }

    /**
     * Maps each matching package's id, as a decimal string, to the same suffixed title that
     * toItemList shows. A HashMap keeps no order, and two packages with the same id leave only the
     * later one.
     */
    public static Map<String, String> toMapKeyValue(List<Package> packages, String type) {
        Map<String, String> result = new HashMap<>();
        String desc = "";
        for (Package item : packages) {
            if (Objects.equals(ListUtils.getPackageTypeTitle(item.type), type)) {
                // plan type as the 1-based constant of the plan type enum
                int planType = item.getPlanType() == 0 ? 1 : item.getPlanType() == 1 ? 2 : item.getPlanType() == 2 ? 3 : 1;
                switch (PriceFormatter.ordinal(planType)) {
                    case 0: {
                        desc = "";
                        break;
                    }
                    case 1: {
                        desc = MyApp.getMessageHelper().formatPrice(item.getPrice(), " | ", MyApp.getSetting().getPriceUnit());
                        break;
                    }
                    case 2: {
                        desc = UiMappings.startBuilder(" | کمیسیون هر فروش ").append(item.getPercentage()).append(" درصد").toString();
                        break;
                    }
                }
                result.put(String.valueOf(item.getId()), item.getTitle() + desc);
            }
        }
        return result;
    }

    public String getAccessPermissions() {
        return accessPermissions;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public int getDays() {
        return days;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public int getPercentage() {
        return percentage;
    }

    public int getPlanType() {
        return planType;
    }

    public long getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * planType 0, 1 and 2 are the three plan kinds these checks and the suffix switch tell apart;
     * any other value satisfies none of them, and the list builders map it the same way as 0.
     */
    public boolean isFree() {
        return getPlanType() == 0;
    }

    public boolean isPercentage() {
        return getPlanType() == 2;
    }

    public boolean isSubscription() {
        return getPlanType() == 1;
    }

    public void setAccessPermissions(String accessPermissions) {
        this.accessPermissions = accessPermissions;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
