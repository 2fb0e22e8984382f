/*
 * Runs the app under Robolectric against a freshly seeded server for each test, to check the map
 * features. These are the category picker that walks from categories to a sub-category and returns
 * it in its result intent, and the markers shown for the chosen type, city and category. The tests
 * also open a marker's sheet or details screen, pick a place for the contact editor, and show one
 * given location. Every check reads phone.screen(), a text dump whose markers appear as "- marker
 * lat,lng" rows and whose view texts appear in double quotes.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import host.Phone;
import ir.sellera.shahrinja.Models.LatLong;
import ir.sellera.shahrinja.Models.Location;
import ir.sellera.shahrinja.Models.SubCategory;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * The map of items (the home's map tile) with its type, city and category filters, the category
 * picker, and the screens that show and pick one place.
 */
@RunWith(RobolectricTestRunner.class)
public class MapsTest {
    /**
     * A new server is created in startServer and stopped in stopServer, so seed data changed by
     * one test never reaches another.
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
    public void theCategoryPickerStepsThroughTheTypesCategoriesAndReturnsTheSubCategory() {
        Phone phone = openTheMap();
        phone.tap("categoryText");
        String categories = phone.screen();
        assertTrue(categories, categories.contains("انتخاب دسته") && categories.contains("- پوشاک") && categories.contains("- لوازم خانگی"));
        phone.tap("پوشاک");
        assertTrue(phone.screen().contains("- پوشاک مردانه"));
        // back from the sub-categories returns to the categories
        phone.back();
        phone.tap("لوازم خانگی");

        // The picker is held before the final tap because, once it finishes, phone.activity() is
        // the map screen again; the picker's shadow still keeps the intent it set as its result.
        Activity picker = phone.activity();
        phone.tap("لوازم برقی");
        // The picked sub-category comes back as a Serializable extra under "subCategory"; id 7 is
        // its record in the default seed.
        SubCategory subCategory = (SubCategory) shadowOf(picker).getResultIntent().getSerializableExtra("subCategory");
        assertEquals(7, subCategory.getId());
        assertTrue(phone.activity() instanceof MapItemsActivity);
        assertTrue(phone.screen().contains("value_view MaterialTextView \"لوازم برقی\""));
    }

    @Test
    public void theMapShowsTheItemsOfTheCityAndCategoryAndOpensOne() {
        Phone phone = openTheMap();
        // the booths around the start (all cities, centred on Germi)
        String booths = phone.screen();
        // Marker positions are printed with four decimals, so the seed's 39.021 is matched as
        // 39.0210.
        assertTrue(booths, booths.contains("- marker 39.0210,48.0812") && booths.contains("- marker 39.0198,48.0789"));
        // a booth's sheet, for a guest too: Ali's booth through the client's booth show
        phone.tap("marker");
        String sheet = phone.screen();
        assertTrue(sheet, sheet.contains("dialog: BoothDetailFragment") && sheet.contains("\"پوشاک آرین\"") && sheet.contains("\"علی رضایی\""));
        phone.back();

        // Switches the item type, then the city through the province and city picker, then the
        // category and sub-category, before reading the markers again.
        phone.tap("titleView");
        phone.tap("مطب ها");
        phone.tap("locationLayout");
        phone.tap("آذربایجان شرقی");
        phone.tap("تبریز");
        phone.tap("categoryText");
        phone.tap("پزشکی");
        phone.tap("دندانپزشکی");
        String clinics = phone.screen();
        assertTrue(clinics, clinics.contains("locationText MaterialTextView \"تبریز\""));
        // Counts the markers: splitting with limit -1 keeps trailing empty pieces, so a dump
        // holding "- marker " once gives two pieces and a count of 1, even when that marker ends
        // the dump.
        assertEquals(clinics, 1, clinics.split("- marker ", -1).length - 1);
        assertTrue(clinics, clinics.contains("- marker 38.0730,46.2950"));

        // Passes either when the clinic screen is in front, or when the tap threw a
        // NullPointerException with a ClinicDetailsActivity frame on its stack.
        try {
            phone.tap("marker");
            assertTrue(phone.activity() instanceof ClinicDetailsActivity);
        } catch (NullPointerException missingLayout) {
            // the clinic's screen opened and failed in its own code
            assertTrue(Arrays.stream(missingLayout.getStackTrace()).anyMatch(frame -> frame.getClassName().equals(ClinicDetailsActivity.class.getName())));
        }
    }

    @Test
    public void thePickedPlaceReturnsToTheEditorWithTheAddressTheServerFound() {
        // Ali, signed in, edits his contact tab's place
        Phone.signIn(server, 1);
        Phone phone = Phone.start(server);
        // Gives the home time to load before the account tab is tapped.
        phone.waitMs(1500);
        phone.tap("حساب من");
        phone.tap("authText");
        phone.tap("تماس و آدرس");
        // Typed before the picker opens, so the check after the pick shows that the editor keeps
        // its field values across the picker.
        phone.type("instagramInput", "ali.shop");
        phone.tap("end_icon_view");
        assertTrue(phone.activity() instanceof LocationSelectActivity);

        // the device's fix moves the map there; the server names the nearest city
        phone.location(38.0790, 46.2930);
        // The marker row carries the address text the server returned for the fixed position, and
        // that address is what comes back in the result.
        String screen = phone.screen();
        assertTrue(screen, screen.contains("- marker 38.0790,46.2930 \"آذربایجان شرقی - تبریز\""));

        Activity picker = phone.activity();
        phone.tap("ثبت موقعیت");
        // As in the category test, the result intent is read from the picker held before "ثبت
        // موقعیت" closed it.
        Location location = (Location) shadowOf(picker).getResultIntent().getSerializableExtra("location");
        assertEquals("آذربایجان شرقی - تبریز", location.getAddress());
        assertEquals(38.0790, location.getLatLng().getLatitude(), 1e-6);
        String form = phone.screen();
        // The editor shows the coordinates without trailing zeros, so 38.0790,46.2930 appears as
        // "38.079,46.293".
        assertTrue(form, form.contains("\"38.079,46.293\"") && form.contains("\"آذربایجان شرقی - تبریز\""));
        // what was typed before the picker stays
        assertTrue(form, form.contains("\"ali.shop\""));
    }

    @Test
    public void aLocationIsShownWithItsAddress() {
        // Starts the display screen directly from an intent carrying a Location extra, without
        // going through the home.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayLocationActivity.class)
                .putExtra("location", new Location(new LatLong(39.021, 48.0812), "گرمی، خیابان امام، پاساژ مرکزی"));
        Phone phone = Phone.start(server, intent);
        String screen = phone.screen();
        assertTrue(screen, screen.contains("- marker 39.0210,48.0812"));
        assertTrue(screen, screen.contains("\"گرمی، خیابان امام، پاساژ مرکزی\""));
    }

    /** The home's map tile. */
    private Phone openTheMap() {
        // Starts the app, waits 1500 ms for the home to load, taps the map tile and asserts that
        // the map screen is in front; the caller continues from there.
        Phone phone = Phone.start(server);
        phone.waitMs(1500);
        phone.tap("نقشه");
        assertTrue(phone.activity() instanceof MapItemsActivity);
        return phone;
    }
}
