/*
 * Drives the ads screens end to end against a StandInServer loaded from the default seed. Each
 * test starts the app through host.Phone, taps views by their text or resource name, and checks
 * the text dump that phone.screen() returns or the records the server has stored. A fresh server
 * for each test keeps one test's inserts and reports out of the others. Two checks go past Phone
 * to Robolectric itself: one for a recreated activity, one for the intents an activity starts.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import host.Phone;
import ir.sellera.shahrinja.Models.User;
import ir.sellera.shahrinja.Views.Panel.Activities.ChatRoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;
import unnamed.CategoryPageFragment;

/**
 * The classified ads from the main screen: the ads home, the list with its filters, and an ad's
 * page with its actions.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Started before each test and stopped after it, so tests can add rows through its store
     * before they open the app.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // The server log is written to standard output.
        server = StandInServer.start(0, StandInServer.DEFAULT_SEED, System.out);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theAdsHomeShowsTheAdsCategoriesAndTheSpecialAdsOfTheChosenCity() {
        Phone phone = openAdsHome(false);
        String home = phone.screen();
        assertTrue(home, home.contains("screen: AdsHomeActivity"));
        // the categories of the ads (type 0) from the app's table, and only those
        assertTrue(home, home.contains("- املاک") && home.contains("- وسایل نقلیه") && home.contains("- لوازم شخصی"));
        assertFalse(home, home.contains("- پوشاک"));
        // the special active ads; an ordinary one is not among them
        assertTrue(home, home.contains("- پراید ۱۱۱ مدل ۱۳۹۵") && home.contains("- گوشی سامسونگ A54"));
        assertFalse(home, home.contains("- تبلت لنوو"));

        // a city chosen: its special ads only
        phone.tap("locationLayout");
        phone.tap("آذربایجان شرقی");
        phone.tap("تبریز");
        home = phone.screen();
        assertTrue(home, home.contains("locationText MaterialTextView \"تبریز\""));
        assertTrue(home, home.contains("- گوشی سامسونگ A54") && !home.contains("- پراید ۱۱۱ مدل ۱۳۹۵"));

        // turned, the home shows its categories again, and a tap opens the category's ads
        ActivityController<AdsHomeActivity> turned = Robolectric.buildActivity(AdsHomeActivity.class).setup().recreate();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView page = null;
        // Of the CategoryPageFragment instances the manager holds, only one has a view attached to
        // the window, and that one is the visible page; if no view is attached, page stays null
        // and the next line fails.
        for (Fragment fragment : turned.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CategoryPageFragment && fragment.getView().isAttachedToWindow()) page = (RecyclerView) fragment.getView();
        }
        // Three rows, one for each of the three ad categories checked at the top of the test.
        assertEquals(3, page.getAdapter().getItemCount());
        page.getChildAt(0).performClick();
        // The click only records the intent in Robolectric's shadow, and getNextStartedActivity
        // reads that intent and removes it.
        assertEquals(AdsActivity.class.getName(), shadowOf(turned.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theListFiltersByCategoryAndSearchAndShowsTheEmptyView() {
        Phone phone = openAdsHome(false);
        // submitButton on the ads home leads to the full list.
        phone.tap("submitButton");
        assertTrue(phone.activity() instanceof AdsActivity);

        // Tapping a category keeps only that category's ads, so the car ad drops out while the
        // tablet and the phone stay.
        phone.tap("لوازم شخصی");
        String list = phone.screen();
        assertTrue(list, list.contains("- تبلت لنوو |") && list.contains("- گوشی سامسونگ A54 |"));
        assertFalse(list, list.contains("- پراید"));

        // The search runs only once searchButton is tapped; it then shows as a chip and narrows
        // the category's list further.
        phone.type("searchInput", "تبلت");
        phone.tap("searchButton");
        list = phone.screen();
        assertTrue(list, list.contains("Chip \"جستجوی: تبلت\""));
        assertTrue(list, list.contains("- تبلت لنوو |") && !list.contains("- گوشی سامسونگ"));
        assertFalse(list, list.contains("موردی یافت نشد"));

        // A term no ad matches replaces the rows with the empty message.
        phone.type("searchInput", "هواپیما");
        phone.tap("searchButton");
        assertTrue(phone.screen().contains("messageInput MaterialTextView \"موردی یافت نشد\""));
    }

    @Test
    public void theListAsksForTheNextPageWhenScrolledToItsEnd() {
        // Adds twenty active ads (status 2) in city 1 and subcategory 24, all owned by user 2, so
        // the list needs more than one page.
        for (int i = 1; i <= 20; i++) {
            JsonObject ad = new JsonObject();
            ad.addProperty("title", "آگهی شماره " + i);
            ad.addProperty("cityId", 1);
            ad.addProperty("generalSubCategoryId", 24);
            ad.addProperty("userId", 2);
            ad.addProperty("status", 2);
            server.store().insert("ads", ad);
        }
        Phone phone = openAdsHome(false);
        phone.tap("submitButton");
        RecyclerView list = (RecyclerView) phone.view("itemsList");
        // The first page holds 15 of the 27 matching ads.
        assertEquals(15, list.getAdapter().getItemCount());

        // Scrolling far past the end triggers the request for the next page, and settle lets the
        // reply arrive before the count: 15 + 12 = 27.
        list.scrollBy(0, 100000);
        phone.settle();
        // the seed's 7 active ads and the 20 added, over two pages
        assertEquals(27, list.getAdapter().getItemCount());
    }

    @Test
    public void anAdsPageShowsTheAdAndItsActionsSendTheirRequests() {
        // Signed in as seed user 1, whose favourite and report the server must record.
        Phone phone = openAdsHome(true);
        phone.tap("پراید ۱۱۱ مدل ۱۳۹۵");
        String page = phone.screen();
        assertTrue(page, page.contains("screen: AdsDetailsActivity"));
        // The price, description and city of ad 4, the id the favourite and the report below
        // carry.
        assertTrue(page, page.contains("\"180,000,000 تومان\"") && page.contains("\"فنی سالم، دو لکه رنگ\"") && page.contains("\"اردبیل\""));
        // related: the other active ads of its category (vehicles)
        assertTrue(page, page.contains("- 45,000,000 تومان") && page.contains("- 650,000,000 تومان"));

        // actionIcon2 adds the favourite; the server's favorite table is checked directly, not
        // only the toast.
        phone.tap("actionIcon2");
        assertTrue(phone.screen().contains("toast: به علاقه‌مندی‌ها اضافه شد"));
        // the user's favourite of type ads (2)
        assertTrue(server.records("favorite").stream().anyMatch(favorite -> favorite.get("userId").getAsLong() == 1
                && favorite.get("itemId").getAsLong() == 4 && favorite.get("type").getAsLong() == 2));

        // actionIcon3 opens the report options, and tapping one sends it as the message together
        // with the ad's id.
        phone.tap("actionIcon3");
        phone.tap("کلاهبرداری");
        assertEquals("کلاهبرداری", server.records("report").get(0).get("message").getAsString());
        assertEquals(4, server.records("report").get(0).get("itemId").getAsLong());

        // Both views lead to the owner's number: shareView as a dial intent, actionIcon1 as text
        // on the screen.
        phone.tap("shareView");
        assertTrue(phone.screen().contains("DIAL tel:09149876543"));
        phone.tap("actionIcon1");
        assertTrue(phone.screen().contains("شماره تماس:09149876543"));

        // the chat room opens with the ad's owner
        phone.view("chatButton").performClick();
        // peekNextStartedActivity reads the intent without removing it, unlike
        // getNextStartedActivity above.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), chat.getComponent().getClassName());
        // The intent's "user" extra is the ad's owner, id 2.
        assertEquals(2, ((User) chat.getSerializableExtra("user")).getId());
    }

    @Test
    public void reportingNeedsASignedInUser() {
        // Signed out: the report icon stops at a toast, with no dialog and no request to the
        // server.
        Phone phone = openAdsHome(false);
        phone.tap("پراید ۱۱۱ مدل ۱۳۹۵");
        phone.tap("actionIcon3");
        String page = phone.screen();
        assertTrue(page, page.contains("toast: برای گزارش تخلف باید وارد سیستم شوید"));
        assertFalse(page, page.contains("dialog:"));
        assertTrue(server.records("report").isEmpty());
    }

    /** The app from its launcher, signed in as the seed's first user or not, on the ads home. */
    private Phone openAdsHome(boolean signedIn) {
        // Signs in before the app starts, so the session is stored when the app starts.
        if (signedIn) Phone.signIn(server, 1);
        Phone phone = Phone.start(server);
        // Waits out the splash, then opens the ads tile on the main screen.
        phone.waitMs(1500);
        phone.tap("آگهی‌ها");
        return phone;
    }
}
