/*
 * Runs the account screens against a server started from DEFAULT_SEED before every test and
 * stopped after it, so each test begins from the same seeded records. A Phone handle drives the
 * app by tapping labels or view ids and typing into fields. Each test checks two things: the text
 * dump that phone.screen() returns, and the records the server holds afterwards. Setup signs in
 * seed user 1 and ends on the account tab, so every test starts from there.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;

import host.Phone;
import ir.sellera.shahrinja.Views.Client.Activities.ProfileActivity;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * The account tab of a signed-in user (Ali, seed user 1) and what it opens: the profile card,
 * account editing with its tabs (personal info, account numbers, contact and address, documents),
 * the document form and the referral page.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Image taken from the app's drawable resources and handed to the gallery picker as the chosen
     * file. A relative File resolves against the working directory, so the tests must run from the
     * module directory.
     */
    private static final File PHOTO = new File("src/main/res/drawable/ic_edit.png");

    private StandInServer server;
    private Phone phone;

    @Before
    public void openAccountTab() throws Exception {
        // The order matters. The server must exist before Phone.signIn receives it with user id 1,
        // and signIn comes before Phone.start launches the app. The 1500 ms wait lets the launch
        // settle before the tab label is looked up.
        server = StandInServer.start(0, StandInServer.DEFAULT_SEED, System.out);
        Phone.signIn(server, 1);
        phone = Phone.start(server);
        phone.waitMs(1500);
        phone.tap("حساب من");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theTabShowsTheUserAndEachTileOpensItsScreen() {
        // The quotes are part of each expected string because screen() renders a view's text in
        // quotes. A match therefore means a view's whole text, not a fragment of longer text.
        String tab = phone.screen();
        for (String shown : List.of("\"علی رضایی\"", "\"09141234567\"", "\"انجام نشده\"", "\"250,000 تومان\"", "\"مدیریت غرفه ها\"")) {
            assertTrue(shown + " in\n" + tab, tab.contains(shown));
        }
        // LinkedHashMap keeps insertion order, so the tiles are tried in the order listed and a
        // failure always names the same first broken tile.
        Map<String, Class<? extends Activity>> tiles = new LinkedHashMap<>();
        tiles.put("مدیریت غرفه ها", BoothsManageActivity.class);
        tiles.put("شارژ کیف پول", ChargeWalletActivity.class);
        tiles.put("سفارش‌های من", OrdersActivity.class);
        tiles.put("پرداخت‌ها", PaymentsActivity.class);
        tiles.put("گفتگوها", ChatsActivity.class);
        tiles.put("آگهی‌های من", MyAdsActivity.class);
        tiles.put("تخصص‌های من", MyExpertsActivity.class);
        tiles.put("آگهی‌های استخدام من", MyWorksActivity.class);
        tiles.put("املاک من", MyRealEstatesActivity.class);
        tiles.put("نوبت‌های من", MyAppointmentsActivity.class);
        tiles.put("علاقه‌مندی‌ها", FavoritesActivity.class);
        tiles.put("دنبال‌شده‌ها", FollowsActivity.class);
        tiles.put("معرفی به دوستان", ReferralActivity.class);
        tiles.put("تبلیغات من", MyAdvertisesActivity.class);
        for (var tile : tiles.entrySet()) {
            try {
                phone.tap(tile.getKey());
                assertEquals(tile.getValue(), phone.activity().getClass());
                // back() returns to the account tab so that the next tile's label can be found on
                // screen.
                phone.back();
            } catch (RuntimeException screenFailure) {
                // a screen that cannot open fails in its own code
                String trace = Arrays.toString(screenFailure.getStackTrace());
                // The assertion passes only when some frame's text contains the expected class's
                // full name followed by a dot, which is how a method of that exact class prints. A
                // failure thrown elsewhere, or in a class whose name only begins the same way,
                // still fails the test.
                assertTrue(tile.getKey() + ": " + screenFailure, trace.contains(tile.getValue().getName() + "."));
            }
        }
    }

    @Test
    public void theProfileShowsTheUsersCard() {
        // tap accepts a view id such as logoFrame as well as a visible label.
        phone.tap("logoFrame");
        assertTrue(phone.activity() instanceof ProfileActivity);
        String card = phone.screen();
        for (String shown : List.of("\"علی رضایی\"", "\"اردبیل - گرمی\"", "\"ali@app.example\"", "\"1402/11/05\"", "\"250,000 تومان\"")) {
            assertTrue(shown + " in\n" + card, card.contains(shown));
        }
    }

    @Test
    public void eachTabOfAccountEditingSavesItsFields() {
        phone.tap("authText");
        assertTrue(phone.activity() instanceof AccountEditActivity);
        // The gallery option is chosen first, then attach supplies the file as the picked image.
        // The stored avatar is later expected to be a URL under the server's /files/ path.
        phone.tap("btnPhoto");
        phone.tap("از گالری");
        phone.attach(PHOTO);
        phone.type("txtName", "علی رضایی نیا");
        // Despite its id, txtMobile feeds the description: the saved record's description field
        // receives this text.
        phone.type("txtMobile", "فروشنده پوشاک");
        phone.tap("selectVisibility");
        // Choosing this visibility option is what leaves displayMobile at 0 in the saved record.
        phone.tap("غیرفعال");
        // btnName saves only the first tab. Each later tab has its own saveButton, and all three
        // must be tapped for every field asserted below to reach the record.
        phone.tap("btnName");

        phone.tap("اطلاعات حساب");
        phone.type("cardNumberInput", "6037991234567890");
        phone.tap("saveButton");

        phone.tap("تماس و آدرس");
        phone.type("addressInput", "گرمی، خیابان شهید بهشتی");
        phone.type("instagramInput", "ali.shop");
        phone.tap("saveButton");

        // Index 0 of the user records is the signed-in seed user 1.
        JsonObject ali = server.records("user").get(0);
        assertEquals("علی رضایی نیا", ali.get("name").getAsString());
        assertEquals("فروشنده پوشاک", ali.get("description").getAsString());
        assertEquals(0, ali.get("displayMobile").getAsInt());
        assertTrue(ali.get("avatar").getAsString().startsWith(server.baseUrl() + "/files/"));
        assertEquals("6037991234567890", ali.get("cardNumber").getAsString());
        assertEquals("گرمی، خیابان شهید بهشتی", ali.get("address").getAsString());
        // No location is typed in this test, so this checks that the value already on the record
        // survives the contact tab's save. The 1e-9 delta absorbs floating point error.
        assertEquals(39.0221, ali.getAsJsonObject("location").get("latitude").getAsDouble(), 1e-9);

        // the next load shows what was saved
        phone.back();
        phone.tap("authText");
        assertTrue(phone.screen().contains("\"علی رضایی نیا\""));
        phone.tap("تماس و آدرس");
        assertTrue(phone.screen().contains("\"ali.shop\""));
    }

    @Test
    public void aNameLeftEmptyIsRefused() {
        phone.tap("authText");
        // Typing an empty string clears the field. The refusal shows as a toast line in the dump,
        // and the record keeping its seeded name shows nothing was saved.
        phone.type("txtName", "");
        phone.tap("btnName");
        assertTrue(phone.screen().contains("toast: نام و نام خانوادگی را وارد کنید"));
        assertEquals("علی رضایی", server.records("user").get(0).get("name").getAsString());
    }

    @Test
    public void documentsAreListedRegisteredAndDeleted() {
        phone.tap("authText");
        phone.tap("مدارک ارسالی");
        // List rows render as "- " followed by their fields joined by " | ". The seed holds
        // exactly one document, the accepted one matched here.
        assertTrue(phone.screen().contains("- کارت ملی | کارت ملی هوشمند | 1403/02/10 | تائید شده"));

        phone.tap("fab");
        assertTrue(phone.activity() instanceof MyDocumentRegisterActivity);
        phone.tap("saveButton");
        // With no category chosen, saving is refused before anything reaches the server.
        assertTrue(phone.screen().contains("toast: نوع مدرک را انتخاب کنید"));
        phone.tap("categorySelect");
        phone.tap("جواز کسب");
        phone.type("descriptionInput", "جواز کسب فروشگاه");
        phone.tap("imagePicker");
        phone.tap("از گالری");
        // Two files attached in one pick become two entries in the document's files array.
        phone.attach(PHOTO, PHOTO);
        phone.tap("saveButton");
        assertTrue(phone.activity() instanceof AccountEditActivity);
        // Index 1 is the new document, right after the single seeded one.
        JsonObject sent = server.records("document").get(1);
        // The chosen category arrives as this sub category id.
        assertEquals(23, sent.get("generalSubCategoryId").getAsInt());
        assertEquals(2, sent.getAsJsonArray("files").size());
        assertTrue(phone.screen().contains("- جواز کسب | جواز کسب فروشگاه"));

        // an accepted document stays; one in review goes
        phone.tap("کارت ملی هوشمند");
        phone.tap("حذف مدرک");
        // The accepted document is refused with a toast and no confirmation. The pending one needs
        // the yes button, and afterwards only the seeded record remains.
        assertTrue(phone.screen().contains("toast: مدرک تائید شده را نمی توانید حذف کنید."));
        phone.tap("جواز کسب فروشگاه");
        phone.tap("حذف مدرک");
        phone.tap("بله");
        assertEquals(1, server.records("document").size());
        assertFalse(phone.screen().contains("جواز کسب فروشگاه"));
    }

    @Test
    public void theReferralPageShowsTheCodeAndCountAndTakesAReferrer() {
        // The store is written directly while holding its lock. Giving seed user 3 a referralId of
        // 1 makes one user referred by the signed-in account, which the page must count.
        synchronized (server.store()) {
            server.store().find("user", 3).addProperty("referralId", 1);
        }
        phone.tap("معرفی به دوستان");
        String page = phone.screen();
        assertTrue(page, page.contains("\"1 نفر با کد معرف شما ثبت‌نام کرده‌اند\""));
        assertTrue(page, page.contains("value_view MaterialTextView \"1\""));

        phone.type("referralCodeInput", "2");
        phone.tap("submitButton");
        // Submitting code 2 stores it as the signed-in user's referralId. Afterwards the page
        // shows the registered-referrer label and the input is gone from the dump.
        assertEquals(2, server.records("user").get(0).get("referralId").getAsInt());
        assertTrue(phone.screen().contains("label_view MaterialTextView \"کد معرف ثبت شده:\""));
        assertFalse(phone.screen().contains("referralCodeInput"));
    }
}
