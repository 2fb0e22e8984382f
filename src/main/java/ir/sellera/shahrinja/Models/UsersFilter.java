/*
 * Paging filter for user lists that adds a search text and a sort key to PaginateFilter. Both
 * fields start null, and the ApiModel map hooks return null.
 */
package ir.sellera.shahrinja.Models;

import java.util.Map;

import unnamed.ApiModel;

public class UsersFilter extends PaginateFilter implements ApiModel {

    private String textSearch;
    private String sortBy;

    public UsersFilter() {
    }

    public String getInfoForShare() {
        return "";
    }

    public String getSortBy() {
        return sortBy;
    }

    public String getTextSearch() {
        return textSearch;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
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
