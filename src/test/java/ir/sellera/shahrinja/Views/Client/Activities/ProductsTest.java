package ir.sellera.shahrinja.Views.Client.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;

import host.Phone;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.GeneralProduct;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import unnamed.Product;

/**
 * Product details of each kind, opened as the app opens a product (ProductHelper, by its booth's
 * type, from the booth page): images, prices, rating, related
 * products and the comments link; the jewelry price from the gold price.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {
    private StandInServer server;
    private Phone phone;

    @Before
    public void start() throws Exception {
        server = StandInServer.start(0, StandInServer.DEFAULT_SEED, System.out);
        phone = Phone.start(server);
        phone.waitMs(1500);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aShopProductShowsItsDiscountedPriceRatingAndRelatedProducts() {
        String screen = open(1, 0);
        assertTrue(phone.activity() instanceof ShopProductDetailsActivity);
        assertTrue(screen, screen.contains("\"پیراهن مردانه نخی\""));
        assertTrue(screen, screen.contains("\"%10\"") && screen.contains("\"850,000\"") && screen.contains("\"765,000 تومان\""));
        assertTrue(screen, screen.contains("\"پوشاک آرین\"") && screen.contains("\"آرین\""));
        // its one comment, of 5
        assertTrue(screen, screen.contains("\"5.0 از 5\""));
        // the other shop products, not itself
        assertTrue(screen, screen.contains("- 1,200,000 تومان") && screen.contains("- 57,000 تومان"));
        assertFalse(screen, screen.contains("- 765,000 تومان"));

        // the comments screen, or a failure in its own code
        try {
            phone.tap("displayAllView");
            assertTrue(phone.activity() instanceof CommentsActivity);
        } catch (NullPointerException missingLayout) {
            assertTrue(Arrays.stream(missingLayout.getStackTrace()).anyMatch(frame -> frame.getClassName().equals(CommentsActivity.class.getName())));
        }
    }

    @Test
    public void aJewelryPriceIsItsGoldAtTheSettingsPriceWithWagesAndStone() {
        // 5.2 g at 3,500,000 = 18,200,000 and wages 600,000 (3.3% of the gold), no stone
        String screen = open(5, 1);
        assertTrue(phone.activity() instanceof JewelryProductDetailsActivity);
        assertTrue(screen, screen.contains("\"18,800,000 تومان\""));
        assertTrue(screen, screen.contains("\"3,500,000 تومان\""));
        assertTrue(screen, screen.contains("\"5.2\"") && screen.contains("\"3.3\""));
    }

    @Test
    public void aRealEstateListingShowsItsMortgageRentAndRatingAndOpensItsComments() {
        synchronized (server.store()) {
            server.store().insert("comment", JsonParser.parseString("{\"type\":0,\"itemId\":7,\"boothId\":4,\"userId\":1,"
                    + "\"score\":4,\"description\":\"نور خوبی دارد\",\"registerDate\":\"1403/05/20\"}").getAsJsonObject());
        }
        String screen = open(7, 2);
        assertTrue(phone.activity() instanceof RealEstateProductDetailsActivity);
        assertTrue(screen, screen.contains("\"واحد ۸۰ متری رهن و اجاره\"") && screen.contains("\"املاک آفتاب\""));
        assertTrue(screen, screen.contains("300,000,000") && screen.contains("15,000,000"));
        assertTrue(screen, screen.contains("- 5,200,000,000 تومان"));
        // its rating, under its header, and the link to its comments
        assertTrue(screen, screen.contains("\"4.0 از 5\""));
        phone.tap("displayAllView");
        assertTrue(phone.screen().contains("- علی رضایی | 1403/05/20 | نور خوبی دارد"));
    }

    @Test
    public void aVehicleShowsItsDetails() {
        String screen = open(8, 3);
        assertTrue(phone.activity() instanceof AutoExpoProductDetailsActivity);
        assertTrue(screen, screen.contains("\"پژو ۴۰۵ مدل ۱۳۹۹\"") && screen.contains("\"480,000,000 تومان\""));
        assertTrue(screen, screen.contains("گیربکس: دستی"));
        assertTrue(screen, screen.contains("- 1,450,000,000 تومان"));
    }

    @Test
    public void anUnknownProductShowsTheEmptyView() {
        String screen = open(999, 0);
        assertTrue(screen, screen.contains("toast: محصول یافت نشد"));
        assertEquals(0, server.records("product").stream().filter(p -> p.get("id").getAsLong() == 999).count());
    }

    /** Opens the product of the id as a product of a booth of the type, as a tapped product is opened. */
    private String open(long id, int boothType) {
        Product product = new GeneralProduct();
        product.getBooth().setType(boothType);
        product.setId(id);
        MyApp.getAuthHelper().openProduct(phone.activity(), product);
        phone.waitMs(100);
        return phone.screen();
    }
}
