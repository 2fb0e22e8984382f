/*
 * Paging filter that holds a booth id and a list of product ids. Both map methods return null and
 * getInfoForShare returns an empty string, so this class serializes neither field itself.
 */
package ir.sellera.shahrinja.Models;

import java.util.List;
import java.util.Map;

import unnamed.ApiModel;

public class ShopProductsFilter extends PaginateFilter implements ApiModel {
    private long boothId;
    private List<Long> productsId;

    public ShopProductsFilter() {
    }

    public long getBoothId() {
        return boothId;
    }

    /**
     * Returns the list as stored; it is null until setProductsId is called.
     */
    public List<Long> getProductsId() {
        return productsId;
    }

    public void setBoothId(long boothId) {
        this.boothId = boothId;
    }

    public void setProductsId(List<Long> productsId) {
        this.productsId = productsId;
    }

    public Map toMapDataPart() {
        return null;
    }

    @Override
    public Map toMapString() {
        return null;
    }

    public String getInfoForShare() {
        return "";
    }
}
