package ir.sellera.shahrinja.Views.Panel.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import host.Phone;
import ir.sellera.shahrinja.Views.Client.Activities.LoginActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * Following booths and favourites: from a booth's sheet, in the account's follows and
 * favourites, signed in and out, and the server's refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowsFavoritesTest {
    private StandInServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /** The app from its launcher, signed in as Ali when signedIn, on the booth sheet of his booth. */
    private Phone openBoothSheet(boolean signedIn) throws Exception {
        // A new server for each test means a follow or favourite made by one test never leaks into
        // the next test's records.
        server = StandInServer.start(0, StandInServer.DEFAULT_SEED, System.out);
        // Signing in before Phone.start makes the app launch already signed in; the signed-out
        // test skips this.
        if (signedIn) Phone.signIn(server, 1);
        Phone phone = Phone.start(server);
        // A fixed 1500 ms pause before the first tap, so the booth's name is on screen when it is
        // tapped.
        phone.waitMs(1500);
        phone.tap("پوشاک آرین");
        phone.tap("اطلاعات غرفه");
        return phone;
    }

    /**
     * True when any record pairs exactly that user id with that booth id, compared as longs; other
     * fields are ignored, and an empty list gives false.
     */
    private static boolean follows(List<JsonObject> follows, long user, long booth) {
        return follows.stream().anyMatch(f -> f.get("userId").getAsLong() == user && f.get("boothId").getAsLong() == booth);
    }

    @Test
    public void aFollowedBoothShowsInTheFollowsAndLeavesThemWhenUnfollowed() throws Exception {
        Phone phone = openBoothSheet(true);
        phone.tap("followButton");
        assertTrue(phone.screen().contains("toast: غرفه دنبال شد"));
        // The follow exists on the server, not only as a toast: user 1 now follows booth 1.
        assertTrue(follows(server.records("follow"), 1, 1));

        // Two backs undo the two screens openBoothSheet opened (the booth and its info sheet),
        // reaching the tab bar.
        phone.back();
        phone.back();
        phone.tap("حساب من");
        phone.tap("دنبال‌شده‌ها");
        String followed = phone.screen();
        // The new follow sits beside a booth the seed already follows, so following added a row
        // rather than replacing the list.
        assertTrue(followed, followed.contains("- پوشاک آرین | علی رضایی") && followed.contains("- سوپرمارکت نگین | مریم احمدی"));

        phone.tap("پوشاک آرین");
        phone.tap("اطلاعات غرفه");
        // A second tap on the same button, on a booth already followed, unfollows it.
        phone.tap("followButton");
        assertTrue(phone.screen().contains("toast: غرفه از دنبال‌شده‌های شما حذف شد"));
        assertFalse(follows(server.records("follow"), 1, 1));
        // Three backs this time, because the follows list sits under the booth and its sheet.
        phone.back();
        phone.back();
        phone.back();
        phone.tap("دنبال‌شده‌ها");
        String left = phone.screen();
        // On reopening, the follows list no longer holds the unfollowed booth, while the seed's
        // other follow stays.
        assertFalse(left, left.contains("پوشاک آرین"));
        assertTrue(left, left.contains("- سوپرمارکت نگین"));
    }

    @Test
    public void followingSignedOutAsksToSignIn() throws Exception {
        Phone phone = openBoothSheet(false);
        // Counted before the tap, so the final check proves the refused follow added no record.
        int follows = server.records("follow").size();
        phone.tap("followButton");
        assertTrue(phone.activity() instanceof LoginActivity);
        assertTrue(phone.screen().contains("toast: برای این کار ابتدا وارد حساب کاربری خود شوید"));
        assertEquals(follows, server.records("follow").size());
    }

    @Test
    public void aBoothTheServerNoLongerHasCannotBeFollowedOrFavourited() throws Exception {
        Phone phone = openBoothSheet(true);
        // Booth 1 is removed while its sheet is already showing, so the app still offers actions
        // on a booth the server no longer has; the store is locked for the removal.
        synchronized (server.store()) {
            server.store().records("booth").remove(server.store().find("booth", 1));
        }
        phone.tap("followButton");
        String follow = phone.screen();
        assertTrue(follow, follow.contains("toast: غرفه یافت نشد"));
        // the button is back from loading
        assertTrue(follow, follow.contains("buttonText MaterialTextView \"دنبال کردن\""));
        // The refused follow left no record for user 1 and booth 1.
        assertFalse(follows(server.records("follow"), 1, 1));

        phone.tap("favoriteButton");
        assertTrue(phone.screen().contains("toast: موردی یافت نشد"));
        // After the refusal, the favourite button's tag is Boolean.FALSE, and no favourite of type
        // 1 for item 1 exists; type 1 is the kind the favourites test also checks for the booth.
        assertEquals(Boolean.FALSE, phone.view("favoriteButton").getTag());
        assertTrue(server.records("favorite").stream().noneMatch(f -> f.get("userId").getAsLong() == 1 && f.get("type").getAsInt() == 1
                && f.get("itemId").getAsLong() == 1));
    }

    @Test
    public void theFavouritesListEveryKindAndOneIsRemoved() throws Exception {
        Phone phone = openBoothSheet(true);
        // a booth favourited from its sheet joins them
        phone.tap("favoriteButton");
        assertTrue(phone.screen().contains("toast: به علاقه‌مندی‌ها اضافه شد"));
        phone.back();
        phone.back();
        phone.tap("حساب من");
        phone.tap("علاقه‌مندی‌ها");
        RecyclerView list = (RecyclerView) phone.view("recyclerView");
        // 8 rows: the seed's favourites of user 1 plus the booth just added, so the seed holds 7,
        // which is the count left after the removal below.
        assertEquals(8, list.getAdapter().getItemCount());
        String favourites = phone.screen();
        // One row of each kind is checked by label; the booth row's date is left open because that
        // row is created during the test.
        assertTrue(favourites, favourites.contains("- غرفه | ") && favourites.contains("- تبلیغ | 1403/05/23")
                && favourites.contains("- کار | 1403/05/22") && favourites.contains("- متخصص | 1403/05/22"));

        // the newest, the booth, is removed after asking
        phone.tap("secondActionButton");
        phone.tap("بله");
        assertTrue(phone.screen().contains("toast: از علاقه‌مندی‌ها حذف شد"));
        // The list fetched before the removal now reports 7 rows, 8 minus the booth, and the
        // server keeps no booth favourite for user 1.
        assertEquals(7, list.getAdapter().getItemCount());
        assertTrue(server.records("favorite").stream().noneMatch(f -> f.get("userId").getAsLong() == 1 && f.get("type").getAsInt() == 1
                && f.get("itemId").getAsLong() == 1));
    }
}
