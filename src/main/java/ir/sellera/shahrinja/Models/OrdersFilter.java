/*
 * Paging filter narrowed to one booth; PaginateFilter.toJSONObject serializes boothId together
 * with page and perPage into the list request body.
 */
package ir.sellera.shahrinja.Models;

import java.util.Map;

import unnamed.MapConvertible;

public class OrdersFilter extends PaginateFilter implements MapConvertible {
    private long boothId;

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

    public long getBoothId() {
        return boothId;
    }

    public void setBoothId(long boothId) {
        this.boothId = boothId;
    }
}
