/*
 * Filter for listing clinics: paging from PaginateFilter plus an id, a city, a general category
 * and sub-category, a status, a sort key and search text. Every id and the status default to -1,
 * and textSearch starts as null. getFilterList and setFilterList form a round trip: the first
 * turns the current search into a labelled string, and the second takes such a list back and
 * clears the search when its entry is missing.
 */
package ir.sellera.shahrinja.Models;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.UiMappings;
import unnamed.RequestModel;

public class ClinicFilter extends PaginateFilter implements RequestModel {
    private long id = -1;
    private long cityId = -1;
    private long generalCategoryId = -1;
    private long generalSubCategoryId = -1;
    private String sortBy;
    private int status = -1;
    private String textSearch;

    public ClinicFilter() {
    }

    /**
     * No search entry is added while textSearch is null or empty.
     */
    public List<String> getFilterList() {
        List<String> list = new ArrayList<>();
        // The list holds at most one entry, because the search text is the only filter turned into
        // text here.
        if (getTextSearch() != null && !getTextSearch().isEmpty()) {
            list.add(UiMappings.startBuilder("جستجوی: ").append(getTextSearch()).toString());
        }
        return list;
    }

    public long getCityId() {
        return this.cityId;
    }

    public long getGeneralCategoryId() {
        return this.generalCategoryId;
    }

    public long getGeneralSubCategoryId() {
        return this.generalSubCategoryId;
    }

    public long getId() {
        return this.id;
    }

    public String getInfoForShare() {
        return "";
    }

    public String getSortBy() {
        return this.sortBy;
    }

    public int getStatus() {
        return this.status;
    }

    public String getTextSearch() {
        return this.textSearch;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    /**
     * An entry containing the label, as getFilterList builds, keeps the search text. Without such
     * an entry the search text is cleared.
     */
    public void setFilterList(List<String> list) {
        // Null items are skipped, and one matching item is enough. Only textSearch is changed, and
        // it is set to "" rather than null, which getFilterList also treats as no search. Other
        // filter fields are left as they are.
        boolean found = false;
        for (String item : list) {
            if (item != null && item.contains("جستجوی:")) {
                found = true;
            }
        }
        if (!found) {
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

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTextSearch(String textSearch) {
        this.textSearch = textSearch;
    }

    @Override
    public Map<String, String> toMapString() {
        return null;
    }

    public Map<String, DataPart> toMapDataPart() {
        return null;
    }
}
