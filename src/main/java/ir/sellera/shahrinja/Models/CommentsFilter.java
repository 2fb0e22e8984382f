/*
 * Filter for requesting the comments on one item: paging from PaginateFilter plus the item id, a
 * type number and a booth id.
 */
package ir.sellera.shahrinja.Models;

import java.util.Map;

import unnamed.RequestModel;

public class CommentsFilter extends PaginateFilter implements RequestModel {
    private long itemId;
    private int type;
    private long boothId;

    public CommentsFilter() {
    }

    /**
     * Sets the item and type only, so boothId keeps its default of 0; with the no-argument
     * constructor all three fields stay at 0.
     */
    public CommentsFilter(long itemId, int type) {
        this.itemId = itemId;
        this.type = type;
    }

    public long getBoothId() {
        return boothId;
    }

    public String getInfoForShare() {
        return "";
    }

    public long getItemId() {
        return this.itemId;
    }

    public int getType() {
        return this.type;
    }

    public void setBoothId(long boothId) {
        this.boothId = boothId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Both map conversions return null here.
     */
    @Override
    public Map<String, String> toMapString() {
        return null;
    }

    public Map<String, DataPart> toMapDataPart() {
        return null;
    }
}
