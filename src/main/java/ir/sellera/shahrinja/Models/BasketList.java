/*
 * Groups basket products by booth id, keeping one BasketItem per booth in first-seen order. Adding
 * routes each product to its booth's group and creates the group when needed. Deleting removes the
 * first matching product id and drops a group once it is empty.
 */
package ir.sellera.shahrinja.Models;

import java.util.ArrayList;
import java.util.List;

import unnamed.Product;

public class BasketList {
    private List<BasketItem> basketItems = new ArrayList<>();


    public BasketList() {
    }

    /**
     * Rebuilds the grouping by replaying addProduct over the given list.
     */
    public BasketList(List<Product> items) {
        retrieveProducts(items);
    }

    public List<BasketItem> getBasketItems() {
        return basketItems;
    }

    public void setBasketItems(List<BasketItem> basketItems) {
        this.basketItems = basketItems;
    }

    /**
     * Products are not checked for duplicates, so adding the same product twice stores it twice in
     * its booth's group.
     */
    public void addProduct(Product product) {

        final int indexOfExistBooth = checkExistBooth(product.getBooth());
        if (indexOfExistBooth == -1) {
            final BasketItem basketItem = new BasketItem();
            basketItem.setBooth(product.getBooth());
            basketItem.addProductItem(product);
            basketItems.add(basketItem);
        } else {
            basketItems.get(indexOfExistBooth).addProductItem(product);
        }
    }


    /**
     * Matches by booth id; every stored item must have a non-null booth.
     */
    public int checkExistBooth(Booth booth) {

        for (int i = 0; i < basketItems.size(); i++) {
            if (basketItems.get(i).getBooth().getId() == booth.getId()) {
                return i;
            }
        }

        return -1; // if -1 not exist | else return index of list
    }


    /**
     * Removes only the first occurrence found, scanning the booths in order. An item emptied by
     * the removal is dropped, and the loop returns at once, so the index shift is never used
     * afterwards.
     */
    public void deleteProduct(Product product) {

        for (int i = 0; i < basketItems.size(); i++) {

            int pos = basketItems.get(i).checkExistProduct(product);
            if (pos != -1) {
                basketItems.get(i).deleteProductItem(pos);
                if (basketItems.get(i).getProductList().isEmpty())
                    basketItems.remove(i);
                return;
            }
        }
    }

    public boolean isEmpty() {
        return basketItems.isEmpty();
    }

    public void clear() {
        basketItems.clear();
    }

    public int size() {
        return basketItems.size();
    }

    public void retrieveProducts(List<Product> items) {
        for (int i = 0; i < items.size(); i++)
            addProduct(items.get(i));
    }
}
