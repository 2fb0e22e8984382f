/*
 * Paging search filter with a type code, search text and optional city, booth and general
 * subcategory ids. The defaults depend on the constructor, since only the no-argument one sets ids
 * to -1.
 */
package ir.sellera.shahrinja.Models;

import java.util.Map;

import unnamed.ModelConvertible;

public class SearchFilter extends PaginateFilter implements ModelConvertible {

    private int type;
    private long cityId;
    private long boothId;
    private String textSearch;
    private long generalSubCategoryId;

    /**
     * cityId and generalSubCategoryId become -1 here; boothId, type and textSearch stay 0, 0 and
     * null.
     */
    public SearchFilter() {
        super();
        this.cityId = -1;
        this.generalSubCategoryId = -1;
    }

    /**
     * No explicit super(), but Java inserts it, so the paging defaults still apply; cityId,
     * boothId and generalSubCategoryId all stay 0.
     */
    public SearchFilter(int type, String textSearch) {
        this.type = type;
        this.textSearch = textSearch;
    }

    /**
     * Same as the two-argument constructor plus boothId; cityId and generalSubCategoryId stay 0.
     */
    public SearchFilter(int type, String textSearch, long boothId) {
        this.type = type;
        this.textSearch = textSearch;
        this.boothId = boothId;
    }

    public long getBoothId() {
        return boothId;
    }

    public long getCityId() {
        return cityId;
    }

    public long getGeneralSubCategoryId() {
        return generalSubCategoryId;
    }

    public String getTextSearch() {
        return textSearch;
    }

    public int getType() {
        return type;
    }

    public void setBoothId(long boothId) {
        this.boothId = boothId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setGeneralSubCategoryId(long generalSubCategoryId) {
        this.generalSubCategoryId = generalSubCategoryId;
    }

    public void setTextSearch(String textSearch) {
        this.textSearch = textSearch;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getInfoForShare() {
        return "";
    }

    @Override
    public Map toMapString() {
        return null;
    }

    public Map toMapDataPart() {
        return null;
    }

}
