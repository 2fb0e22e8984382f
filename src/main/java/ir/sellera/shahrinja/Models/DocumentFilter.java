/*
 * Filter for listing documents: paging from PaginateFilter plus an id, a status, search text, a
 * user id and a booth id.
 */
package ir.sellera.shahrinja.Models;

import java.util.Map;

import unnamed.RequestModel;

public class DocumentFilter extends PaginateFilter implements RequestModel {
    private long id;
    private int status;
    private String textSearch;
    private long userId;
    private long boothId;

    public long getBoothId() {
        return this.boothId;
    }

    public void setBoothId(long boothId) {
        this.boothId = boothId;
    }

    /**
     * Sets userId, boothId and status to -1. The id constructor leaves them at 0, so the two
     * constructors give different defaults for the same fields.
     */
    public DocumentFilter() {
        this.userId = -1;
        this.boothId = -1;
        this.status = -1;
    }

    public DocumentFilter(long id) {
        this.id = id;
    }

    public long getId() {
        return this.id;
    }

    public String getInfoForShare() {
        return "";
    }

    public int getStatus() {
        return this.status;
    }

    public String getTextSearch() {
        return this.textSearch;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTextSearch(String textSearch) {
        this.textSearch = textSearch;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Both map conversions return null, so the filter adds no fields of its own to a request.
     */
    @Override
    public Map<String, String> toMapString() {
        return null;
    }

    public Map<String, DataPart> toMapDataPart() {
        return null;
    }
}
