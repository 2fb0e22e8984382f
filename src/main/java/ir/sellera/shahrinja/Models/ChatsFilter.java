/*
 * Carries the paging settings inherited from PaginateFilter, plus a user id, a free-text search
 * and a sort key for requesting chats.
 */
package ir.sellera.shahrinja.Models;

import java.util.Map;

import unnamed.RequestModel;

public class ChatsFilter extends PaginateFilter implements RequestModel {
    private long userId;
    private String textSearch;
    private String sortBy;

    public ChatsFilter() {
    }

    /**
     * Returns an empty string, so a chat filter offers no text to share.
     */
    public String getInfoForShare() {
        return "";
    }

    public String getSortBy() {
        return sortBy;
    }

    public String getTextSearch() {
        return textSearch;
    }

    public long getUserId() {
        return userId;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public void setTextSearch(String textSearch) {
        this.textSearch = textSearch;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Both map conversions return null here, so this filter adds no form fields or file parts of
     * its own.
     */
    @Override
    public Map<String, String> toMapString() {
        return null;
    }

    public Map<String, DataPart> toMapDataPart() {
        return null;
    }
}
