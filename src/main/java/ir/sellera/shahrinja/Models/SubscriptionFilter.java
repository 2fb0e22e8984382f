/*
 * Paging filter for subscription lists that adds id, type and package id criteria to
 * PaginateFilter. The ApiModel map hooks return null.
 */
package ir.sellera.shahrinja.Models;

import java.util.Map;

import unnamed.ApiModel;

public class SubscriptionFilter extends PaginateFilter implements ApiModel {
    private long id;
    private long type;
    private long packageId;

    /**
     * Every criterion starts at -1 here, while the three-argument constructor stores the caller's
     * values unchecked, so a default has to be passed as -1 explicitly.
     */
    public SubscriptionFilter() {
        this.id = -1;
        this.type = -1;
        this.packageId = -1;
    }

    public SubscriptionFilter(long id, long type, long packageId) {
        this.id = id;
        this.type = type;
        this.packageId = packageId;
    }

    public long getId() {
        return id;
    }

    public String getInfoForShare() {
        return "";
    }

    public long getPackageId() {
        return packageId;
    }

    public long getType() {
        return type;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    public void setType(long type) {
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
