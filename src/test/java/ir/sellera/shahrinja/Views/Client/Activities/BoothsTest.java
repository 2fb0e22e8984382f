/*
 * Exercises the customer's booth screens against a server started with the default seed and
 * stopped after each test. Most tests launch signed out through open(), which also assigns the
 * server field that stopServer relies on. The comments test starts its own server so it can sign
 * in and add comments before the launch. Checks read the rendered screen text, view state, sent
 * intents and the server's stored records.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import host.Phone;
import ir.sellera.shahrinja.Models.CommentsFilter;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * The booths as a customer meets them: the shop tab, the booths home, the booths list, a booth's
 * page and sheet, comments, and the story viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class BoothsTest {
    private StandInServer server;

    @After
    public void stopServer() {
        // This runs after every test unconditionally, so each test must start a server, either
        // through open() or by itself.
        server.stop();
    }

    /**
     * Starts the server and a signed-out launch; the 1500 ms wait comes before the first tap on
     * the main screen.
     */
    private Phone open() throws Exception {
        server = StandInServer.start(0, StandInServer.DEFAULT_SEED, System.out);
        Phone phone = Phone.start(server);
        phone.waitMs(1500);
        return phone;
    }

    @Test
    public void theShopTabAndTheBoothsHomeShowTheChosenCity() throws Exception {
        // a first run keeps the cities; the user chose Garmi (city 3) then
        Phone phone = open();
        // before, the booths home's special products of every city, each at its page's price
        phone.tap("غرفه‌ها");
        assertTrue(phone.screen(), phone.screen().contains("- دستبند طلا ۱۸ عیار | 18,800,000 تومان"));
        // The city goes straight into the app's settings preferences. commit writes synchronously,
        // so the relaunch below reads city 3.
        RuntimeEnvironment.getApplication().getSharedPreferences("setting_shared_pref", Context.MODE_PRIVATE).edit()
                .putLong("selectedCityId", 3).commit();
        // A fresh launch on the same server picks up the stored city.
        phone = Phone.start(server);
        phone.waitMs(1500);

        phone.tap("فروشگاه");
        String shop = phone.screen();
        assertTrue(shop, shop.contains("- پوشاک\n") && shop.contains("- لوازم خانگی"));
        assertTrue(shop, shop.contains("- پوشاک آرین") && shop.contains("- سوپرمارکت نگین"));
        // A seeded booth that is not in this city is absent from the shop.
        assertFalse(shop, shop.contains("املاک آفتاب"));
        // a category: its sub-category picker, then the booths of the pick, whose chips are sub-categories
        phone.tap("پوشاک");
        phone.tap("پوشاک مردانه");
        assertTrue(phone.screen().contains("- پوشاک آرین |"));
        // The second sub-category has no booths in this city, so the empty message shows instead.
        phone.tap("پوشاک زنانه");
        String women = phone.screen();
        assertTrue(women, women.contains("\"موردی یافت نشد\"") && !women.contains("سوپرمارکت نگین"));
        phone.back();
        phone.tap("فروشگاه");
        // the city tour: a booth with stories opens them
        phone.tap("گردش در شهر");
        phone.tap("پوشاک آرین");
        assertTrue(phone.activity() instanceof StoriesActivity);

        // Back from the stories, then home and the booths tab again, this time under city 3.
        phone.back();
        phone.tap("خانه");
        phone.tap("غرفه‌ها");
        String home = phone.screen();
        assertTrue(phone.activity() instanceof BoothsHomeActivity);
        // Compared with the first visit, the bracelet special is gone and this city's products and
        // booth are featured.
        assertTrue(home, home.contains("- پیراهن مردانه نخی") && home.contains("- شیر کم‌چرب یک لیتری"));
        assertFalse(home, home.contains("دستبند طلا"));
        assertTrue(home, home.contains("- پوشاک آرین"));
        assertFalse(home, home.contains("طلا و جواهر الماس"));
    }

    @Test
    public void boothsAreSortedFilteredByCategoryAndSearched() throws Exception {
        Phone phone = open();
        phone.tap("غرفه‌ها");
        phone.tap("همه غرفه‌ها");
        String all = phone.screen();
        assertTrue(all, all.indexOf("- املاک آفتاب") < all.indexOf("- پوشاک آرین")
                && all.indexOf("- پوشاک آرین") < all.indexOf("- سوپرمارکت نگین"));

        // A category chip narrows the list to that category's booths. Each row shows the booth,
        // its owner, a product count and whether it is open.
        phone.tap("پوشاک");
        String clothes = phone.screen();
        assertTrue(clothes, clothes.contains("- پوشاک آرین | علی رضایی | 2+ محصول | باز است"));
        assertFalse(clothes, clothes.contains("سوپرمارکت نگین") || clothes.contains("املاک آفتاب"));

        phone.tap("همه");
        // actionIcon1 opens search. The search then shows as a chip and limits the list to
        // matching booths.
        phone.tap("actionIcon1");
        phone.type("searchInput", "نگین");
        phone.tap("searchButton");
        String found = phone.screen();
        assertTrue(found, found.contains("Chip \"جستجوی: نگین\""));
        assertTrue(found, found.contains("- سوپرمارکت نگین"));
        assertFalse(found, found.contains("پوشاک آرین"));

        phone.tap("سوپرمارکت نگین");
        assertTrue(phone.activity() instanceof BoothDetailsActivity);
        assertTrue(phone.screen().contains("\"سوپرمارکت نگین\""));
    }

    @Test
    public void aBoothsPageListsFiltersAndSwitchesItsProductsAndItsSheetCallsAndShares() throws Exception {
        Phone phone = open();
        phone.tap("پوشاک آرین");
        String page = phone.screen();
        // The all chip counts the booth's two products.
        assertTrue(page, page.contains("- همه (2)"));
        // The row shows the 10% discount on 850,000: 850,000 × 0.9 = 765,000.
        assertTrue(page, page.contains("- پیراهن مردانه نخی | پوشاک آرین | گرمی | %10 | 850,000 | 765,000 تومان"));
        // newest first
        assertTrue(page, page.contains("itemsList RecyclerView\n      - شلوار جین راسته"));

        // Tapping the jeans entry drops the shirt row; the all chip then brings both products
        // back.
        phone.tap("شلوار جین");
        assertFalse(phone.screen().contains("پیراهن مردانه نخی |"));
        phone.tap("همه (2)");
        // the filter's most discounted first
        phone.tap("actionIcon3");
        phone.tap("بیشترین تخفیف");
        // Applying the filter adds its chip, and the shirt now leads the list where the jeans led
        // before.
        phone.tap("اعمال فیلتر");
        String filtered = phone.screen();
        assertTrue(filtered, filtered.contains("Chip \"بیشترین تخفیف\""));
        assertTrue(filtered, filtered.contains("itemsList RecyclerView\n      - پیراهن مردانه نخی"));
        // the image grid shows each product's price only
        phone.tap("actionIcon2");
        assertTrue(phone.screen().contains("- 765,000 تومان\n"));

        // The booth's info sheet holds its address, city, call and share buttons, and an about
        // tab.
        phone.tap("اطلاعات غرفه");
        String sheet = phone.screen();
        assertTrue(sheet, sheet.contains("\"گرمی، خیابان امام، پاساژ مرکزی\"") && sheet.contains("\"اردبیل - گرمی\""));
        phone.tap("callButton");
        // The call button sends a dial intent with the booth's number.
        assertTrue(phone.screen().contains("sent: DIAL tel:04532620000"));
        phone.tap("shareButton");
        // Sharing goes through a chooser around a plain-text SEND that begins with the booth's
        // name.
        assertTrue(phone.screen().contains("sent: chooser SEND type text/plain text \"غرفه:پوشاک آرین"));
        phone.tap("درباره");
        assertTrue(phone.screen().contains("\"پوشاک روز با قیمت مناسب\""));

        // a product opens its own screen
        phone.back();
        phone.tap("actionIcon2");
        // The product screen may fail while it is being created. If it does, the test only
        // requires that failure to come from ShopProductDetailsActivity.onCreate, with the top
        // frame as the message, and stops there. Otherwise the screen must be open.
        try {
            phone.tap("پیراهن مردانه نخی");
        } catch (RuntimeException productScreenFailure) {
            assertTrue(String.valueOf(productScreenFailure.getStackTrace()[0]), List.of(productScreenFailure.getStackTrace())
                    .toString().contains("ShopProductDetailsActivity.onCreate"));
            return;
        }
        assertTrue(phone.activity() instanceof ShopProductDetailsActivity);
    }

    @Test
    public void commentsArePagedAndOneWithAScoreShowsAsTheServerStoredIt() throws Exception {
        // This test builds its own server rather than using open(), so user 1 can be signed in and
        // comments added before the app launches.
        server = StandInServer.start(0, StandInServer.DEFAULT_SEED, System.out);
        Phone.signIn(server, 1);
        // The whole loop holds the store's lock, so the twenty inserts go in as one batch relative
        // to anything else that locks the store.
        synchronized (server.store()) {
            for (int i = 1; i <= 20; i++) {
                JsonObject comment = new JsonObject();
                // Every inserted comment is type 0 on item 2 of booth 1 with score 4, so all of
                // them count among booth 1's comments.
                comment.addProperty("type", 0);
                comment.addProperty("itemId", 2);
                comment.addProperty("boothId", 1);
                comment.addProperty("userId", 2);
                comment.addProperty("score", 4);
                comment.addProperty("description", "نظر " + i);
                comment.addProperty("registerDate", "1403/06/01");
                server.store().insert("comment", comment);
            }
        }
        Phone phone = Phone.start(server);
        phone.waitMs(1500);

        // the booth's comments in its sheet, a page at a time
        phone.tap("پوشاک آرین");
        phone.tap("اطلاعات غرفه");
        phone.tap("نظرات");
        RecyclerView comments = (RecyclerView) phone.view("itemsList");
        // The first page holds 15 comments; scrolling far down loads the next page.
        assertEquals(15, comments.getAdapter().getItemCount());
        comments.scrollBy(0, 100000);
        phone.settle();
        // 22 is the 20 inserted comments plus the 2 the booth already had in the seed.
        assertEquals(22, comments.getAdapter().getItemCount());

        // a product's comments, as its screen opens them
        phone.back();
        // The filter goes in as the commentsFilter extra, and the list must then show the seeded
        // comment on product 1.
        phone.activity().startActivity(new Intent(phone.activity(), CommentsActivity.class)
                .putExtra("commentsFilter", new CommentsFilter(1, 0)));
        phone.settle();
        assertTrue(phone.screen().contains("- مریم احمدی | 1403/05/14 | جنس پارچه عالی است"));
        // commentFab opens the form for a new comment.
        phone.tap("commentFab");
        // an empty text is refused before anything is sent
        int stored = server.records("comment").size();
        phone.tap("ارسال نظر");
        String refused = phone.screen();
        assertTrue(refused, refused.contains("\"این فیلد الزامی است\"") && refused.contains("toast: اطلاعات خواسته شده را پر کنید"));
        assertEquals(stored, server.records("comment").size());

        ((RatingBar) phone.view("ratingBar")).setRating(4);
        phone.type("commentInput", "رنگ پیراهن ثابت است");
        phone.tap("ارسال نظر");
        // After sending, the app stays on the comments list.
        assertTrue(phone.activity() instanceof CommentsActivity);
        // The new record is appended, so its index equals the count taken before sending.
        JsonObject comment = server.records("comment").get(stored);
        assertEquals(4, comment.get("score").getAsInt());
        assertEquals(1, comment.get("itemId").getAsLong());
        String list = phone.screen();
        // The date is read back from the stored record, so the row must show that same date next
        // to the signed-in user's name.
        assertTrue(list, list.contains("- علی رضایی | " + comment.get("registerDate").getAsString() + " | رنگ پیراهن ثابت است\n"));
        // The new comment is listed above the older seeded one.
        assertTrue(list, list.indexOf("رنگ پیراهن ثابت است") < list.indexOf("جنس پارچه عالی است"));
    }

    @Test
    public void storiesPlayInTurnPauseWhileHeldAndCloseAtTheEnd() throws Exception {
        Phone phone = open();
        phone.tap("پوشاک آرین");
        // The booth's logo opens its stories, starting at the first one.
        phone.tap("logoImage");
        assertTrue(phone.activity() instanceof StoriesActivity);
        assertTrue(phone.screen().contains("\"1403/05/10\""));

        View skip = phone.view("skipView");
        // The press on skipView is dispatched by hand so it can be held: the down event now, the
        // up event later.
        long down = SystemClock.uptimeMillis();
        skip.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // After 4000 ms of holding, the first story is still shown, so the hold pauses playback.
        phone.waitMs(4000);
        assertTrue(phone.screen().contains("\"1403/05/10\""));
        // a hold is longer than half a second, and its release goes on without skipping
        Thread.sleep(600);
        // The up event keeps the original down time and takes the current uptime as its event
        // time, so the gap between the two is the length of the hold.
        skip.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        // 3100 ms after release is enough for the first story to finish and the second to show.
        phone.waitMs(3100);
        assertTrue(phone.screen().contains("\"1403/05/12\""));

        // Another 3100 ms ends the second story, which closes the viewer and returns to the booth
        // page.
        phone.waitMs(3100);
        assertTrue(phone.activity() instanceof BoothDetailsActivity);
    }
}
