/*
 * Covers the video advertisements end to end, set up like the other screen tests: a fresh
 * StandInServer from the default seed for each test, the app started through host.Phone either
 * signed in as a seed user or signed out, and checks on the screen dump and on the server's stored
 * records. Tests add rows through server.store() before the app starts, and one test changes a
 * payment there in the middle of the test to mark it paid. The purchase ends in an activity start
 * rather than a screen change, so that test polls the main looper until the intent appears.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import host.Phone;
import ir.sellera.shahrinja.Models.Payment;
import ir.sellera.shahrinja.Views.Panel.Activities.PaymentDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * The video advertisements from the home screen's tile: the general and special tabs of the chosen
 * city, an advertisement's video watched to its end and its reward claimed (and the rules a claim
 * meets), the special tab's subscription bought, and the image viewer of a details screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertisesTest {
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
    public void theTabsListTheAdvertisementsOfTheChosenCityAPageAtATime() {
        // Adds fifteen active advertisements in city 3, all by user 3, with views 1001 to 1015, so
        // the general tab needs a second page.
        for (int i = 1; i <= 15; i++) {
            JsonObject advertise = new JsonObject();
            advertise.addProperty("title", "تبلیغ شماره " + i);
            advertise.addProperty("cityId", 3);
            advertise.addProperty("userId", 3);
            advertise.addProperty("views", 1000 + i);
            advertise.addProperty("status", 2);
            server.store().insert("advertise", advertise);
        }
        // Signed in as user 2; the city is changed through the picker before the advertisements
        // tile is opened.
        Phone phone = start(2);
        phone.tap("locationLayout");
        phone.tap("اردبیل");
        phone.tap("گرمی");
        phone.tap("تبلیغات");
        String general = phone.screen();
        assertTrue(general, general.contains("screen: AdvertisesActivity (fragments: AdvertisesListFragment)"));
        assertTrue(general, general.contains("- بازدید: | 1015\n"));
        // Garmi's 5 active advertisements and the 15 added, 15 to a page; Ardabil's is not among them
        RecyclerView list = (RecyclerView) phone.view("itemsList");
        // 15 to a page: the city's 5 + 15 = 20 active advertisements fill the first page, and the
        // scroll loads the last 5.
        assertEquals(15, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        phone.settle();
        assertEquals(20, list.getAdapter().getItemCount());
        // Checks the 210-view advertisement on the full list, so the city filter is known to hold
        // on the second page as well.
        assertFalse(phone.screen().contains("بازدید: | 210"));

        // the special tab: the city's rewarding advertisements, each with whether its reward is left
        phone.tap("تبلیغات خاص");
        String special = phone.screen();
        // Between them, these three rows cover the three claim states a special row can show.
        assertTrue(special, special.contains("- حراج تابستانه سوپرمارکت نگین | آماده دریافت | پاداش: | 10,000 تومان"));
        assertTrue(special, special.contains("- افتتاحیه نمایشگاه خودرو سهند | تمام شده | پاداش: | 5,000 تومان"));
        assertTrue(special, special.contains("- مشاوره رایگان املاک آفتاب | مشاهده شده | پاداش: | 8,000 تومان"));
        assertFalse(special, special.contains("فروش ویژه طلای الماس") || special.contains("ارسال رایگان"));
    }

    @Test
    public void anAdvertisementsVideoWatchedToItsEndEarnsItsRewardInTheWallet() {
        // User 2's special tab lists rows, whereas user 1 gets the subscription offer instead.
        Phone phone = openSpecialTab(2);
        phone.scroll("itemsList");
        phone.tap("حراج تابستانه سوپرمارکت نگین");
        String page = phone.screen();
        assertTrue(page, page.contains("screen: AdvertiseDetailsActivity"));
        assertTrue(page, page.contains("\"تا ۳۰ درصد تخفیف روی لبنیات و خشکبار تا پایان هفته\"") && page.contains("\"10,000 تومان\""));

        // a social link goes to the browser
        phone.tap("eighthActionImage");
        assertTrue(phone.screen().contains("sent: VIEW https://instagram.com/negin.market"));

        // played: the duration shown once the player is ready
        phone.tap("controlsLayout");
        String playing = phone.screen();
        assertTrue(playing, playing.contains("\"متوقف\"") && playing.contains("\"0:05\""));
        // Six seconds outlast the five-second video, so playback reaches its end and the reward is
        // claimed without a tap.
        phone.waitMs(6000);
        String watched = phone.screen();
        assertTrue(watched, watched.contains("toast: 10,000 تومان پاداش به کیف پول شما اضافه شد"));
        assertFalse(watched, watched.contains("\"دریافت پاداش\""));
        assertTrue(server.records("reward").stream().anyMatch(r -> r.get("userId").getAsLong() == 2 && r.get("advertiseId").getAsLong() == 1));
        // The server's numberReward for advertisement 1 reads 39 after this claim.
        assertEquals(39, server.store().find("advertise", 1).get("numberReward").getAsLong());

        // Two backs return to the main screen, where the account tab shows the wallet with the
        // reward added.
        phone.back();
        phone.back();
        phone.tap("حساب من");
        assertTrue(phone.screen().contains("\"10,000 تومان\""));
    }

    @Test
    public void aRewardClaimedBeforeTheVideosEndIsRefused() {
        Phone phone = openSpecialTab(2);
        phone.scroll("itemsList");
        phone.tap("حراج تابستانه سوپرمارکت نگین");
        // advertiseFourthText is the claim button; tapped before the video has been played, it is
        // refused.
        phone.tap("advertiseFourthText");
        String page = phone.screen();
        assertTrue(page, page.contains("toast: برای دریافت پاداش، ویدیو را تا پایان ببینید"));
        assertTrue(page, page.contains("\"دریافت پاداش\""));
        // The one reward record is the one the seed already holds, which the second-claim test
        // relies on as well; the refused claim adds nothing.
        assertEquals(1, server.records("reward").size());
    }

    @Test
    public void signedOutAClaimOpensLoginAndSignedInThereASecondClaimIsRefused() {
        // Signed out, the claim button opens the login screen instead of sending a claim.
        Phone phone = start(0);
        phone.tap("تبلیغات");
        // Finds the row by its views and reward text.
        phone.tap("بازدید: | 85 | پاداش: | 8,000 تومان");
        phone.tap("advertiseFourthText");
        assertTrue(phone.activity() instanceof LoginActivity);

        // signed in as Maryam, who had this advertisement's reward already
        Phone.signIn(server, 2);
        phone.back();
        assertTrue(phone.activity() instanceof AdvertiseDetailsActivity);
        phone.tap("advertiseFourthText");
        assertTrue(phone.screen().contains("toast: پاداش این تبلیغ را قبلاً دریافت کرده‌اید"));
        assertEquals(1, server.records("reward").size());
    }

    @Test
    public void withoutASubscriptionTheSpecialTabSellsOneWhichStaysUnpaidUntilPaid() throws InterruptedException {
        // User 1 has no subscription, so the special tab shows the offer and a toast instead of
        // rows.
        Phone phone = openSpecialTab(1);
        String offer = phone.screen();
        assertTrue(offer, offer.contains("toast: برای دیدن تبلیغات خاص و دریافت پاداش، اشتراک دریافت پاداش بخرید"));
        assertTrue(offer, offer.contains("\"با خرید اشتراک دریافت پاداش، تبلیغات خاص را ببینید و برای تماشای کامل هر ویدیو پاداش بگیرید.\""));
        phone.tap("packageBox");
        // Picks the monthly package, priced at 30,000, from the package box.
        phone.tap("اشتراک ماهانه دریافت پاداش | 30,000 تومان");

        // the purchase opens its payment (the wallet's screen, taken here as the intent it is)
        phone.view("submitButton").performClick();
        Intent pay = null;
        // Polls up to 2000 times, 2 ms apart (about 4 seconds), idling the main looper each time
        // so the purchase reply can arrive and start the payment screen.
        for (int i = 0; i < 2000 && pay == null; i++) {
            Thread.sleep(2);
            shadowOf(Looper.getMainLooper()).idle();
            pay = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        }
        // Clears the recorded intent so that later checks of started activities do not find it
        // again.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertEquals(PaymentDetailsActivity.class.getName(), pay.getComponent().getClassName());
        Payment payment = (Payment) pay.getSerializableExtra("payment");
        assertEquals(30000, payment.getPrice());
        // Status 0 is the unpaid state; the test sets it to 1 in the store further down.
        assertEquals(0, payment.getStatus());

        // unpaid it waits; paid, the special advertisements show
        phone.back();
        phone.tap("تبلیغات");
        phone.tap("تبلیغات خاص");
        // While the payment is unpaid, the tab shows the subscription as registered and waiting
        // for payment, not the rows.
        assertTrue(phone.screen().contains("\"اشتراک شما ثبت شده و پس از پرداخت فعال می‌شود.\""));
        // Marks the payment paid directly in the server store, outside the app, so reopening the
        // tab lists the advertisements.
        server.store().find("payment", payment.getId()).addProperty("status", 1);
        phone.back();
        phone.tap("تبلیغات");
        phone.tap("تبلیغات خاص");
        phone.scroll("itemsList");
        assertTrue(phone.screen().contains("- حراج تابستانه سوپرمارکت نگین | آماده دریافت | پاداش: | 10,000 تومان"));
    }

    @Test
    public void anImageOfADetailsScreenOpensTheImageViewer() {
        Phone phone = start(0);
        // Opens a booth by its name on the home screen; its logo is the image the test taps.
        phone.tap("املاک آفتاب");
        phone.tap("logoImage");
        String viewer = phone.screen();
        assertTrue(viewer, viewer.contains("screen: ImageViewerActivity (fragments: ProductImageFragment)"));
        // The booth has one image, so the pager reads page 1 of 1.
        assertTrue(viewer, viewer.contains("imagePager ViewPager2 page 1/1"));
        phone.tap("closeImage");
        // Closing the viewer returns to the booth details screen it was opened from.
        assertTrue(phone.activity() instanceof BoothDetailsActivity);
    }

    /** The app from its launcher, signed in as that seed user (id 0: signed out), on the home screen. */
    private Phone start(long id) {
        // An id of 0 or less skips signing in.
        if (id > 0) Phone.signIn(server, id);
        Phone phone = Phone.start(server);
        phone.waitMs(1500);
        return phone;
    }

    /**
     * Starts as the given user and opens the special tab of the advertisements tile.
     */
    private Phone openSpecialTab(long id) {
        Phone phone = start(id);
        phone.tap("تبلیغات");
        phone.tap("تبلیغات خاص");
        return phone;
    }
}
