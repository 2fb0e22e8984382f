/*
 * Carries the criteria for an expert listing query, on top of the paging that PaginateFilter
 * supplies. The no-argument constructor marks id, category, sub-category, city and status as -1.
 * The id constructors leave those fields at Java's default 0. getFilterList and setFilterList tie
 * the text search to a list of display labels: the search shows as one label, and a list without
 * that label clears the search. Both map methods return null, so this class builds no request
 * parameters.
 */
package ir.sellera.shahrinja.Models;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.Model;

public class ExpertFilter extends PaginateFilter implements Model {
    private long cityId;
    private int commonAction;
    private long generalCategoryId;
    private long generalSubCategoryId;
    private long id;
    /**
     * The no-argument constructor does not set this, so it stays 0 rather than -1.
     */
    private long packageId;
    private String sortBy;
    private int status;
    private String textSearch;

    public ExpertFilter() {

        this.id = -1;
        this.generalCategoryId = -1;
        this.generalSubCategoryId = -1;
        this.cityId = -1;
        this.status = -1;
        this.commonAction = 0;
    }

    /**
     * All other fields keep Java defaults: 0 for the numbers and null for sortBy and textSearch,
     * unlike the -1 markers of the no-argument constructor.
     */
    public ExpertFilter(long id) {
        this.id = id;
    }

    public ExpertFilter(long id, long packageId) {
        this.id = id;
        this.packageId = packageId;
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
        return this.sortBy;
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
     * Returns at most one entry, for the text search. A null or empty textSearch adds no entry.
     */
    public List<String> getFilterList() {
        List<String> keys = new ArrayList<String>();
        if (getTextSearch() != null && !getTextSearch().isEmpty()) keys.add("جستجوی: " + getTextSearch());
        return keys;
    }

    /**
     * Each element is checked against the search prefix. The text search is cleared unless one
     * element starts with that prefix.
     */
    public void setFilterList(List<String> list) {
        // list must not be null; null elements are skipped. Example: ["x", null] has no match, so
        // textSearch becomes "" rather than null.
        for (String key : list) if (key != null && key.startsWith("\u062c\u0633\u062a\u062c\u0648\u06cc:")) return;
        setTextSearch("");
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
