/*
 * Product list filter that extends paging and also converts its flags to and from readable labels.
 * getFilterList turns the search text, the five boolean flags and status 1 or 0 into labels, and
 * setFilterList reads such a list back, so a list from getFilterList with entries removed clears
 * exactly those filters. The fields reach the request body through PaginateFilter.toJSONObject.
 */
package ir.sellera.shahrinja.Models;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.UiMappings;
import unnamed.MapConvertible;

public class ProductsFilter extends PaginateFilter implements MapConvertible {
    private long id, boothId, groupingId, cityId, subCategoryId;
    private int status;
    private List<Long> productsId;
    private String sortBy, textSearch;
    private boolean bestDiscount, bestVisited, bestSelling, bestScore, onlyAvailable;
    private int commonAction;
    private int productType;


    /**
     * Sets groupingId, cityId, status and subCategoryId to -1 and textSearch to empty; a status of
     * -1 adds neither the active nor the inactive label in getFilterList.
     */
    public ProductsFilter() {
        productType = 5;
        groupingId = -1;
        cityId = -1;
        status = -1;
        subCategoryId = -1;
        textSearch = "";
        commonAction = 0;
    }

    /**
     * This constructor skips the defaults above. textSearch stays null, which getFilterList lists as
     * no search, and status stays 0, which lists as the inactive filter.
     */
    public ProductsFilter(long id) {
        this.id = id;
    }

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
     * Labels come out in a fixed order: search, best discount, best visited, best selling, best
     * score, only available, then status. A null or empty search adds no entry, and any status
     * besides 0 and 1 adds no status label.
     */
    public List<String> getFilterList() {
        List<String> list = new ArrayList<>();
        if (getTextSearch() != null && !getTextSearch().isEmpty())
            list.add(UiMappings.startBuilder("جستجوی: ").append(getTextSearch()).toString());

        if (isBestDiscount())
            list.add("بیشترین تخفیف");

        if (isBestVisited())
            list.add("پربازدید ترین ها");

        if (isBestSelling())
            list.add("پرفروش ترین ها");

        if (isBestScore())
            list.add("محبوب ترین ها");

        if (isOnlyAvailable())
            list.add("فقط موجودها");

        if (getStatus() == 1)
            list.add("فعال ها");

        if (getStatus() == 0)
            list.add("غیرفعال ها");

        return list;
    }

    public long getBoothId() {
        return boothId;
    }

    public long getCityId() {
        return cityId;
    }

    public int getCommonAction() {
        return commonAction;
    }

    public long getGroupingId() {
        return groupingId;
    }

    public long getId() {
        return id;
    }

    public int getProductType() {
        return productType;
    }

    public List<Long> getProductsId() {
        return productsId;
    }

    public String getSortBy() {
        return sortBy;
    }

    public int getStatus() {
        return status;
    }

    public long getSubCategoryId() {
        return subCategoryId;
    }

    public String getTextSearch() {
        return textSearch;
    }

    public boolean isBestDiscount() {
        return bestDiscount;
    }

    public boolean isBestScore() {
        return bestScore;
    }

    public boolean isBestSelling() {
        return bestSelling;
    }

    public boolean isBestVisited() {
        return bestVisited;
    }

    public boolean isOnlyAvailable() {
        return onlyAvailable;
    }

    public void setBestDiscount(boolean bestDiscount) {
        this.bestDiscount = bestDiscount;
    }

    public void setBestScore(boolean bestScore) {
        this.bestScore = bestScore;
    }

    public void setBestSelling(boolean bestSelling) {
        this.bestSelling = bestSelling;
    }

    public void setBestVisited(boolean bestVisited) {
        this.bestVisited = bestVisited;
    }

    public void setBoothId(long boothId) {
        this.boothId = boothId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setCommonAction(int commonAction) {
        this.commonAction = commonAction;
    }

    /**
     * Rebuilds the flags from a label list such as getFilterList produces. It never reads a search
     * text back: textSearch keeps its value when a search entry is present and is cleared
     * otherwise. Example: a list holding only the search entry and the only-available label keeps
     * textSearch, sets onlyAvailable, clears the other four flags and sets status to -1.
     */
    public void setFilterList(List<String> list) {
        // the search entry carries the search text after its label
        boolean hasSearch = false;
        for (String filter : list) {
            // Matches the label without its trailing space, so any entry starting with the search
            // label counts; a null entry is skipped.
            if (filter != null && filter.startsWith("جستجوی:")) {
                hasSearch = true;
                break;
            }
        }
        if (!hasSearch)
            setTextSearch("");

        // Each flag needs an exact match of its label string.
        setBestDiscount(list.contains( "بیشترین تخفیف"));
        setBestVisited(list.contains( "پربازدید ترین ها"));
        setBestSelling(list.contains( "پرفروش ترین ها"));
        setBestScore(list.contains( "محبوب ترین ها"));
        setOnlyAvailable(list.contains( "فقط موجودها"));

        int newStatus = -1;
        if (list.contains("فعال ها"))
            newStatus = 1;
        // If both status labels are present, the inactive one is checked last and wins, giving 0.
        if (list.contains("غیرفعال ها"))
            newStatus = 0;
        setStatus(newStatus);
    }

    public void setGroupingId(long groupingId) {
        this.groupingId = groupingId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOnlyAvailable(boolean onlyAvailable) {
        this.onlyAvailable = onlyAvailable;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setProductsId(List<Long> productsId) {
        this.productsId = productsId;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubCategoryId(long subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setTextSearch(String textSearch) {
        this.textSearch = textSearch;
    }
}
