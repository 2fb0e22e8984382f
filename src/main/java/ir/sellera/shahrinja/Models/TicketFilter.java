/*
 * Paging filter for ticket lists that adds id, status, type and a free-text search to
 * PaginateFilter. The ApiModel map hooks return null.
 */
package ir.sellera.shahrinja.Models;

import java.util.Map;

import unnamed.ApiModel;

public class TicketFilter extends PaginateFilter implements ApiModel {
    private long id;
    private int status;
    private String textSearch;
    private int type;

    /**
     * Sets type and status to -1, and leaves id at 0 and textSearch null.
     */
    public TicketFilter() {
        this.type = -1;
        this.status = -1;
    }

    /**
     * Leaves status and type at 0 rather than -1, so the two constructors give different defaults
     * for those criteria.
     */
    public TicketFilter(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public String getInfoForShare() {
        return "";
    }

    public int getStatus() {
        return status;
    }

    public String getTextSearch() {
        return textSearch;
    }

    public int getType() {
        return type;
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

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Map toMapString() {
        return null;
    }

    public Map toMapDataPart() {
        return null;
    }
}
