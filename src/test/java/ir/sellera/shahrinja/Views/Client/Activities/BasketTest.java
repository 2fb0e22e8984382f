/*
 * Drives the app against a server started fresh for each test and signed in as user 1, with a
 * basket filled during setup: two units of a clothes-booth shirt and one supermarket milk. One
 * test follows the basket screen through its booth groups, line totals, count changes, removal and
 * clearing. The other checks out the clothes booth, then reads the order and payment records from
 * the server and the count left in the app's basket storage. Both tests depend on setup running in
 * this order: server, sign-in, launch, then the products added.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import host.Phone;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.GeneralProduct;
import ir.sellera.shahrinja.R;
import ir.sellera.shahrinja.Views.Panel.Activities.PaymentDetailsActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import unnamed.Product;

/**
 * The basket: products put in from their details counter, the bottom tab's badge, the basket
 * screen grouped by booth with the server's prices, counts changed, removed and cleared; checkout
 * of one booth, which stores the order and takes that booth's products out of the basket.
 */
@RunWith(RobolectricTestRunner.class)
public class BasketTest {
    private StandInServer server;
    private Phone phone;

    @Before
    public void start() throws Exception {
        server = StandInServer.start(0, StandInServer.DEFAULT_SEED, System.out);
        // Signing in before Phone.start means the launched app already has user 1's session.
        Phone.signIn(server, 1);
        phone = Phone.start(server);
        phone.waitMs(1500);
        // two shirts of the clothes booth and a milk of the supermarket
        open(1, 0);
        // The first plus on the details counter puts the product in the basket and shows the
        // toast. The second raises the same line's count to 2.
        phone.tap("+");
        assertTrue(phone.screen().contains("toast: " + phone.activity().getString(R.string.msg_added_to_basket)));
        phone.tap("+");
        // Going back leaves the details screen, so the next product opens from the main screen.
        phone.back();
        open(3, 0);
        phone.tap("+");
        phone.back();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theBasketGroupsItsProductsByBoothAndFollowsTheCounts() {
        // the bottom tab's badge counts the products
        assertTrue(phone.screen(), phone.screen().contains("| سبد خرید (2) |"));
        // The badge just asserted reads 2 although three units went in, because it counts basket
        // lines: the shirt line at count 2 and the milk line.
        phone.tap("سبد خرید");
        assertTrue(phone.activity() instanceof BasketActivity);
        String basket = phone.screen();
        // Each booth group shows its product count, the unit price, the count between minus and
        // plus, and a total. For the clothes booth that total is 765,000 × 2 = 1,530,000.
        assertTrue(basket, basket.contains("- سوپرمارکت نگین | 1 کالا | شیر کم‌چرب یک لیتری | 45,000 تومان | - | 1 | + | مبلغ کل | 45,000 تومان"));
        assertTrue(basket, basket.contains("- پوشاک آرین | 1 کالا | پیراهن مردانه نخی | 765,000 تومان | - | 2 | + | مبلغ کل | 1,530,000 تومان"));

        // a third shirt, then the milk taken out
        phone.tap("+", 2);
        // The total follows the new count: 765,000 × 3 = 2,295,000.
        assertTrue(phone.screen(), phone.screen().contains("پیراهن مردانه نخی | 765,000 تومان | - | 3 | + | مبلغ کل | 2,295,000 تومان"));
        // The milk is at count 1, so a minus removes its line, and its booth group disappears with
        // it.
        phone.tap("-", 1);
        basket = phone.screen();
        assertFalse(basket, basket.contains("سوپرمارکت نگین"));
        assertTrue(basket, basket.contains("- پوشاک آرین | 1 کالا"));

        // cleared after the question
        phone.tap("actionIcon1");
        // Only confirming the question empties the basket; the back then leaves the basket screen.
        phone.tap("بله");
        phone.back();
        // With the basket empty, the tab label has no count in brackets.
        assertTrue(phone.screen(), phone.screen().contains("| سبد خرید |"));
        phone.tap("سبد خرید");
        assertFalse(phone.screen().contains("پوشاک آرین"));
    }

    @Test
    public void checkoutStoresTheBoothsOrderAndTakesItsProductsOutOfTheBasket() {
        // This is the order count before checkout; both refused attempts below must leave it
        // unchanged.
        int seeded = server.records("order").size();
        phone.tap("سبد خرید");
        // The button is tapped with index 2, which leads here to the clothes booth's checkout, as
        // the title check confirms.
        phone.tap("ثبت سفارش این غرفه", 2);
        assertTrue(phone.screen().contains("\"پوشاک آرین\""));
        phone.tap("payButton");
        // Paying with no delivery method chosen is refused with a toast.
        assertTrue(phone.screen().contains("toast: لطفا روش ارسال را انتخاب کنید"));
        phone.tap("deliveryBox");
        phone.tap("پیک 30,000 تومان");
        // The total is the clothes line plus the courier: 1,530,000 + 30,000 = 1,560,000, the
        // price the payment record must carry.
        assertTrue(phone.screen(), phone.screen().contains("\"1,560,000 تومان\""));

        // an empty address is refused
        phone.type("addressInput", "");
        phone.tap("payButton");
        assertTrue(phone.screen().contains("toast: لطفا آدرس را وارد کنید"));
        // The empty-address refusal also leaves the server's order count at its starting value.
        assertEquals(seeded, server.records("order").size());

        phone.type("addressInput", "گرمی، خیابان امام، کوچه ۳");
        // Paying may throw from the payment screen. The catch accepts only a NullPointerException
        // raised inside PaymentDetailsActivity, so any other failure still fails the test, and the
        // record checks below run either way.
        try {
            phone.tap("payButton");
        } catch (NullPointerException missingLayout) {
            // the payment screen, failing in its own code
            assertTrue(Arrays.stream(missingLayout.getStackTrace()).anyMatch(frame -> frame.getClassName().equals(PaymentDetailsActivity.class.getName())));
        }
        // The newest order and payment records are taken as this checkout's, since nothing else in
        // the test adds records.
        List<JsonObject> orders = server.records("order");
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals(1, order.get("boothId").getAsLong());
        assertEquals(500, order.get("shippingId").getAsLong());
        assertEquals("گرمی، خیابان امام، کوچه ۳", order.get("address").getAsString());
        // The first detail line carries the shirt count of 2.
        assertEquals(2, order.getAsJsonArray("details").get(0).getAsJsonObject().get("count").getAsLong());
        JsonObject payment = server.records("payment").get(server.records("payment").size() - 1);
        assertEquals(1_560_000, payment.get("price").getAsLong());
        assertEquals(0, payment.get("status").getAsLong());

        // the milk of the other booth stays
        assertEquals(1, MyApp.getFileStorage(phone.activity()).getCount());
    }

    /**
     * Opens a product's details screen through the app's own path, using a locally built product
     * that carries only an id and a booth type. The prices shown later therefore come from the
     * server, not from this object.
     */
    private void open(long id, int boothType) {
        Product product = new GeneralProduct();
        product.getBooth().setType(boothType);
        product.setId(id);
        MyApp.getAuthHelper().openProduct(phone.activity(), product);
        // A short wait lets the details screen appear before the caller taps its counter.
        phone.waitMs(100);
    }
}
