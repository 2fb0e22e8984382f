package ir.sellera.shahrinja.Views.Panel.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonArray;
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
 * The signed-in user's advertisements, from the account tab: one posted with its images, video,
 * plan, category, city and links; the actions of an advertisement's dialog by its status.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAdvertisesTest {
    /**
     * Assigned by startServer before each test and read by the helper and every assertion.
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
    public void anAdvertisementPostedOnAPaidPlanKeepsItsFilesAndWaitsForItsPayment() {
        Phone phone = openMyAdvertises();
        phone.tap("fab");
        phone.tap("imagePicker");
        phone.tap("از گالری");
        phone.attach(new File("src/main/res/drawable/ic_add_image.png"));
        phone.tap("videosView");
        // The video is a file from stubs/server, attached after the image, which fixes the order
        // of the stored files.
        phone.attach(new File("stubs/server/advertise.mp4"));
        phone.tap("packageBox");
        phone.tap("پلن ویژه تبلیغات | 120,000 تومان");
        phone.tap("categorySelect");
        phone.tap("تبلیغات");
        phone.tap("بنر تبلیغاتی");
        phone.tap("cityBox");
        phone.tap("اردبیل");
        phone.tap("گرمی");
        phone.type("titleInput", "نانوایی سنتی گرمی");
        phone.type("phoneInput", "04532620011");
        phone.type("instagramInput", "garmi.bakery");
        phone.type("descriptionInput", "نان تازه هر صبح از ساعت ۶");
        phone.tap("submitButton");

        String list = phone.screen();
        // Submitting returns to MyAdvertisesActivity, where the new row shows as waiting for
        // payment.
        assertTrue(list, list.contains("screen: MyAdvertisesActivity"));
        assertTrue(list, list.contains("- نانوایی سنتی گرمی | منتظر پرداخت | شهر: | گرمی |"));
        // The new advertisement is found by id 9 rather than by list position.
        JsonObject advertise = server.store().find("advertise", 9);
        assertEquals(19, advertise.get("generalSubCategoryId").getAsLong());
        assertEquals("garmi.bakery", advertise.get("instagram").getAsString());
        JsonArray files = advertise.getAsJsonArray("files");
        assertEquals(2, files.size());
        // The image attached first has fileType 0 and the video has fileType 1, in the order they
        // were attached.
        assertEquals(0, files.get(0).getAsJsonObject().get("fileType").getAsInt());
        assertEquals(1, files.get(1).getAsJsonObject().get("fileType").getAsInt());
        // The video was uploaded: its path lies under the server's /files/ URL.
        assertTrue(files.get(1).getAsJsonObject().get("path").getAsString().startsWith(server.baseUrl() + "/files/"));
        JsonObject payment = server.store().find("payment", advertise.get("paymentId").getAsLong());
        assertEquals(120000, payment.get("price").getAsLong());
        // The payment is priced at the plan's 120,000 and its status is 0, matching the waiting
        // label in the list.
        assertEquals(0, payment.get("status").getAsInt());
    }

    @Test
    public void myAdvertisementsAreEditedDisabledDeletedAndPaidByTheirStatus() {
        Phone phone = openMyAdvertises();
        String list = phone.screen();
        assertTrue(list, list.contains("- تعمیرات لوازم خانگی ارزان | منتشر شده |") && list.contains("- کلاس زبان انگلیسی تابستانه | منتظر پرداخت |"));

        // disable the active one, confirmed
        phone.tap("تعمیرات لوازم خانگی ارزان");
        // For the published advertisement, the third action disables it after a confirmation; its
        // row then shows the disabled label.
        phone.tap("thirdActionButton");
        phone.tap("بله");
        assertTrue(phone.screen().contains("- تعمیرات لوازم خانگی ارزان | غیرفعال |"));

        // edit the one in review, loaded by myAdvertise/show and saved by myAdvertise/update
        phone.scroll("recyclerView");
        phone.tap("آموزش آشپزی محلی");
        phone.tap("firstActionButton");
        assertTrue(phone.activity() instanceof MyAdvertiseActionActivity);
        // The editor shows the stored description, so the edit starts from the loaded record.
        assertTrue(phone.screen().contains("\"کلاس آشپزی غذاهای محلی اردبیل، هر پنجشنبه\""));
        phone.type("titleInput", "کلاس آشپزی محلی");
        phone.tap("submitButton");
        assertTrue(phone.activity() instanceof MyAdvertisesActivity);
        // The title change reached the server's record 6, not only the list.
        assertEquals("کلاس آشپزی محلی", server.store().find("advertise", 6).get("title").getAsString());

        // delete it, confirmed (the list kept its place)
        phone.tap("کلاس آشپزی محلی");
        phone.tap("secondActionButton");
        phone.tap("بله");
        assertFalse(phone.screen().contains("کلاس آشپزی محلی"));
        // After the delete, find returns null for id 6.
        assertEquals(null, server.store().find("advertise", 6));

        // pay: the one waiting for its payment opens that payment (the wallet's screen, taken here as its intent)
        phone.tap("کلاس زبان انگلیسی تابستانه");
        phone.view("fourthActionButton").performClick();
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(PaymentDetailsActivity.class.getName(), pay.getComponent().getClassName());
        // 102 is the seed payment of the advertisement waiting for it.
        assertEquals(102, ((Payment) pay.getSerializableExtra("payment")).getId());
    }

    /** The app from its launcher signed in as the seed's first user, on my advertisements. */
    private Phone openMyAdvertises() {
        Phone.signIn(server, 1);
        Phone phone = Phone.start(server);
        phone.waitMs(1500);
        phone.tap("حساب من");
        phone.tap("تبلیغات من");
        return phone;
    }
}
