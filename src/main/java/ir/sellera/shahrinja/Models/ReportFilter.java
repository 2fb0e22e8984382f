/*
 * Carries a report request: the id of the reported item, a type code and a message text, on top of
 * the paging state inherited from PaginateFilter.
 */
package ir.sellera.shahrinja.Models;

import java.util.Map;

import unnamed.ModelConvertible;

public class ReportFilter extends PaginateFilter implements ModelConvertible {
    private long itemId;
    private int type;
    private String message;

    /**
     * super() runs first, so the paging defaults are set before the three report fields; the
     * message is kept as passed, null included.
     */
    public ReportFilter(long itemId, int type, String message) {
        super();
        this.itemId = itemId;
        this.type = type;
        this.message = message;
    }

    public long getItemId() {
        return itemId;
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setMessage(String message) {
        this.message = message;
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
