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
 * The signed-in user's expertises and job posts, from the account tab: posting one on a package,
 * and the actions of an item's dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class MyExpertsWorksTest {
    /**
     * Assigned by startServer before each test; openMine and the record checks read it.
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
    public void anExpertisePostedOnAPaidPackageWaitsForItsPaymentThenIsListed() {
        Phone phone = openMine("تخصص‌های من");
        phone.tap("fab");
        phone.tap("imagePicker");
        phone.tap("از گالری");
        phone.attach(new File("src/main/res/drawable/ic_add_image.png"));
        phone.type("titleInput", "نصب دوربین مداربسته");
        phone.tap("categorySelect");
        phone.tap("خدمات فنی");
        phone.tap("برق‌کاری");
        phone.tap("packageBox");
        phone.tap("پلن ویژه متخصص | 120,000 تومان");
        phone.tap("cityBox");
        phone.tap("اردبیل");
        phone.tap("گرمی");
        // Typed as text "6", the experience is stored as the number 6.
        phone.type("experienceInput", "6");
        phone.type("descriptionInput", "نصب و راه‌اندازی");
        phone.tap("submitButton");

        String list = phone.screen();
        assertTrue(list, list.contains("- نصب دوربین مداربسته | منتظر پرداخت | شهر: | گرمی |"));
        // Index 5 is the sixth record, the one just added after the seed's expertises.
        JsonObject expert = server.records("expert").get(5);
        assertEquals(13, expert.get("generalSubCategoryId").getAsLong());
        assertEquals(6, expert.get("experience").getAsLong());
        assertTrue(expert.getAsJsonArray("images").get(0).getAsJsonObject().get("path").getAsString().startsWith(server.baseUrl() + "/files/"));
        JsonObject payment = server.store().find("payment", expert.get("paymentId").getAsLong());
        assertEquals(120000, payment.get("price").getAsLong());
        // Besides the package price, the expertise's payment is stored with type 3.
        assertEquals(3, payment.get("type").getAsLong());

        // listed once its payment is paid
        phone.back();
        phone.tap("خانه");
        phone.tap("متخصصین");
        phone.tap("submitButton");
        // Before payment the new expertise is absent from the public experts list.
        assertFalse(phone.screen().contains("نصب دوربین مداربسته"));
        // Marking the stored payment paid in place, then searching, lists the expertise with its
        // owner and city.
        payment.addProperty("status", 1);
        phone.type("searchInput", "دوربین");
        phone.tap("searchButton");
        assertTrue(phone.screen().contains("- نصب دوربین مداربسته | علی رضایی | شهر: | گرمی"));
    }

    @Test
    public void myExpertisesEditDeleteAndPay() {
        Phone phone = openMine("تخصص‌های من");
        // edit: the expertise in review, loaded by myExpert/show, saved by myExpert/update
        phone.tap("سیم‌کشی ساختمان");
        phone.tap("firstActionButton");
        assertTrue(phone.activity() instanceof MyExpertActionActivity);
        // The editor opened with the stored description, so it loaded the existing expertise.
        assertTrue(phone.screen().contains("input_view AppCompatEditText \"سیم‌کشی و تابلو برق، تعمیرات\""));
        phone.type("titleInput", "سیم‌کشی و تابلو برق");
        phone.tap("submitButton");
        assertTrue(phone.activity() instanceof MyExpertsActivity);
        assertTrue(phone.screen().contains("- سیم‌کشی و تابلو برق | درحال بررسی |"));

        phone.tap("سیم‌کشی و تابلو برق");
        phone.tap("secondActionButton");
        phone.tap("بله");
        assertFalse(phone.screen().contains("سیم‌کشی"));
        // The deleted expertise was id 3, and the server no longer has it.
        assertTrue(server.records("expert").stream().noneMatch(expert -> expert.get("id").getAsLong() == 3));

        // pay: the expertise waiting for its payment opens that payment
        phone.tap("تعمیر آبگرمکن و پکیج");
        phone.view("fourthActionButton").performClick();
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(PaymentDetailsActivity.class.getName(), pay.getComponent().getClassName());
        // 181 is the payment of the seed expertise that waits for it.
        assertEquals(181, ((Payment) pay.getSerializableExtra("payment")).getId());
    }

    @Test
    public void aJobPostedOnAFreePackageIsListedAtOnce() {
        Phone phone = openMine("آگهی‌های استخدام من");
        phone.tap("fab");
        phone.type("titleInput", "استخدام انباردار");
        phone.tap("categorySelect");
        phone.tap("استخدام");
        phone.tap("فروشنده");
        phone.tap("packageBox");
        // On the free package the job is shown as active right away, and no payment is asserted.
        phone.tap("پلن رایگان کاریابی");
        phone.tap("cityBox");
        phone.tap("اردبیل");
        phone.tap("گرمی");
        phone.tap("cooperationBox");
        phone.tap("پاره وقت");
        phone.tap("genderBox");
        phone.tap("آقا");
        phone.tap("militaryBox");
        phone.tap("پایان خدمت");
        phone.type("countInput", "2");
        phone.type("descriptionInput", "آشنا به انبارداری");
        phone.tap("submitButton");

        assertTrue(phone.screen().contains("- استخدام انباردار | فعال | شهر: | گرمی |"));
        // Index 5 again: the new job is the sixth work record.
        JsonObject work = server.records("work").get(5);
        assertEquals(15, work.get("generalSubCategoryId").getAsLong());
        // The three choices made in cooperationBox, genderBox and militaryBox are each stored as
        // 1.
        assertEquals(1, work.get("cooperationType").getAsLong());
        assertEquals(1, work.get("gender").getAsLong());
        assertEquals(1, work.get("militaryStatus").getAsLong());
        // The subscription starts at once, with 15 days remaining.
        assertEquals(15, work.getAsJsonObject("subscription").get("remainingTime").getAsLong());

        phone.back();
        phone.tap("خانه");
        phone.tap("کاریابی");
        phone.tap("استخدام");
        String list = phone.screen();
        // The job appears in the public job listing under the category it was posted in.
        assertTrue(list, list.contains("- استخدام انباردار | شهر: | گرمی |"));
    }

    @Test
    public void myJobPostsEditDisableDeleteAndPay() {
        Phone phone = openMine("آگهی‌های استخدام من");
        // The cashier post lies below the first screenful.
        phone.scroll("recyclerView");
        phone.tap("استخدام صندوقدار");
        phone.tap("firstActionButton");
        assertTrue(phone.activity() instanceof MyWorkActionActivity);
        phone.type("salaryInput", "۱۲ میلیون تومان");
        phone.tap("submitButton");
        // The salary is stored as the typed text, Persian digits included, not as a number.
        assertEquals("۱۲ میلیون تومان", server.store().find("work", 3).get("salary").getAsString());

        // disable the active one
        phone.tap("استخدام پیک موتوری");
        phone.tap("thirdActionButton");
        phone.tap("بله");
        assertTrue(phone.screen().contains("- استخدام پیک موتوری | غیرفعال |"));
        // After the confirmed disable, work 4's stored status is 1 and its row shows the disabled
        // label.
        assertEquals(1, server.store().find("work", 4).get("status").getAsLong());

        // delete the one in review
        phone.tap("استخدام صندوقدار");
        phone.tap("secondActionButton");
        phone.tap("بله");
        assertFalse(phone.screen().contains("صندوقدار"));
        // The deleted job post was work 3, the one edited above.
        assertTrue(server.store().find("work", 3) == null);

        phone.tap("حسابدار تمام‌وقت");
        phone.view("fourthActionButton").performClick();
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(PaymentDetailsActivity.class.getName(), pay.getComponent().getClassName());
        // 182 is the payment of the seed job post that waits for it.
        assertEquals(182, ((Payment) pay.getSerializableExtra("payment")).getId());
    }

    /** The app from its launcher signed in as the seed's first user, on the account's menu item. */
    private Phone openMine(String item) {
        // Sign-in comes before Phone.start, so the app launches signed in.
        Phone.signIn(server, 1);
        Phone phone = Phone.start(server);
        phone.waitMs(1500);
        phone.tap("حساب من");
        phone.tap(item);
        return phone;
    }
}
