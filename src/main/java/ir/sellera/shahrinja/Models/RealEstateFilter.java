/*
 * Holds the criteria for a paged real estate listing query: ids for category, subcategory, city
 * and listing, a status, a free-text search and a sort key. getFilterList turns the current search
 * text into display labels, and setFilterList reads back a possibly edited label list to clear the
 * search once its label is gone. The numeric criteria start at -1 rather than zero, and the
 * Shareable map methods build nothing here.
 */
package ir.sellera.shahrinja.Models;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.Shareable;
import unnamed.WorkStatusFormatter;

public class RealEstateFilter extends PaginateFilter implements Shareable {
    /**
     * Each of these ids and the status start at -1, so a new filter is distinguishable from one
     * set to zero.
     */
    private long id = -1;
    private long generalCategoryId = -1;
    private long generalSubCategoryId = -1;
    private long cityId = -1;
    private int status = -1;
    private String textSearch;
    /*filter item */
    private String sortBy;

    /**
     * Builds the labels from current state each call; at most one item, the search prefix plus the
     * text, can appear.
     */
    public List<String> getFilterList() {
        List<String> filterStringArray = new ArrayList<>();
        // textSearch starts null; null or an empty string adds no item.
        if (getTextSearch() != null && !getTextSearch().isEmpty()) {
            filterStringArray.add(WorkStatusFormatter.newBuilder("جستجوی: ").append(getTextSearch()).toString());
        }
        return filterStringArray;
    }

    public long getCityId() {
        return cityId;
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

    /**
     * Only reads the list to detect whether the search label survived; the list itself is not
     * stored and the other criteria are untouched.
     */
    public void setFilterList(List<String> filterList) {
        // The search item is stored with its text appended, so match by prefix
        boolean hasTextSearch = false;
        // A null list throws here; null entries inside it are skipped by the check below.
        for (String item : filterList) {
            // The label is built with a trailing space after the colon, so testing the prefix
            // without the space still matches it.
            if (item != null && item.startsWith("جستجوی:")) hasTextSearch = true;
        }
        // Clears to an empty string rather than null; getFilterList treats both as no search.
        if (!hasTextSearch) setTextSearch("");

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
    public Map toMapString() {
        return null;
    }

    public Map toMapDataPart() {
        return null;
    }
}
