/*
 * Paging filter for rewarder lists, narrowed by package id, rewarder id and a common action code.
 */
package ir.sellera.shahrinja.Models;

import java.util.Map;

import unnamed.ModelConvertible;

public class RewarderFilter extends PaginateFilter implements ModelConvertible {

    private long packageId;
    private long id;
    private int commonAction;

    /**
     * Leaves all three fields at 0; the superclass constructor still runs implicitly, as the
     * explicit super() does in the other constructor.
     */
    public RewarderFilter() {

    }

    /**
     * Sets only packageId; id and commonAction stay 0.
     */
    public RewarderFilter(long packageId) {
        super();
        this.packageId = packageId;
    }

    public int getCommonAction() {
        return commonAction;
    }

    public long getId() {
        return id;
    }

    public long getPackageId() {
        return packageId;
    }

    public void setCommonAction(int commonAction) {
        this.commonAction = commonAction;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPackageId(long packageId) {
        this.packageId = packageId;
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
}
