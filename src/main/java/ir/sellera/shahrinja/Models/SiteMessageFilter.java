/*
 * Paging filter carrying an optional category title, set by the one-argument constructor or its
 * setter. Both map methods return null, so the title is not serialized here.
 */
package ir.sellera.shahrinja.Models;

import java.util.Map;

import unnamed.ApiModel;

public class SiteMessageFilter extends PaginateFilter implements ApiModel {
    private String categoryTitle;

    public SiteMessageFilter() {
    }

    public SiteMessageFilter(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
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
}
