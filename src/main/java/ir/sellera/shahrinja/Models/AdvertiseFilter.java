/*
 * Carries the criteria for listing advertisements (ids, category, city, package, status, search
 * text, sort order and a common action code), with paging taken from PaginateFilter. The
 * no-argument constructor marks the id-like fields and status with -1 and commonAction with 0,
 * while the other constructors leave them at Java's default of 0. getFilterList turns the search
 * text into a display entry, and setFilterList clears the search when no such entry remains. The
 * RequestModel conversions return null or an empty string.
 */
package ir.sellera.shahrinja.Models;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.UiMappings;
import unnamed.RequestModel;

public class AdvertiseFilter extends PaginateFilter implements RequestModel {


    private long id;
    private long fileId;
    private long cityId;
    private long packageId;
    private long generalCategoryId;
    private long generalSubCategoryId;

    private int status;
    private String textSearch;
    private String sortBy;
    private int commonAction;

    public AdvertiseFilter() {
        id = -1;
        generalCategoryId = -1;
        generalSubCategoryId = -1;
        cityId = -1;
        packageId = -1;
        status = -1;
        commonAction = 0;
    }

    /**
     * Only id is set; cityId, status, category ids and the rest stay 0, not the -1 set by the
     * no-argument constructor.
     */
    public AdvertiseFilter(long id) {
        this.id = id;
    }

    /**
     * Pairs an advertisement id with a file id; every other field stays at 0 or null.
     */
    public AdvertiseFilter(long advId, long fileId) {
        this.id = advId;
        this.fileId = fileId;
    }

    public String getInfoForShare() {
        return "";
    }

    public Map toMapDataPart() {
        return null;
    }

    @Override
    public Map toMapString() {
        return null;
    }

    /**
     * A null or empty search adds no entry.
     */
    public List<String> getFilterList() {
        List<String> filterList = new ArrayList<>();
        if (getTextSearch() != null && !getTextSearch().isEmpty()) {
            // The entry is the search label, a space, then the raw query text; setFilterList
            // recognizes it by that label prefix.
            filterList.add(UiMappings.startBuilder("جستجوی:").append(" ")
                    .append(getTextSearch()).toString());
        }
        return filterList;
    }

    /**
     * Only clears the search text and never sets it. For [label + " shoes"] the text is kept, and
     * for an empty list it becomes "". Null entries are skipped, and a null list throws.
     */
    public void setFilterList(List<String> adapters) {
        // search entries carry the query text after the label
        boolean hasSearch = false;
        for (String filter : adapters) {
            if (filter != null && filter.startsWith("جستجوی:")) {
                hasSearch = true;
                break;
            }
        }
        if (!hasSearch) {
            setTextSearch("");
        }
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getFileId() {
        return fileId;
    }


    public void setFileId(long fileId) {
        this.fileId = fileId;
    }

    public int getCommonAction() {
        return commonAction;
    }

    public void setCommonAction(int commonAction) {
        this.commonAction = commonAction;
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getPackageId() {
        return packageId;
    }

    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    public long getGeneralCategoryId() {
        return generalCategoryId;
    }

    public void setGeneralCategoryId(long gcId) {
        this.generalCategoryId = gcId;
    }

    public long getGeneralSubCategoryId() {
        return generalSubCategoryId;
    }

    public void setGeneralSubCategoryId(long generalSubCategoryId) {
        this.generalSubCategoryId = generalSubCategoryId;
    }

    public String getTextSearch() {
        return textSearch;
    }

    public void setTextSearch(String textSearch) {
        this.textSearch = textSearch;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }
}
