package ir.sellera.shahrinja.Models;

/**
 * One row of the local basket table: a product id and how many of it the user wants.
 */
public class BasketProductItem {
    private long id;
    private long productId;
    private int count;

    public BasketProductItem() {
    }

    public BasketProductItem(long productId, int count) {
        this.productId = productId;
        this.count = count;
    }

    public long getId() {
        return id;
    }

    public long getProductId() {
        return productId;
    }

    public int getCount() {
        return count;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
