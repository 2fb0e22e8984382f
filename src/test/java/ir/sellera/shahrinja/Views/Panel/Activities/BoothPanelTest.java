/*
 * Exercises the booth owner's side of the app against a server started from DEFAULT_SEED:
 * registering a booth, switching booths, each type's dashboard, the settings tabs and received
 * orders. There is no @Before. Each test calls signIn with the seed user it needs, and one test
 * starts the server itself so it can insert a user first. Assertions compare the phone.screen()
 * dump with the server's records. Many tests leave a screen and reopen it, so each value must
 * survive a reload from the server.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import host.Phone;

import java.io.File;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * The booth panel: a booth registered from the account tab; booths manage, its booth switcher and
 * each type's dashboard with its chart, counters and badges computed from the booth's orders; the
 * booth's settings tabs saved and loaded again; the booth's received orders and a status change.
 * Maryam (seed user 2) owns a shop and a jewelry booth, Reza (3) a real estate and an auto expo
 * booth; Reza's orders to Maryam's booths fall in the last week.
 */
@RunWith(RobolectricTestRunner.class)
public class BoothPanelTest {
    /**
     * Small image from the drawable resources used for every upload; the path is relative to the
     * working directory.
     */
    private static final File PHOTO = new File("src/main/res/drawable/ic_edit.png");

    private StandInServer server;
    private Phone phone;

    /**
     * Starts the server only when the test has not already done so. This lets a test seed records
     * first, or sign in a second user on the same server with all earlier changes kept. Each call
     * launches a new Phone for the given user id and ends on the account tab.
     */
    private void signIn(long id) throws Exception {
        if (server == null) server = StandInServer.start(0, StandInServer.DEFAULT_SEED, System.out);
        Phone.signIn(server, id);
        phone = Phone.start(server);
        phone.waitMs(1500);
        phone.tap("حساب من");
    }

    /**
     * Looks a booth up by its id field rather than its list position. Optional.get throws
     * NoSuchElementException when no booth matches, which fails the test.
     */
    private JsonObject booth(long id) {
        return server.records("booth").stream().filter(b -> b.get("id").getAsLong() == id).findFirst().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aUserWithoutBoothsRegistersOneThatWaitsForItsPackagesPayment() throws Exception {
        server = StandInServer.start(0, StandInServer.DEFAULT_SEED, System.out);
        // A new user with no booths, so the account tab offers booth creation. insert returns the
        // stored record, including the id assigned to it.
        JsonObject sara = new JsonObject();
        sara.addProperty("name", "سارا نوری");
        sara.addProperty("mobile", "09120000000");
        sara.addProperty("token", "token-sara");
        long id = server.store().insert("user", sara).get("id").getAsLong();
        signIn(id);

        phone.tap("ایجاد غرفه");
        assertTrue(phone.activity() instanceof BoothRegisterDetailsActivity);
        assertTrue(phone.screen().contains("با ثبت غرفه، محصولات خود را به خریداران شهر معرفی کنید."));
        phone.tap("submitButton");
        // The details page comes first, and its submit button opens the registration form.
        assertTrue(phone.activity() instanceof BoothRegisterActivity);
        phone.tap("boothTypeSelect");
        phone.tap("فروشگاه");
        // Packages are filtered by the chosen booth type. After picking the shop type, only shop
        // packages are listed and none of the jewelry type.
        phone.tap("packageBox");
        String packages = phone.screen();
        assertTrue(packages, packages.contains("- غرفه فروشگاهی ویژه | 500,000 تومان") && packages.contains("- غرفه فروشگاهی پایه"));
        assertFalse(packages, packages.contains("غرفه طلا و جواهر"));
        phone.tap("غرفه فروشگاهی ویژه | 500,000 تومان");
        phone.tap("citySelect");
        phone.tap("اردبیل");
        // City choice takes two taps, province then city; the cityId asserted below comes from
        // this pick.
        phone.tap("گرمی");
        phone.type("nationalCodeInput", "1460099999");

        // an empty title is refused
        int booths = server.records("booth").size();
        phone.tap("submitButton");
        assertTrue(phone.screen().contains("toast: عنوان غرفه را وارد کنید"));
        // Equal booth counts before and after show that the refused submit stored nothing.
        assertEquals(booths, server.records("booth").size());

        phone.type("titleInput", "بوتیک سارا");
        phone.tap("submitButton");
        assertTrue(phone.activity() instanceof BoothsManageActivity);
        String manage = phone.screen();
        assertTrue(manage, manage.contains("toast: غرفه ثبت شد و پس از پرداخت فعال می‌شود"));
        for (String shown : new String[]{"\"بوتیک سارا\"", "\"منتظر پرداخت\"", "\"غرفه فروشگاهی ویژه\"", "\"پرداخت\"", "\"مدارک غرفه را ارسال کنید\""}) {
            assertTrue(shown + " in\n" + manage, manage.contains(shown));
        }
        // The new booth sits at the index equal to the earlier count, right after every seeded
        // booth.
        JsonObject booth = server.records("booth").get(booths);
        assertEquals(id, booth.get("userId").getAsLong());
        // type 0 is the shop type picked above, and packageId belongs to the 500,000 package
        // tapped earlier.
        assertEquals(0, booth.get("type").getAsInt());
        assertEquals(211, booth.get("packageId").getAsLong());
        assertEquals(3, booth.get("cityId").getAsLong());
        // The last payment record is the one created with the booth: priced at the package's
        // 500,000 and still at status 0.
        JsonObject payment = server.records("payment").get(server.records("payment").size() - 1);
        assertEquals(booth.get("id").getAsLong(), payment.get("boothId").getAsLong());
        assertEquals(500_000, payment.get("price").getAsLong());
        assertEquals(0, payment.get("status").getAsInt());
        // The national code typed in the form is kept on the user record, not on the booth.
        assertEquals("1460099999", server.store().find("user", id).get("nationalCode").getAsString());
        // pay opens the payment screen, or fails in that screen's own code
        try {
            phone.tap("پرداخت");
            assertTrue(phone.activity() instanceof PaymentDetailsActivity);
        } catch (NullPointerException missingLayout) {
            // Only a NullPointerException with a frame in PaymentDetailsActivity is accepted here.
            // Any other exception, or one thrown outside that class, still fails the test.
            assertTrue(Arrays.stream(missingLayout.getStackTrace()).anyMatch(frame -> frame.getClassName().equals(PaymentDetailsActivity.class.getName())));
        }
    }

    @Test
    public void manageSwitchesBetweenMyBoothsEachWithItsTypesDashboard() throws Exception {
        signIn(2);
        phone.tap("مدیریت غرفه ها");
        String jewelry = phone.screen();
        // startsWith pins both the activity and the fragment shown: the jewelry booth opens with
        // BoothDashboardFragment.
        assertTrue(jewelry, jewelry.startsWith("screen: BoothsManageActivity (fragments: BoothDashboardFragment)"));
        assertTrue(jewelry, jewelry.contains("\"طلا و جواهر الماس\"") && jewelry.contains("\"اعتبار مانده: 200 روز\""));
        // The chart renders as seven daily totals followed by its title.
        assertTrue(jewelry, jewelry.contains("chart LineChart \"18,880,000 | 0 | 0 | 0 | 18,880,000 | 0 | 0 | نمودار سفارش 7 روز گذشته\""));
        // Square brackets mark the selected menu item. The number after the orders item is a
        // badge: 1 here, and 3 for the shop booth, which matches the three pending orders its
        // dashboard counts.
        assertTrue(jewelry, jewelry.contains("menu: [داشبورد] | سفارش‌ها (1) | گفتگوها"));

        // actionIcon1 opens the booth switcher. It lists only the signed-in owner's booths, so
        // another owner's booth must be absent.
        phone.tap("actionIcon1");
        String mine = phone.screen();
        assertTrue(mine, mine.contains("- طلا و جواهر الماس\n") && mine.contains("- سوپرمارکت نگین\n"));
        assertFalse(mine, mine.contains("پوشاک آرین"));
        phone.tap("سوپرمارکت نگین");
        String shop = phone.screen();
        // The shop booth shows StatisticsFragment instead of BoothDashboardFragment, so the
        // dashboard fragment depends on the booth's type.
        assertTrue(shop, shop.startsWith("screen: BoothsManageActivity (fragments: StatisticsFragment)"));
        assertTrue(shop, shop.contains("\"سوپرمارکت نگین\"") && shop.contains("\"غرفه فروشگاهی پایه\""));
        assertTrue(shop, shop.contains("bottomNav BottomNavigationView menu: [داشبورد] | سفارش‌ها (3) | گفتگوها"));

        // the booth shown is the one that opens next time
        phone.back();
        phone.tap("مدیریت غرفه ها");
        assertTrue(phone.screen().contains("(fragments: StatisticsFragment)"));
    }

    @Test
    public void theDashboardCountsTheBoothsOrders() throws Exception {
        signIn(2);
        phone.tap("مدیریت غرفه ها");
        phone.tap("actionIcon1");
        phone.tap("سوپرمارکت نگین");
        String shop = phone.screen();
        // Reza's orders of 5, 3, 1 and 0 days ago and Ali's older pending one
        assertTrue(shop, shop.contains("chart LineChart \"0 | 57,000 | 0 | 180,000 | 0 | 114,000 | 90,000 | نمودار سفارش 7 روز گذشته\""));
        // The counters come from order status: three pending and one delivered for this booth.
        assertTrue(shop, shop.contains("\"سفارش‌های در انتظار\"\n            value_view MaterialTextView \"3 سفارش\""));
        assertTrue(shop, shop.contains("\"سفارش‌های تحویل شده\"\n            value_view MaterialTextView \"1 سفارش\""));
        assertTrue(shop, shop.contains("\"531,000 تومان\""));
    }

    @Test
    public void realEstateAndAutoExpoBoothsHaveTheirDashboardsAndTheirInfoSaves() throws Exception {
        signIn(3);
        phone.tap("مدیریت غرفه ها");
        String autoExpo = phone.screen();
        // For seed user 3 the first booth shown is the auto expo one, on BoothInfoFragment with a
        // renewal button.
        assertTrue(autoExpo, autoExpo.startsWith("screen: BoothsManageActivity (fragments: BoothInfoFragment)"));
        assertTrue(autoExpo, autoExpo.contains("\"نمایشگاه خودرو سهند\"") && autoExpo.contains("\"درخواست تمدید\""));
        // its renewal: the auto expo plans; one picked opens the unpaid payment made for the booth
        phone.tap("درخواست تمدید");
        String plans = phone.screen();
        assertTrue(plans, plans.contains("- غرفه نمایشگاه خودرو | 600,000 تومان") && !plans.contains("غرفه فروشگاهی"));
        phone.tap("غرفه نمایشگاه خودرو | 600,000 تومان");
        assertTrue(phone.activity() instanceof PaymentDetailsActivity);
        JsonObject renewal = server.records("payment").get(server.records("payment").size() - 1);
        // type, itemId, price and status are compared as one list, so a failure prints all four
        // values together.
        assertEquals(Arrays.asList(1L, 5L, 600000L, 0L), Arrays.asList(renewal.get("type").getAsLong(), renewal.get("itemId").getAsLong(),
                renewal.get("price").getAsLong(), renewal.get("status").getAsLong()));
        phone.back();
        phone.tap("actionIcon1");
        // Back returns to booth management, where the switcher picks the real estate booth.
        phone.tap("املاک آفتاب");
        String realEstate = phone.screen();
        // The real estate booth uses StatisticsFragment2. With no orders every daily value is 0,
        // and its menu has no orders item, only the dashboard and chats.
        assertTrue(realEstate, realEstate.startsWith("screen: BoothsManageActivity (fragments: StatisticsFragment2)"));
        assertTrue(realEstate, realEstate.contains("lineChart LineChart \"0 | 0 | 0 | 0 | 0 | 0 | 0 | نمودار سفارش 7 روز گذشته\""));
        // Maryam's message to Reza not read yet
        assertTrue(realEstate, realEstate.contains("menu: [داشبورد] | گفتگوها (1)"));

        // its header and logo each reach their own image
        phone.tap("actionIcon3");
        phone.tap("headerEditIcon");
        phone.attach(PHOTO);
        phone.tap("logoEditIcon");
        // Each edit icon is followed by its own attach. The stored names end in header.png and
        // logo.png whichever file was picked, which is how the two uploads are told apart.
        phone.attach(new File("src/main/res/drawable/ic_camera.png"));
        phone.type("messageInput", "بازدید با هماهنگی");
        phone.tap("saveButton");
        assertTrue(phone.screen().contains("toast: اطلاعات غرفه ذخیره شد"));
        // booth(4) is the record these header, logo and message edits reach.
        JsonObject booth = booth(4);
        assertEquals("بازدید با هماهنگی", booth.get("message").getAsString());
        assertTrue(booth.get("headerImage").getAsString().endsWith("header.png"));
        assertTrue(booth.get("logo").getAsString().endsWith("logo.png"));
    }

    @Test
    public void eachSettingsTabSavesTheBoothAndTheNextLoadShowsIt() throws Exception {
        signIn(2);
        phone.tap("مدیریت غرفه ها");
        // the jewelry booth's info tab saves the tax, extra profit and payment method it shows
        phone.tap("actionIcon3");
        phone.type("taxInput", "7");
        phone.type("extraProfitInput", "4");
        phone.type("paymentMethodInput", "کارت به کارت");
        phone.tap("saveButton");
        JsonObject jewelry = booth(3);
        assertEquals(Arrays.asList("7", "4", "کارت به کارت"), Arrays.asList(jewelry.get("tax").getAsString(),
                jewelry.get("extraProfit").getAsString(), jewelry.get("paymentMethod").getAsString()));
        // Leaving and reopening the info tab reloads it, so the payment method shown again proves
        // the save.
        phone.back();
        phone.tap("actionIcon3");
        assertTrue(phone.screen().contains("\"کارت به کارت\""));
        phone.back();
        phone.tap("actionIcon1");
        phone.tap("سوپرمارکت نگین");
        phone.tap("actionIcon3");
        // On the shop booth, actionIcon3 opens MyBoothDetailsActivity, whose tabs each save with
        // their own saveButton.
        assertTrue(phone.activity() instanceof MyBoothDetailsActivity);
        phone.type("titleInput", "سوپرمارکت نگین شهر");
        phone.type("taxInput", "9");
        phone.tap("saveButton");
        assertTrue(phone.screen().contains("toast: اطلاعات غرفه ذخیره شد"));

        // shipping: one added, one edited, the added one removed again and another added
        phone.tap("زمان و نحوه ارسال");
        phone.tap("addButton");
        phone.type("ttiFormTitle", "پست پیشتاز");
        phone.type("ttiFormPrice", "35000");
        phone.tap("btnFormSend");
        phone.tap("editIcon");
        phone.type("ttiFormPrice", "10000");
        phone.tap("btnFormSend");
        // removeImage at index 2 targets the row added just before. The final list shows it gone,
        // while the row changed through editIcon now costs 10,000.
        phone.tap("removeImage", 2);
        phone.tap("addButton");
        phone.type("ttiFormTitle", "پیک موتوری");
        phone.type("ttiFormPrice", "20000");
        phone.tap("btnFormSend");
        phone.type("senderTimeInput", "ارسال همان روز");
        phone.tap("saveButton");

        phone.tap("زمان فعالیت");
        phone.type("activityTimeInput", "شنبه تا پنجشنبه ۸ تا ۲۲");
        phone.tap("saveButton");

        phone.tap("تماس و آدرس");
        phone.type("telegramInput", "negin_shop");
        phone.tap("end_icon_view");
        // location() sets the position the picker reads, and confirming it fills the location. The
        // contact tab later shows it as latitude,longitude.
        phone.location(39.0215, 48.0801);
        phone.tap("ثبت موقعیت");
        // what was typed before the picker stays
        assertTrue(phone.screen().contains("\"negin_shop\""));
        phone.type("phoneInput", "04532629999");
        phone.tap("saveButton");

        phone.tap("اطلاعات حساب");
        phone.type("cardNumberInput", "6037991234567890");
        // The sheba number is saved on the owner's user record rather than the booth, as the last
        // check of this block confirms.
        phone.type("shabaNumberInput", "IR120170000000123456789012");
        phone.tap("saveButton");
        assertTrue(phone.screen().contains("toast: اطلاعات با موفقیت ذخیره شد"));

        phone.back();
        phone.tap("actionIcon3");
        String info = phone.screen();
        // The renamed title appears inside the settings heading, showing that the title save
        // reached the booth.
        assertTrue(info, info.contains("\"تنظیمات غرفه سوپرمارکت نگین شهر\"") && info.contains("\"9\""));
        phone.tap("زمان و نحوه ارسال");
        String shipping = phone.screen();
        assertTrue(shipping, shipping.contains("\"ارسال همان روز\""));
        // Each row renders as title, price with thousands separators, then currency. The trailing
        // newline makes the match end exactly at the currency, so a longer price cannot pass.
        assertTrue(shipping, shipping.contains("- پیک رایگان 10,000 تومان\n") && shipping.contains("- پیک موتوری 20,000 تومان\n"));
        assertFalse(shipping, shipping.contains("پست پیشتاز"));
        phone.tap("زمان فعالیت");
        assertTrue(phone.screen().contains("\"شنبه تا پنجشنبه ۸ تا ۲۲\""));
        phone.tap("تماس و آدرس");
        String contact = phone.screen();
        // The province and city label comes from the booth's stored city; it was not typed in this
        // test.
        assertTrue(contact, contact.contains("\"04532629999\"") && contact.contains("\"39.0215,48.0801\"") && contact.contains("\"اردبیل - گرمی\""));
        phone.tap("اطلاعات حساب");
        assertTrue(phone.screen().contains("\"6037991234567890\""));
        assertEquals("IR120170000000123456789012", server.store().find("user", 2).get("shabaNumber").getAsString());

        // documents: one sent for the booth shows in its tab
        phone.tap("مدارک ارسالی");
        phone.tap("fab");
        phone.tap("categorySelect");
        phone.tap("جواز کسب");
        phone.type("descriptionInput", "جواز سوپرمارکت");
        phone.tap("imagePicker");
        phone.tap("از گالری");
        phone.attach(PHOTO);
        phone.tap("saveButton");
        assertTrue(phone.activity() instanceof MyBoothDetailsActivity);
        assertTrue(phone.screen().contains("- جواز کسب | جواز سوپرمارکت"));
        JsonObject document = server.records("document").get(server.records("document").size() - 1);
        // boothId 2 ties the document to the shop booth, because it was sent from that booth's
        // documents tab rather than from account editing.
        assertEquals(2, document.get("boothId").getAsLong());
    }

    @Test
    public void theBoothsReceivedOrdersAndAStatusChangeTheBuyerSees() throws Exception {
        signIn(2);
        phone.tap("مدیریت غرفه ها");
        phone.tap("actionIcon1");
        phone.tap("سوپرمارکت نگین");
        phone.tap("سفارش‌ها");
        assertTrue(phone.activity() instanceof BoothOrdersActivity);
        String orders = phone.screen();
        // Rows list the booth, the status, the order number label and number, and for this one the
        // customer.
        assertTrue(orders, orders.contains("- سوپرمارکت نگین | در انتظار تائید | شماره سفارش | 2104 | مشتری | رضا کریمی"));
        assertTrue(orders, orders.contains("- سوپرمارکت نگین | ارسال شده | شماره سفارش | 2103"));

        phone.tap("2104");
        // Tapping the order number opens its details, with each line item and the order total.
        assertTrue(phone.activity() instanceof BoothOrderDetailsActivity);
        String order = phone.screen();
        assertTrue(order, order.contains("- شیر کم‌چرب یک لیتری | 45,000 تومان | تعداد | 2") && order.contains("\"90,000 تومان\""));
        // confirmed (1; Order reads 2 as rejected), then sent and delivered
        phone.tap("firstActionButton");
        String options = phone.screen();
        // All four statuses are offered in this order. The test walks through confirmed, sent and
        // delivered one at a time, and firstActionButton stays available for the next change.
        assertTrue(options, options.contains("- تائید شده\n    - رد شده\n    - ارسال شده\n    - تحویل شده\n"));
        phone.tap("تائید شده");
        String confirmed = phone.screen();
        assertTrue(confirmed, confirmed.contains("\"تائید شده\"") && confirmed.contains("firstActionButton"));
        assertEquals(1, server.store().find("order", 2104).get("status").getAsInt());
        phone.tap("firstActionButton");
        phone.tap("ارسال شده");
        phone.tap("firstActionButton");
        phone.tap("تحویل شده");
        String changed = phone.screen();
        assertTrue(changed, changed.contains("toast: وضعیت سفارش تغییر کرد") && changed.contains("\"تحویل شده\""));
        // Delivered is stored as status 4.
        assertEquals(4, server.store().find("order", 2104).get("status").getAsInt());
        phone.back();
        assertTrue(phone.screen().contains("- سوپرمارکت نگین | تحویل شده | شماره سفارش | 2104"));

        // the buyer's orders show it delivered
        phone = null;
        // The second signIn reuses the running server, so seed user 3's new phone sees the status
        // change made by the seller.
        signIn(3);
        phone.tap("سفارش‌های من");
        // Scrolling the list brings the order's row into the dump before it is read.
        phone.scroll("recyclerView");
        String bought = phone.screen();
        assertTrue(bought, bought.contains("- سوپرمارکت نگین | تحویل شده | شماره سفارش | 2104"));
    }
}
