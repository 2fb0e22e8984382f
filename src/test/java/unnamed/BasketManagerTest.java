/*
 * Checks the basket against a fresh manager with a listener that counts its calls. Product 5 is
 * added with count 2, then with count 3, and product 9 with count 1. Two rows remain and product 5
 * holds 3, not 5, because the second add replaces the count. Removing product 5 leaves one row and
 * a count of 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.BasketProductItem;
import ir.sellera.shahrinja.Models.ShopProduct;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The basket keeps one row per product in tblBasket and tells its listener of every change.
 */
@RunWith(RobolectricTestRunner.class)
public class BasketManagerTest {

    @Test
    public void addingAProductAgainReplacesItsCountAndRemovingEmptiesTheBasket() {
        MyApp.fileStorage = null;
        BasketManager basket = MyApp.getFileStorage(RuntimeEnvironment.getApplication());
        AtomicInteger changes = new AtomicInteger();
        // The cast makes BasketChangeListener the method reference's target type.
        basket.listener = (BasketChangeListener) changes::incrementAndGet;
        ShopProduct product = new ShopProduct(5);

        basket.addItem(new BasketProductItem(5, 2));
        basket.addItem(new BasketProductItem(5, 3));
        basket.addItem(new BasketProductItem(9, 1));

        assertEquals(2, basket.size2());
        assertEquals(3, basket.getCount2(product));
        assertTrue(basket.contains(product));

        basket.removeItem(product);

        assertEquals(1, basket.size2());
        assertEquals(0, basket.getCount2(product));
        assertFalse(basket.contains(product));
        // 4 is the three adds plus the one removal.
        assertEquals(4, changes.get());
    }
}
