/*
 * Tests the experts and job board sections, each entered through open(tile) as user 1 on a server
 * started fresh per test. Each test walks the home, the list and a details page. It then deletes a
 * record from the server's store while the list still shows it, and checks that the details page
 * stays open and its report menu offers no reasons. Report and chat checks read the server's
 * records and the started intent.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;

import host.Phone;
import ir.sellera.shahrinja.Models.User;
import ir.sellera.shahrinja.Views.Panel.Activities.ChatRoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * The experts and the job board from the main screen: their homes, lists and pages.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpertsWorksTest {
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
    public void theExpertsHomeListAndAnExpertsPageWithItsActions() {
        Phone phone = open("متخصصین");
        String home = phone.screen();
        assertTrue(home, home.contains("screen: ExpertsHomeActivity"));
        assertTrue(home, home.contains("- خدمات فنی") && home.contains("- آموزش") && home.contains("- لوله‌کشی ساختمان | مریم احمدی"));
        assertFalse(home, home.contains("- تدریس ریاضی"));

        // the active experts; Ali's in review and waiting for payment are not listed
        phone.tap("submitButton");
        String list = phone.screen();
        assertTrue(list, list.contains("- تدریس زبان انگلیسی | مریم احمدی | شهر: | اردبیل") && list.contains("- تدریس ریاضی دبیرستان |")
                && list.contains("- لوله‌کشی ساختمان |"));
        assertFalse(list, list.contains("سیم‌کشی") || list.contains("آبگرمکن"));

        phone.tap("تدریس زبان انگلیسی");
        String page = phone.screen();
        assertTrue(page, page.contains("screen: ExpertDetailsActivity"));
        assertTrue(page, page.contains("\"مکالمه و آیلتس\"") && page.contains("\"09149876543\"") && page.contains("thirdImage"));

        // Tapping shareView sends a dial intent with the expert's number, and actionIcon1 shares
        // text containing the same number.
        phone.tap("shareView");
        assertTrue(phone.screen().contains("DIAL tel:09149876543"));
        phone.tap("actionIcon1");
        assertTrue(phone.screen().contains("شماره تماس:09149876543"));

        // actionIcon3 opens the report reasons. Choosing one stores a report with that reason as
        // its message, the expert's id 5 as itemId and user 1.
        phone.tap("actionIcon3");
        phone.tap("عدم پاسخگویی");
        assertTrue(phone.screen().contains("toast: گزارش شما ثبت شد"));
        JsonObject report = server.records("report").get(0);
        assertEquals("عدم پاسخگویی", report.get("message").getAsString());
        assertEquals(5, report.get("itemId").getAsLong());
        assertEquals(1, report.get("userId").getAsLong());

        // performClick is called directly and the next started intent is peeked from the
        // application, so its extras can be read. The chat opens with the expert's user, id 2.
        phone.view("chatButton").performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(2, ((User) chat.getSerializableExtra("user")).getId());

        // an expert the server no longer has: the report waits for an expert
        phone.back();
        // Going back reaches the list before the record is removed, so the list keeps its row.
        phone.back();
        // The removal holds the store's lock, so it applies as one step relative to anything else
        // that locks the store.
        synchronized (server.store()) {
            server.store().records("expert").removeIf(expert -> expert.get("id").getAsLong() == 2);
        }
        phone.tap("تدریس ریاضی دبیرستان");
        phone.tap("actionIcon3");
        String gone = phone.screen();
        assertTrue(gone, gone.contains("screen: ExpertDetailsActivity") && !gone.contains("عدم پاسخگویی"));
    }

    @Test
    public void theWorksHomeListFiltersAndAPostsDetails() {
        Phone phone = open("کاریابی");
        String home = phone.screen();
        assertTrue(home, home.contains("screen: WorksHomeActivity"));
        assertTrue(home, home.contains("- استخدام") && home.contains("- استخدام فروشنده خانم | مریم احمدی"));

        // the category's active posts; the one waiting for payment is not among them
        phone.tap("استخدام");
        String list = phone.screen();
        assertTrue(list, list.contains("- استخدام پیک موتوری | سوپرمارکت علی | شهر: | گرمی |")
                && list.contains("- حسابدار پاره‌وقت | املاک آفتاب | شهر: | تبریز |") && list.contains("- استخدام فروشنده خانم |"));
        assertFalse(list, list.contains("حسابدار تمام‌وقت") || list.contains("صندوقدار"));

        // another city: its posts only, searched
        phone.tap("locationLayout");
        // Two taps in the picker choose the city, and the location label then shows it.
        phone.tap("اردبیل");
        phone.tap("گرمی");
        list = phone.screen();
        assertTrue(list, list.contains("locationText MaterialTextView \"گرمی\""));
        assertTrue(list, list.contains("- استخدام پیک موتوری |") && !list.contains("حسابدار پاره‌وقت") && !list.contains("فروشنده خانم"));
        // The first term only matches a post outside this city, so the empty message shows. The
        // second term matches the courier post.
        phone.type("searchInput", "فروشنده");
        phone.tap("searchButton");
        assertTrue(phone.screen().contains("messageInput MaterialTextView \"موردی یافت نشد\""));
        phone.type("searchInput", "پیک");
        phone.tap("searchButton");
        list = phone.screen();
        assertTrue(list, list.contains("Chip \"جستجوی: پیک\"") && list.contains("- استخدام پیک موتوری |"));

        phone.tap("استخدام پیک موتوری");
        String page = phone.screen();
        assertTrue(page, page.contains("screen: WorkDetailsActivity"));
        assertTrue(page, page.contains("\"پاره وقت\"") && page.contains("\"آقا\"") && page.contains("\"پایان خدمت\"")
                && page.contains("\"۱۰ میلیون تومان\"") && page.contains("\"دارای گواهینامه موتور\"") && page.contains("\"09141234567\""));

        // a post the server no longer has: its page stays, and share and report wait for a post
        phone.back();
        // The post is removed by title, under the store's lock, after the list has already shown
        // it.
        synchronized (server.store()) {
            server.store().records("work").removeIf(work -> work.get("title").getAsString().equals("استخدام پیک موتوری"));
        }
        phone.tap("استخدام پیک موتوری");
        // actionIcon1 is the share action; with no post loaded, it leaves the page open.
        phone.tap("actionIcon1");
        assertTrue(phone.activity() instanceof WorkDetailsActivity);
        phone.tap("actionIcon3");
        assertFalse(phone.screen(), phone.screen().contains("عدم پاسخگویی"));
    }

    /** The app from its launcher signed in as the seed's first user, on the service tile's home. */
    private Phone open(String tile) {
        // Signing in before the launch means reports and chat carry user 1.
        Phone.signIn(server, 1);
        Phone phone = Phone.start(server);
        phone.waitMs(1500);
        phone.tap(tile);
        return phone;
    }
}
