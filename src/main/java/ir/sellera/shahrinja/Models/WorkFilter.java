/*
 * Holds search criteria for job ads (an id, text search, city, package, category and subcategory
 * ids, sort key, status and a commonAction code) on top of the state it inherits from
 * PaginateFilter. The text search round-trips through a list of display strings. getFilterList
 * turns the search into a labelled entry, and setFilterList clears the search once that entry is
 * no longer in the list.
 */
package ir.sellera.shahrinja.Models;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.MapConvertible;
import unnamed.UiMappings;

public class WorkFilter extends PaginateFilter implements MapConvertible {
    private long id;
    private String textSearch;
    private long cityId;
    private long packageId;
    private long generalCategoryId;
    private long generalSubCategoryId;
    private String sortBy;
    private int status;
    private int commonAction;

    /**
     * -1 is written into id, category, subcategory, city and status only in this constructor;
     * packageId is left at 0.
     */
    public WorkFilter() {
        this.id = -1;
        generalCategoryId = -1;
        generalSubCategoryId = -1;
        cityId = -1;
        status = -1;
        commonAction = 0;
    }

    /**
     * Unlike the no-argument constructor, this one and the next leave city, category, subcategory
     * and status at 0 rather than -1. The two-argument form also sets the package.
     */
    public WorkFilter(long id) {
        this.id = id;
    }

    public WorkFilter(long id, long packageId) {
        this.id = id;
        this.packageId = packageId;
    }

    /**
     * A null or empty search adds no entry
     */
    public List<String> getFilterList() {
        List<String> list = new ArrayList<>();
        if (getTextSearch() != null && !getTextSearch().isEmpty()) {
            // For a search of "shoes" the entry is the label, a space, then "shoes". setFilterList
            // checks for the label without that trailing space, so this entry still matches.
            list.add(UiMappings.startBuilder("جستجوی: ")
                    .append(getTextSearch())
                    .toString());
        }
        return list;
    }

    public long getCityId() {
        return cityId;
    }

    public int getCommonAction() {
        return commonAction;
    }

    public long getGeneralCategoryId() {
        return generalCategoryId;
    }

    public long getGeneralSubCategoryId() {
        return generalSubCategoryId;
    }

    public long getId() {
        return id;
    }

    public String getInfoForShare() {
        return "";
    }

    public long getPackageId() {
        return packageId;
    }

    public String getSortBy() {
        return sortBy;
    }

    public int getStatus() {
        return status;
    }

    public String getTextSearch() {
        return textSearch;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setCommonAction(int commonAction) {
        this.commonAction = commonAction;
    }

    /**
     * list must be non-null; the text search is cleared unless the list holds an element that
     * starts with the label string
     */
    public void setFilterList(List<String> list) {
        // The list is only checked for the presence of the search entry; its text is never copied
        // back. An edited entry therefore keeps the old search, and clearing writes the empty
        // string, which getFilterList then skips.
        boolean hasSearch = false;
        for (String item : list) {
            if (item != null && item.startsWith("جستجوی:")) {
                hasSearch = true;
            }
        }
        if (!hasSearch) {
            setTextSearch("");
        }
    }

    public void setGeneralCategoryId(long generalCategoryId) {
        this.generalCategoryId = generalCategoryId;
    }

    public void setGeneralSubCategoryId(long generalSubCategoryId) {
        this.generalSubCategoryId = generalSubCategoryId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTextSearch(String textSearch) {
        this.textSearch = textSearch;
    }

    public Map toMapDataPart() {
        return null;
    }

    @Override
    public Map toMapString() {
        return null;
    }
}
