/*
 * One booth's share of the shopping basket: the booth, its products, the delivery address, the
 * location and the chosen shipping. Product counts are not stored here but read from file storage
 * by product. getTotalPrice and toJSONObject both use those stored counts.
 */
package ir.sellera.shahrinja.Models;

import android.content.Context;

import ir.sellera.shahrinja.Library.MyApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MapConvertible;
import unnamed.Product;

public class BasketItem implements MapConvertible {
    /**
     * Location and shipping start as fresh objects, so toJSONObject can read them without null
     * checks unless a setter replaced them with null.
     */
    private LatLong location = new LatLong();
    private Booth booth;
    private String address;
    private List<Product> productList = new ArrayList<>();
    private Shipping shipping = new Shipping() ;


    public LatLong getLocation() {
        return location;
    }

    public void setLocation(LatLong location) {
        this.location = location;
    }

    public Booth getBooth() {
        return booth;
    }

    public void setBooth(Booth booth) {
        this.booth = booth;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<Product> getProductList() {
        return productList;
    }

    public void setProductList(List<Product> productList) {
        this.productList = productList;
    }


    public Shipping getShipping() {
        return shipping;
    }

    public void setShipping(Shipping shipping) {
        this.shipping = shipping;
    }

    public void addProductItem(Product product) {
        productList.add(product);
    }

    /**
     * Matches by product id, not by object identity, and returns the first matching index.
     */
    public int checkExistProduct(Product product) {
        for (int i = 0; i < productList.size(); i++) {
            if (productList.get(i).getId() == product.getId()) {
                return i;
            }
        }
        return -1; // if -1 not exist | else return index of list
    }

    public void deleteProductItem(int index) {
        productList.remove(index);
    }

    /**
     * Sums the discounted price times the stored count for each product. For example, 50000 with
     * count 2 plus 30000 with count 1 gives 130000. A product appearing twice in the list is
     * counted twice.
     */
    public long getTotalPrice(Context context) {

        long totalPayment = 0;
        for (int i = 0; i < productList.size(); i++) {
            totalPayment += productList.get(i).getPriceAfterDiscount()
                    *
                    MyApp.getFileStorage(context).getProductCount(productList.get(i));
        }
        return

                totalPayment

                ;
    }

    /**
     * Builds one order-detail entry. If a put throws JSONException, the entries added so far are
     * kept and the partial object is returned.
     */
    public JSONObject getProductToJSONObject(Context context, Product product) {
        JSONObject jsonProduct = new JSONObject();
        try {
            jsonProduct.put("product_id", product.getId());
            jsonProduct.put("count", MyApp.getFileStorage(context).getProductCount(product));
            jsonProduct.put("price", product.getPrice());
            jsonProduct.put("discount", product.getDiscount());
        } catch (JSONException ignored) {

        }
        return jsonProduct;
    }

    public JSONArray getProductsToJSONArrayList(Context context) {
        JSONArray productArray = new JSONArray();
        for (int i = 0; i < getProductList().size(); i++) {
            productArray.put(getProductToJSONObject(context, getProductList().get(i)));
        }
        return productArray;
    }

    /**
     * Builds the order payload for this booth, nesting the per-product details. The booth must be
     * non-null. A null address is sent as an empty string.
     */
    public JSONObject toJSONObject(Context context) {
        JSONObject jsonBasketItem = new JSONObject();

        try {
            jsonBasketItem.put("booth_id", booth.getId());
            jsonBasketItem.put("shipping_id", shipping.getId());
            jsonBasketItem.put("address", address == null ? "" : address);
            jsonBasketItem.put("latitude", location.getLatitudeString());
            jsonBasketItem.put("longitude", location.getLongitudeString());
            jsonBasketItem.put("details", getProductsToJSONArrayList(context));
        } catch (JSONException ignored) {

        }

        return jsonBasketItem;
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
