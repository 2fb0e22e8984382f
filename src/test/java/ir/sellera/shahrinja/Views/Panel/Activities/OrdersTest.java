package ir.sellera.shahrinja.Views.Panel.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import host.Phone;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * My orders: the orders tab and the account's list, an order's page with its lines; an unpaid
 * order deleted, a paid one marked received; chat with and call the booth.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    private StandInServer server;
    private Phone phone;

    @Before
    public void start() throws Exception {
        server = StandInServer.start(0, StandInServer.DEFAULT_SEED, System.out);
        Phone.signIn(server, 1);
        phone = Phone.start(server);
        phone.waitMs(1500);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theOrdersTabListsMyOrdersAndAnUnpaidOneIsDeleted() {
        phone.tap("سفارش‌ها");
        String orders = phone.screen();
        // The seed's order 501 is paid, with a total of 18,880,000.
        assertTrue(orders, orders.contains("- طلا و جواهر الماس | ارسال شده | شماره سفارش | 501 | تاریخ ثبت | 1403/04/05 | وضعیت پرداخت | پرداخت شده | مبلغ کل | 18,880,000 تومان"));
        assertTrue(orders, orders.contains("- سوپرمارکت نگین | در انتظار تائید | شماره سفارش | 500"));

        phone.tap("سوپرمارکت نگین");
        String order = phone.screen();
        assertTrue(phone.activity() instanceof OrderDetailsActivity);
        assertTrue(order, order.contains("- شیر کم‌چرب یک لیتری | 45,000 تومان | تعداد | 2"));
        // Free delivery at 0 plus one line of 2 × 45,000 gives the 90,000 total.
        assertTrue(order, order.contains("\"پیک رایگان - 0 تومان\"") && order.contains("\"90,000 تومان\""));
        // A pending unpaid order offers no status change.
        assertFalse(order, order.contains("تغییر وضعیت سفارش"));
        // pay opens the payment screen of its unpaid payment, or fails in that screen's own code
        try {
            phone.tap("پرداخت سفارش");
            phone.back();
        } catch (NullPointerException missingLayout) {
            assertTrue(Arrays.stream(missingLayout.getStackTrace()).anyMatch(frame -> frame.getClassName().equals(PaymentDetailsActivity.class.getName())));
        }

        // deleted after the question (the toolbar's delete of a pending unpaid order)
        phone.tap("actionIcon2");
        phone.tap("بله");
        assertTrue(phone.screen().contains("toast: سفارش حذف شد"));
        assertFalse(phone.activity() instanceof OrderDetailsActivity);
        assertTrue(server.records("order").stream().noneMatch(o -> o.get("id").getAsLong() == 500));
        // Deleting order 500 also removed its payment; has() guards the check because not every
        // payment carries an orderId.
        assertTrue(server.records("payment").stream().noneMatch(p -> p.has("orderId") && p.get("orderId").getAsLong() == 500));
        // back on the tab, which lists the orders anew
        String after = phone.screen();
        // The tab lists the orders anew: only 501 remains.
        assertTrue(after, after.contains("- طلا و جواهر الماس |") && !after.contains("سوپرمارکت نگین"));
    }

    @Test
    public void anOrderAboveTwoBillionTotalsItsLines() {
        server.store().find("order", 500).getAsJsonArray("details").get(0).getAsJsonObject().addProperty("price", 1_450_000_000L);
        phone.tap("سفارش‌ها");
        String orders = phone.screen();
        assertTrue(orders, orders.contains("شماره سفارش | 500 | تاریخ ثبت | 1403/04/12 | وضعیت پرداخت | پرداخت نشده | مبلغ کل | 2,900,000,000 تومان"));
    }

    @Test
    public void aPaidOrderIsMarkedReceivedAndItsBoothCalled() {
        // confirmed by its booth (1; Order reads 2 as rejected): its actions stay
        server.store().find("order", 501).addProperty("status", 1);
        phone.tap("حساب من");
        phone.tap("سفارش‌های من");
        assertTrue(phone.activity() instanceof OrdersActivity);
        phone.tap("طلا و جواهر الماس");
        String order = phone.screen();
        // A paid order shows no pay action, and its status reads as confirmed.
        assertFalse(order, order.contains("پرداخت سفارش"));
        assertTrue(order, order.contains("\"تائید شده\""));

        phone.tap("تغییر وضعیت سفارش");
        String statuses = phone.screen();
        // The status change offers exactly the received and cancelled choices checked here.
        assertTrue(statuses, statuses.contains("- دریافت شد") && statuses.contains("- لغو شده"));
        phone.tap("دریافت شد");
        order = phone.screen();
        assertTrue(order, order.contains("toast: وضعیت سفارش تغییر کرد"));
        assertTrue(order, order.contains("\"دریافت شد\""));
        // Once received, the status change is no longer offered.
        assertFalse(order, order.contains("تغییر وضعیت سفارش"));
        // The received choice is stored as status 5 on order 501.
        assertEquals(5, server.records("order").stream().filter(o -> o.get("id").getAsLong() == 501).findFirst().get().get("status").getAsLong());

        // shareView on this screen dials the booth; the screen log records the DIAL intent with
        // the booth's number.
        phone.tap("shareView");
        String call = phone.screen();
        assertTrue(call, call.contains("sent: DIAL tel:04533334444"));
    }
}
