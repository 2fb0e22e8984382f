/*
 * Holds a paging filter narrowed by a city id and by a special item type.
 */
package ir.sellera.shahrinja.Models;

import java.util.Map;

import unnamed.MapSerializable;

public class GeneralFilter extends PaginateFilter implements MapSerializable {

    private long cityId;
    private int specialItemType;

    /**
     * Both criteria start at -1 rather than Java's default 0, so a fresh filter carries -1 for
     * each until its setter runs.
     */
    public GeneralFilter(){
        this.cityId = -1;
        this.specialItemType = -1;
    }

    public long getCityId() {
        return this.cityId;
    }

    public String getInfoForShare() {
        return "";
    }

    public int getSpecialItemType() {
        return this.specialItemType;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setSpecialItemType(int specialItemType) {
        this.specialItemType = specialItemType;
    }

    public Map toMapDataPart() {
        return null;
    }

    @Override
    public Map toMapString() {
        return null;
    }
}
