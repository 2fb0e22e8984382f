/*
 * Paging filter for reward lists, narrowed by an id and a common action code, both read back
 * through plain getters.
 */
package ir.sellera.shahrinja.Models;

import java.util.Map;

import unnamed.ModelConvertible;

public class RewardFilter extends PaginateFilter implements ModelConvertible {

    private long id;
    private int commonAction;

    public RewardFilter() {
        super();
        // -1 here, while the one-argument constructor stores the id it is given; both leave
        // commonAction at 0.
        this.id = -1;
        this.commonAction = 0;
    }

    public RewardFilter(long id) {
        super();
        this.id = id;
    }

    public int getCommonAction() {
        return commonAction;
    }

    public long getId() {
        return id;
    }

    public void setCommonAction(int commonAction) {
        this.commonAction = commonAction;
    }

    public void setId(long id) {
        this.id = id;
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
