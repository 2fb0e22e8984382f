package ir.sellera.shahrinja.Views.Panel.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;

import host.Phone;
import ir.sellera.shahrinja.Models.Payment;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * The signed-in user's ads, from the account tab: the list and its search, the actions of an
 * ad's dialog, and the editor that posts and edits an ad.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAdsTest {
    /**
     * Assigned by startServer before each test; openMyAds and the assertions read it afterwards.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0, StandInServer.DEFAULT_SEED, System.out);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void anAdPostedOnAPaidPackageWaitsForItsPaymentThenIsListed() {
        Phone phone = openMyAds();
        phone.tap("fab");
        phone.tap("imagePicker");
        phone.tap("از گالری");
        // A drawable from the app's own resources serves as the gallery pick; the path is relative
        // to the working directory, so the tests must run from the module root.
        phone.attach(new File("src/main/res/drawable/ic_add_image.png"));
        phone.tap("packageBox");
        phone.tap("پلن ویژه آگهی | 50,000 تومان");
        phone.tap("categorySelect");
        phone.tap("لوازم شخصی");
        phone.tap("موبایل و تبلت");
        phone.tap("cityBox");
        phone.tap("اردبیل");
        phone.tap("گرمی");
        // The end icon, then the location fix and its confirm tap, set the coordinates later read
        // back as location.latitude.
        phone.tap("end_icon_view");
        phone.location(39.0215, 48.0801);
        phone.tap("ثبت موقعیت");
        phone.type("titleInput", "گوشی آیفون ۱۳");
        // The price is typed without separators; the list shows it grouped, as 52,000,000.
        phone.type("priceInput", "52000000");
        phone.type("descriptionInput", "۱۲۸ گیگ، باتری ۹۰ درصد");
        phone.tap("submitButton");

        // back in my ads, waiting for the payment of the package's price
        String list = phone.screen();
        assertTrue(list, list.contains("- گوشی آیفون ۱۳ | منتظر پرداخت | قیمت: | 52,000,000 تومان | شهر: | گرمی |"));
        // The seed holds 9 ads (the refusal test asserts that count), so the new ad is the tenth
        // record, at index 9.
        JsonObject ad = server.records("ads").get(9);
        // 24 is the sub-category id stored for the two category taps made above.
        assertEquals(24, ad.get("generalSubCategoryId").getAsLong());
        assertEquals(39.0215, ad.getAsJsonObject("location").get("latitude").getAsDouble(), 1e-6);
        // The image is stored under the server's /files/ URL, so it was uploaded, not kept as a
        // local file path.
        assertTrue(ad.get("image").getAsString().startsWith(server.baseUrl() + "/files/"));
        // The ad carries a paymentId, and that payment is priced at the chosen package's 50,000.
        JsonObject payment = server.store().find("payment", ad.get("paymentId").getAsLong());
        assertEquals(50000, payment.get("price").getAsLong());

        // not in the public list until paid
        phone.back();
        phone.tap("خانه");
        phone.tap("آگهی‌ها");
        phone.tap("submitButton");
        phone.type("searchInput", "آیفون");
        phone.tap("searchButton");
        // Before payment, a search for the title finds no public row.
        assertFalse(phone.screen().contains("- گوشی آیفون ۱۳ |"));
        // Setting the stored payment's status to 1 in place is enough: the next search lists the
        // ad without any other change.
        payment.addProperty("status", 1);
        phone.tap("searchButton");
        assertTrue(phone.screen().contains("- گوشی آیفون ۱۳ | 52,000,000 تومان |"));
    }

    @Test
    public void myAdsEditDeleteSearchAndPay() {
        Phone phone = openMyAds();
        String list = phone.screen();
        // The seed gives user 1 one ad waiting for payment and one in review; the edit and delete
        // below use the one in review.
        assertTrue(list, list.contains("- کیف چرم دست‌دوز | منتظر پرداخت |") && list.contains("- فروش خانه ویلایی | درحال بررسی |"));

        // edit: the ad in review, loaded by myAds/show, saved by myAds/update
        phone.tap("فروش خانه ویلایی");
        phone.tap("firstActionButton");
        assertTrue(phone.activity() instanceof MyAdsActionActivity);
        // The editor opened with the stored description filled in, so it loaded the existing ad
        // rather than an empty form.
        assertTrue(phone.screen().contains("input_view AppCompatEditText \"۲۰۰ متر زمین، سند تک‌برگ\""));
        phone.type("titleInput", "خانه ویلایی ۲۰۰ متری");
        phone.tap("submitButton");
        assertTrue(phone.activity() instanceof MyAdsActivity);
        assertTrue(phone.screen().contains("- خانه ویلایی ۲۰۰ متری | درحال بررسی |"));

        // delete, confirmed
        phone.tap("خانه ویلایی ۲۰۰ متری");
        phone.tap("secondActionButton");
        phone.tap("بله");
        assertFalse(phone.screen().contains("خانه ویلایی"));
        // The deleted house ad was id 3 on the server, and no record with that id remains.
        assertTrue(server.records("ads").stream().noneMatch(ad -> ad.get("id").getAsLong() == 3));

        // actionIcon1 opens the search; the confirmed query shows as a chip, and an ad that
        // doesn't match drops out of the list.
        phone.tap("actionIcon1");
        phone.type("searchInput", "کیف");
        phone.tap("confirmButton");
        list = phone.screen();
        assertTrue(list, list.contains("Chip \"جستجوی: کیف\"") && !list.contains("پژو ۲۰۶"));

        // pay: the ad waiting for its payment opens that payment
        phone.tap("کیف چرم دست‌دوز");
        // Clicked directly, with the started intent read from the shadow application, so the check
        // rests on the intent's target class and its serialized Payment extra.
        phone.view("fourthActionButton").performClick();
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(PaymentDetailsActivity.class.getName(), pay.getComponent().getClassName());
        // 101 is the payment of the seed's ad waiting for it; WalletTest pays that same payment
        // for ad 8.
        assertEquals(101, ((Payment) pay.getSerializableExtra("payment")).getId());
    }

    @Test
    public void theEditorRefusesAnAdWithoutItsRequiredFields() {
        Phone phone = openMyAds();
        phone.tap("fab");
        phone.type("titleInput", "دوچرخه کوهستان");
        phone.type("descriptionInput", "سایز ۲۶");
        // no category chosen: refused, the editor stays
        phone.tap("submitButton");
        // The missing category is caught in the editor before anything is sent, so the ad count
        // stays at the seed's 9.
        assertTrue(phone.screen().contains("toast: دسته‌بندی آگهی را انتخاب کنید"));
        assertTrue(phone.activity() instanceof MyAdsActionActivity);
        assertEquals(9, server.records("ads").size());
    }

    /** The app from its launcher signed in as the seed's first user, on my ads. */
    private Phone openMyAds() {
        // Signing in before Phone.start makes the app launch already signed in.
        Phone.signIn(server, 1);
        Phone phone = Phone.start(server);
        phone.waitMs(1500);
        phone.tap("حساب من");
        phone.tap("آگهی‌های من");
        return phone;
    }
}
