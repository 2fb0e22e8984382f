package ir.sellera.shahrinja.Views.Panel.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import host.Phone;
import ir.sellera.devtools.Views.TextView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import server.WalletActions;

/**
 * The wallet of a signed-in user (Ali, seed user 1, 250,000 toman): its balance, a charge through
 * the bank gateway (which sends the user back unpaid) and the gateway's return page, the payments
 * in their tabs and one paid from the wallet or online, and the withdrawals with a new request.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private StandInServer server;
    /**
     * Assigned by start() or, in the return-page test, by a Phone.start with a deep link.
     */
    private Phone phone;

    /**
     * Only the server and the sign-in are here; launching the phone is left to each test.
     */
    @Before
    public void openAccountTab() throws Exception {
        server = StandInServer.start(0, StandInServer.DEFAULT_SEED, System.out);
        Phone.signIn(server, 1);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void start() {
        phone = Phone.start(server);
        phone.waitMs(1500);
        phone.tap("حساب من");
    }

    @Test
    public void theWalletScreenShowsTheBalanceAndLeadsToTheWithdrawals() {
        start();
        phone.tap("شارژ کیف پول");
        String wallet = phone.screen();
        assertTrue(wallet, wallet.contains("fragments: WalletFragment") && wallet.contains("value_view MaterialTextView \"250,000 تومان\""));
        assertTrue(wallet, wallet.contains("\"مبلغ دلخواه را وارد کنید و از درگاه بانکی پرداخت کنید؛"));
        phone.tap("withdrawButton");
        assertTrue(phone.activity() instanceof WithdrawsActivity);
    }

    @Test
    public void aChargeGoesToTheGatewayAndComesBackUnpaid() {
        start();
        phone.tap("شارژ کیف پول");
        // Counted before the empty submit, which is refused with a toast and adds no payment.
        int payments = server.records("payment").size();
        phone.tap("submitButton");
        assertTrue(phone.screen().contains("toast: مبلغ شارژ را وارد کنید"));
        assertEquals(payments, server.records("payment").size());

        phone.type("priceInput", "50000");
        phone.tap("submitButton");
        String back = phone.screen();
        // The new charge is the record at the old count: type 6, price 50,000 and status 0.
        JsonObject charge = server.records("payment").get(payments);
        assertEquals(List.of(6L, 50000L, 0L), List.of(charge.get("type").getAsLong(), charge.get("price").getAsLong(), charge.get("status").getAsLong()));
        assertTrue(phone.activity() instanceof PaymentPayManagerActivity);
        // The gateway request answers with a 302 to the app's payment URL with status=0, which
        // lands on the unpaid return page.
        assertTrue(back, back.contains("browser: GET " + server.baseUrl() + "/gateway?id=" + charge.get("id") + " -> 302 Location shahrinja://payment?status=0"));
        assertTrue(back, back.contains("\"پرداخت ناموفق بود؛ مبلغی از حساب شما کسر نشد\""));
        // The unpaid charge leaves the balance at 250,000.
        assertEquals(250000, ali().get("walletBalance").getAsLong());

        // the return page's button leads home; a charge the bank completed (a test's own call) is in the wallet
        phone.tap("بازگشت به صفحه اصلی");
        // Completing that charge at the gateway raises the balance to 250,000 + 50,000 = 300,000,
        // shown on reopening the wallet.
        WalletActions.payAtGateway(server, charge.get("id").getAsLong());
        phone.tap("شارژ کیف پول");
        assertTrue(phone.screen().contains("\"300,000 تومان\""));
    }

    @Test
    public void theReturnPageShowsTheGatewaysStatus() {
        // Each status gets a fresh phone; "%20" in the message decodes to a space, so status 1
        // shows the text "1 پیام".
        for (String status : List.of("1", "0")) {
            phone = Phone.start(server, new Intent(Intent.ACTION_VIEW, Uri.parse("shahrinja://payment?status=" + status + "&message=" + status + "%20پیام")));
            assertTrue(phone.activity() instanceof PaymentPayManagerActivity);
            TextView result = (TextView) phone.view("statusText");
            assertEquals(status + " پیام", result.valueView.getText().toString());
            // Status 1 and status 0 must each show their own text colour.
            assertEquals(status.equals("1") ? 0xFF388E3C : 0xFFD32F2F, result.valueView.getCurrentTextColor());
        }
    }

    @Test
    public void thePaymentsTabsCountAndPage() {
        start();
        phone.tap("پرداخت‌ها");
        String unpaid = phone.screen();
        // The seed gives user 1 8 unpaid and 17 paid payments.
        assertTrue(unpaid, unpaid.contains("\"پرداخت نشده (8)\"") && unpaid.contains("\"پرداخت شده (17)\""));
        assertTrue(unpaid, unpaid.contains("- شناسه پرداخت: | 500 | نوع پرداخت: | سفارش | مبلغ: | 90,000 تومان | وضعیت: | پرداخت نشده"));
        phone.tap("پرداخت شده (17)");
        RecyclerView paid = (RecyclerView) phone.view("txtList");
        // The first page shows 15 of the 17 paid; up to 12 scrolls stop as soon as the next page
        // loads and the count reaches 17.
        assertEquals(15, paid.getAdapter().getItemCount());
        for (int i = 0; i < 12 && paid.getAdapter().getItemCount() == 15; i++) phone.scroll("txtList");
        assertEquals(17, paid.getAdapter().getItemCount());
        while (paid.canScrollVertically(1)) phone.scroll("txtList");
        // the one of the next page, paid, has no pay button; its details are shared
        phone.tap("200,000 تومان");
        String details = phone.screen();
        // The paid payment from the next page shows its reference number and no pay button.
        assertTrue(details, details.contains("\"پرداخت شده\"") && details.contains("\"5480248\"") && !details.contains("fourthActionButton"));
        phone.tap("actionIcon1");
        // actionIcon1 shares the details as plain text through a chooser, starting with the
        // payment's id.
        assertTrue(phone.screen().contains("sent: chooser SEND type text/plain text \"شناسه پرداخت:4"));
    }

    @Test
    public void anInvoicePaidFromTheWalletActivatesItsItem() {
        start();
        phone.tap("پرداخت‌ها");
        // the payment of the ad waiting for it (the seed's ad 8 on a 30-day plan)
        open("50,000 تومان");
        phone.tap("fourthActionButton");
        // The wallet is chosen as the payment method.
        phone.tap("کیف پول");
        assertTrue(phone.screen().contains("toast: پرداخت با موفقیت انجام شد"));
        assertTrue(phone.activity() instanceof PaymentsActivity);
        JsonObject payment = record("payment", 101);
        // The payment is now status 1, with method 2 for the wallet.
        assertEquals(List.of(1L, 2L), List.of(payment.get("status").getAsLong(), payment.get("method").getAsLong()));
        // 250,000 − 50,000 = 200,000 left in the wallet.
        assertEquals(200000, ali().get("walletBalance").getAsLong());
        JsonObject ad = record("ads", 8);
        // Paying activated ad 8: its status is 2 and its subscription starts with 30 days
        // remaining.
        assertEquals(2, ad.get("status").getAsInt());
        assertEquals(30, ad.getAsJsonObject("subscription").get("remainingTime").getAsInt());
        phone.tap("actionIcon1");
        String tabs = phone.screen();
        // One payment moved tabs: unpaid 8 → 7 and paid 17 → 18.
        assertTrue(tabs, tabs.contains("\"پرداخت نشده (7)\"") && tabs.contains("\"پرداخت شده (18)\""));
    }

    @Test
    public void aWalletPaymentAboveTheBalanceIsRefused() {
        start();
        phone.tap("پرداخت‌ها");
        open("480,000 تومان");
        phone.tap("fourthActionButton");
        phone.tap("کیف پول");
        // 480,000 exceeds the 250,000 balance, so the wallet payment is refused; the screen stays
        // on the details, payment 2 stays unpaid and the balance is untouched.
        assertTrue(phone.screen().contains("toast: موجودی کیف پول کافی نیست"));
        assertTrue(phone.activity() instanceof PaymentDetailsActivity);
        assertEquals(0, record("payment", 2).get("status").getAsInt());
        assertEquals(250000, ali().get("walletBalance").getAsLong());
    }

    @Test
    public void anInvoicePaidOnlineGoesThroughTheGateway() {
        start();
        phone.tap("پرداخت‌ها");
        open("480,000 تومان");
        phone.tap("fourthActionButton");
        phone.tap("درگاه بانکی");
        String back = phone.screen();
        assertTrue(phone.activity() instanceof PaymentPayManagerActivity);
        // Paying online sends payment 2 to the gateway, which redirects back unpaid, so its stored
        // status stays 0.
        assertTrue(back, back.contains("/gateway?id=2 -> 302") && back.contains("\"پرداخت ناموفق بود؛ مبلغی از حساب شما کسر نشد\""));
        assertEquals(0, record("payment", 2).get("status").getAsInt());
    }

    @Test
    public void theWithdrawalsByStatusAndOnesDetails() {
        start();
        phone.tap("درخواست‌های برداشت");
        String tabs = phone.screen();
        // One withdrawal appears in each of the three status tabs.
        assertTrue(tabs, tabs.contains("\"درحال بررسی (1)\"") && tabs.contains("\"واریز شده (1)\"") && tabs.contains("\"رد شده (1)\""));
        phone.tap("رد شده (1)");
        phone.tap("70,000 تومان");
        String details = phone.screen();
        // The rejected withdrawal shows its rejection reason in its details.
        assertTrue(details, details.contains("\"رد شده\"") && details.contains("\"شماره شبا ثبت نشده است\""));
        phone.tap("actionIcon1");
        assertTrue(phone.screen().contains("sent: chooser SEND type text/plain text \"شناسه واریز:3"));
    }

    @Test
    public void aWithdrawalRequestedShowsPending() {
        start();
        phone.tap("درخواست‌های برداشت");
        phone.tap("withdrawButton");
        String form = phone.screen();
        assertTrue(form, form.contains("\"علی رضایی\"") && form.contains("\"250,000 تومان\""));
        phone.tap("submitButton");
        // An empty amount is caught on the form as a required-field error.
        assertTrue(phone.screen().contains("error_view MaterialTextView \"این فیلد الزامی است\""));
        phone.type("priceInput", "300000");
        phone.tap("submitButton");
        // 300,000 exceeds the 250,000 balance and is refused; the withdraw records stay at the
        // seed's 4.
        assertTrue(phone.screen().contains("toast: مبلغ درخواستی بیشتر از موجودی کیف پول است"));
        assertEquals(4, server.records("withdraw").size());

        phone.type("priceInput", "20000");
        phone.tap("submitButton");
        assertTrue(phone.screen().contains("toast: درخواست واریز ثبت شد"));
        // The request takes its amount from the wallet at once: 250,000 − 20,000 = 230,000.
        assertEquals(230000, ali().get("walletBalance").getAsLong());
        phone.tap("actionIcon1");
        String pending = phone.screen();
        // The new request, id 5, shows as pending, and the pending tab's count rises from 1 to 2.
        assertTrue(pending, pending.contains("\"درحال بررسی (2)\"") && pending.contains("- شناسه واریز: | 5 | نوع: | درخواست | مبلغ: | 20,000 تومان | وضعیت: | درحال بررسی"));
    }

    /** Opens the payment of the row with that text, scrolling the list down to it. */
    private void open(String row) {
        while (phone.view(row) == null) phone.scroll("txtList");
        phone.tap(row);
    }

    private JsonObject record(String resource, long id) {
        // Reads the server's records anew on each call, so it reflects changes made by taps;
        // orElseThrow fails the test when no record has that id.
        return server.records(resource).stream().filter(r -> r.get("id").getAsLong() == id).findFirst().orElseThrow();
    }

    private JsonObject ali() {
        // The balance checks read walletBalance from this record, user 1.
        return record("user", 1);
    }
}
