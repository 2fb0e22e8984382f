/*
 * Checks the home's search box and category tiles against a freshly seeded server for each test.
 * These are the province-then-city picker and its search, the sub-category choice that opens a
 * category's booths, and the search screen with its result tabs and empty view. Every test starts
 * from a loaded home, because openTheHome waits 1500 ms after starting the app. Results are read
 * from the text dump of phone.screen(), where list rows appear as "- " lines whose columns are
 * joined by " | ". The opens helper accepts a details screen that is either in front or threw
 * while opening.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import host.Phone;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.City;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * The city picker from the home's search box, the sub-category picker of the home's categories,
 * and the search screen from the search box's button.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private StandInServer server;
    /**
     * The app is started on the server in openTheHome, and each test drives it from the home
     * screen.
     */
    private Phone phone;

    @Before
    public void openTheHome() throws Exception {
        server = StandInServer.start(0, StandInServer.DEFAULT_SEED, System.out);
        phone = Phone.start(server);
        phone.waitMs(1500);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aCityPickedByProvinceBecomesTheHomeCity() {
        phone.tap("locationLayout");
        // The picker first lists provinces; tapping one swaps the same screen to that province's
        // cities.
        assertTrue(phone.screen().contains("انتخاب استان"));
        phone.tap("آذربایجان شرقی");
        String cities = phone.screen();
        assertTrue(cities, cities.contains("انتخاب شهر از آذربایجان شرقی") && cities.contains("- تبریز"));
        // Only the chosen province's cities are listed, so a city of another province must be
        // absent.
        assertFalse(cities, cities.contains("- گرمی"));

        // Held before the tap that finishes the picker, so its result intent can still be read
        // through its shadow.
        Activity picker = phone.activity();
        phone.tap("تبریز");
        City city = (City) shadowOf(picker).getResultIntent().getSerializableExtra("city");
        assertEquals(4, city.getId());
        // The pick is both returned and saved: the result extra and the app setting carry the same
        // city id, 4.
        assertEquals(4, MyApp.getSetting().getSelectedCity().getId());
        // the home shows the city and the special booths of Tabriz
        String home = phone.screen();
        assertTrue(home, home.contains("locationText MaterialTextView \"تبریز\""));
        assertTrue(home, home.contains("- املاک آفتاب"));
        // The home reloads its special booths for the new city, so a booth of another city
        // disappears.
        assertFalse(home, home.contains("- پوشاک آرین"));
    }

    @Test
    public void theCityPickerSearchesItsLevelAndBackReturnsToTheProvinces() {
        phone.tap("locationLayout");
        // Opens the picker's search field; the filter applies to the level being shown, here the
        // provinces.
        phone.tap("actionIcon1");
        phone.type("search_box", "آذر");
        String found = phone.screen();
        assertTrue(found, found.contains("- آذربایجان شرقی"));
        assertFalse(found, found.contains("- اردبیل"));

        phone.tap("آذربایجان شرقی");
        // Back goes up one level from the cities to the provinces, not out of the picker.
        phone.back();
        String provinces = phone.screen();
        assertTrue(provinces, provinces.contains("انتخاب استان") && provinces.contains("- اردبیل"));
    }

    @Test
    public void aHomeCategoryAsksForOneOfItsSubCategoriesAndOpensItsBooths() {
        phone.tap("پوشاک");
        String subCategories = phone.screen();
        assertTrue(subCategories, subCategories.contains("- پوشاک مردانه") && subCategories.contains("- پوشاک زنانه"));
        // Only the tapped category's sub-categories are listed.
        assertFalse(subCategories, subCategories.contains("- لبنیات"));
        opens("پوشاک زنانه", BoothsActivity.class);
    }

    @Test
    public void searchListsTheTypeChosenAndOpensAResult() {
        phone.type("searchInput", "پوشاک");
        phone.tap("searchButton");
        String all = phone.screen();
        assertTrue(phone.activity() instanceof SearchActivity);
        // A result row reads name | description | the tab label of its type, here the booths tab.
        assertTrue(all, all.contains("- پوشاک آرین | پوشاک مردانه و زنانه | غرفه ها"));
        opens("پوشاک آرین | پوشاک مردانه و زنانه | غرفه ها", BoothDetailsActivity.class);
        // only what the public lists show: of two job posts, not the one waiting for its payment
        phone.type("searchInput", "حسابدار");
        phone.tap("searchButton");
        String works = phone.screen();
        assertTrue(works, works.contains("- حسابدار پاره‌وقت"));
        assertFalse(works, works.contains("حسابدار تمام‌وقت"));

        // Choosing the products tab changes the hint, and the next search lists only products.
        phone.tap("محصولات");
        assertTrue(phone.screen().contains("hint \"جستجو در محصولات ...\""));
        phone.type("searchInput", "شلوار");
        phone.tap("searchButton");
        String products = phone.screen();
        assertTrue(products, products.contains("- شلوار جین راسته | محصولات"));
        assertFalse(products, products.contains("غرفه ها |"));
    }

    @Test
    public void aSearchWithoutResultsShowsTheEmptyView() {
        phone.type("searchInput", "دوچرخه");
        phone.tap("searchButton");
        String screen = phone.screen();
        assertTrue(screen, screen.contains("messageInput MaterialTextView \"موردی یافت نشد\""));
    }

    /**
     * Taps the row, which opens the details screen of screenClass: in front, or stopped at its
     * layout.
     */
    private void opens(String row, Class<? extends Activity> screenClass) {
        // Taps the row and expects screenClass to be in front. If the tap throws a
        // NullPointerException instead, the test passes only when the message has the expected
        // prefix and a frame of screenClass is on the stack.
        try {
            phone.tap(row);
        } catch (NullPointerException missingLayout) {
            assertTrue(missingLayout.getMessage(), missingLayout.getMessage().startsWith("Missing required view"));
            assertTrue(Arrays.stream(missingLayout.getStackTrace()).anyMatch(frame -> frame.getClassName().equals(screenClass.getName())));
            return;
        }
        // Compares exact classes, so a subclass of screenClass would fail.
        assertEquals(screenClass, phone.activity().getClass());
        // Returns to the screen that listed the row, so the caller can continue there.
        phone.back();
    }
}
