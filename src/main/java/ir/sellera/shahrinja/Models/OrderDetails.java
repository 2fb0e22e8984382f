/*
 * One line of an order: a product with its unit price, a whole-number percentage discount and a
 * count, which Order.sumDetailPrices multiplies out.
 */
package ir.sellera.shahrinja.Models;

import java.util.Map;

import unnamed.MapConvertible;

public class OrderDetails implements MapConvertible {
    private long id;
    private long price;
    private int discount;
    private int count;
    private GeneralProduct product = new GeneralProduct();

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

    public int getCount() {
        return count;
    }

    public int getDiscount() {
        return discount;
    }

    public long getId() {
        return id;
    }

    public long getPrice() {
        return price;
    }

    public long getPriceAfterDiscount() {
        // The integer division truncates the discount amount, so the price after discount rounds
        // up: price 12345 at discount 10 gives 12345 - 1234 = 11111.
        return price - (discount * price) / 100;
    }

    public GeneralProduct getProduct() {
        return product;
    }

    public boolean isSetDiscount() {
        // Only a positive discount counts as set; zero and negative values do not.
        return discount > 0;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setProduct(GeneralProduct product) {
        this.product = product;
    }
}
