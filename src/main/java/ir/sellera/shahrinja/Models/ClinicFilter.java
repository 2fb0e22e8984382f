package ir.sellera.shahrinja.Models;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.UiMappings;
import unnamed.RequestModel;

/**
 * Ids and status default to -1. sortBy and textSearch start null.
 */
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
     * getTextSearch().isEmpty() throws while textSearch is still null, so set it before calling
     * this.
     */
    public List<String> getFilterList() {
        List<String> list = new ArrayList<>();
        if (!getTextSearch().isEmpty()) {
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
     * contains needs an entry exactly equal to the bare label. An entry with text after the label,
     * as getFilterList builds, does not match, so the search text is cleared.
     */
    public void setFilterList(List<String> list) {
        if (!list.contains("جستجوی:")) {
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
