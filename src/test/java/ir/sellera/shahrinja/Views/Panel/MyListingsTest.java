package ir.sellera.shahrinja.Views.Panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import host.Phone;

import ir.sellera.shahrinja.Views.Client.Activities.StoriesActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyRealEstatesActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyStoriesActivity;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * My stories (the booth panel: Maryam's jewelry booth, seed story 3) added with an image, edited,
 * deleted, and played by the booth's public story viewer; my real estate listings (Ali as an agent
 * at Reza's agency booth 4, seed listing 601) added, searched, edited and deleted, and listed on the
 * agency's page; what each form needs before it is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class MyListingsTest {
    /**
     * The resource image attached whenever a story or listing form asks for a gallery image.
     */
    private static final File PHOTO = new File("src/main/res/drawable/ic_edit.png");

    private StandInServer server;
    private Phone phone;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0, StandInServer.DEFAULT_SEED, System.out);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Sign-in comes before the phone starts, and each helper then begins from the account tab.
     */
    private void signIn(long id) {
        Phone.signIn(server, id);
        phone = Phone.start(server);
        phone.waitMs(1500);
        phone.tap("حساب من");
    }

    private void openMyStories() {
        signIn(2);
        phone.tap("مدیریت غرفه ها");
        phone.tap("استوری‌ها");
        // Fails early if the booth menu did not lead to the story manager, before any story is
        // touched.
        assertTrue(phone.activity() instanceof MyStoriesActivity);
    }

    private void openNewListing() {
        signIn(1);
        phone.tap("املاک من");
        phone.tap("fab");
    }

    /**
     * Takes a list the caller fetched once and returns its final element; an empty list makes
     * get(-1) throw IndexOutOfBoundsException.
     */
    private static JsonObject last(List<JsonObject> records) {
        return records.get(records.size() - 1);
    }

    @Test
    public void myStoryAddedEditedAndTheOldOneDeletedThenTheBoothsViewerPlaysIt() {
        openMyStories();
        // Seed story 3 is listed with its title and a view count of 45.
        assertTrue(phone.screen().contains("- سرویس طلای جدید | بازدید: | 45\n"));
        phone.tap("سرویس طلای جدید");
        phone.tap("حذف استوری");
        phone.tap("بله");
        assertTrue(phone.screen().contains("toast: استوری حذف شد"));
        // Checked in the server's records by id, so the deletion was stored, not only hidden on
        // screen.
        assertTrue(server.records("story").stream().noneMatch(story -> story.get("id").getAsLong() == 3));

        phone.tap("fab");
        phone.type("titleInput", "استوری پاییزه");
        phone.tap("imagePicker");
        phone.tap("از گالری");
        phone.attach(PHOTO);
        phone.tap("saveButton");
        String list = phone.screen();
        // A new story shows the save toast and starts at zero views.
        assertTrue(list, list.contains("toast: استوری ثبت شد") && list.contains("- استوری پاییزه | بازدید: | 0\n"));
        JsonObject story = last(server.records("story"));
        // The story belongs to booth 3, the booth the dashboard opens for seed user 2.
        assertEquals(3, story.get("boothId").getAsLong());
        // The image path starts with the server's own base URL followed by /files/, so the file
        // was uploaded to the server.
        assertTrue(story.getAsJsonArray("files").get(0).getAsJsonObject().get("path").getAsString().startsWith(server.baseUrl() + "/files/"));

        phone.tap("استوری پاییزه");
        phone.tap("ویرایش استوری");
        // The story editor opens filled with the stored title.
        assertTrue(phone.screen().contains("\"استوری پاییزه\""));
        phone.type("titleInput", "حراج پاییزه");
        phone.tap("saveButton");
        assertTrue(phone.screen().contains("- حراج پاییزه | بازدید: | 0\n"));
        assertEquals("حراج پاییزه", last(server.records("story")).get("title").getAsString());

        phone.back();
        phone.back();
        phone.tap("خانه");
        // The home tab shows the booth under a truncated name; tapping it and then its logo opens
        // the public story viewer.
        phone.tap("طلا و جواهر الم...");
        phone.tap("logoImage");
        assertTrue(phone.activity() instanceof StoriesActivity);
        String viewer = phone.screen();
        // The viewer shows the new story's register date as stored, and no longer the date of the
        // deleted seed story.
        assertTrue(viewer, viewer.contains("\"" + story.get("registerDate").getAsString() + "\"") && !viewer.contains("\"1403/05/11\""));
    }

    @Test
    public void aStoryNeedsATitleAndAnImage() {
        openMyStories();
        int stories = server.records("story").size();
        phone.tap("fab");
        phone.tap("saveButton");
        // The title is checked before the image, so a save with nothing filled reports only the
        // title.
        assertTrue(phone.screen().contains("toast: عنوان استوری را وارد کنید"));
        phone.type("titleInput", "استوری بی‌تصویر");
        phone.tap("saveButton");
        assertTrue(phone.screen().contains("toast: تصویر استوری را انتخاب کنید"));
        // Neither refused save added a story.
        assertEquals(stories, server.records("story").size());
    }

    @Test
    public void myListingAddedAtAnAgencySearchedEditedDeletedAndOnTheAgencysPage() {
        openNewListing();
        phone.type("titleInput", "آپارتمان ۹۰ متری ارم");
        // The agency is chosen from a booth list, and the stored boothId 4 confirms which one.
        phone.tap("boothSelect");
        phone.tap("املاک آفتاب");
        phone.tap("categorySelect");
        phone.tap("مسکونی");
        phone.tap("آپارتمان");
        phone.tap("typeSelect");
        phone.tap("رهن و اجاره");
        phone.type("mortgagePriceInput", "200000000");
        phone.type("rentPriceInput", "8000000");
        phone.tap("end_icon_view");
        // Sets the map point; the location button and then the confirm button bring it back into
        // the form.
        phone.location(38.0655, 46.3001);
        phone.tap("locationFab");
        phone.tap("payButton");
        phone.tap("imagePicker");
        phone.tap("از گالری");
        phone.attach(PHOTO);
        phone.tap("saveButton");
        // A successful save closes the form and returns to the listing list.
        assertTrue(phone.activity() instanceof MyRealEstatesActivity);
        String list = phone.screen();
        // The expected row joins title, agency, city, type, status and both prices, with thousands
        // separators.
        String added = "- آپارتمان ۹۰ متری ارم | املاک آفتاب | تبریز | رهن و اجاره | فعال | رهن: | 200,000,000 تومان | اجاره: | 8,000,000 تومان\n";
        assertTrue(list, list.contains("toast: ملک ثبت شد") && list.contains(added));
        JsonObject listing = last(server.records("product"));
        // Unlike a listing added from the booth panel, this one records the signed-in user 1 as
        // well as agency 4, with sub-category 7 for the apartment choice.
        assertEquals(1, listing.get("userId").getAsLong());
        assertEquals(4, listing.get("boothId").getAsLong());
        assertEquals(7, listing.get("subCategoryId").getAsLong());
        assertEquals(38.0655, listing.getAsJsonObject("location").get("latitude").getAsDouble(), 1e-6);
        // Like a story's image, the listing's image is served from the server's /files/ path.
        assertTrue(listing.get("image").getAsString().startsWith(server.baseUrl() + "/files/"));

        phone.tap("actionIcon1");
        phone.type("searchBox", "ویلا");
        phone.tap("confirmButton");
        list = phone.screen();
        // The search term shows as a chip; seed villa 601 matches it and the new apartment does
        // not.
        assertTrue(list, list.contains("Chip \"جستجوی: ویلا\"") && list.contains("- ویلای ۲۰۰ متری باغمیشه |") && !list.contains(added));

        phone.tap("ویلای ۲۰۰ متری باغمیشه");
        // The first action button opens the editor for the tapped listing, and the second, used
        // below, deletes it.
        phone.tap("firstActionButton");
        phone.type("titleInput", "ویلای ۲۲۰ متری باغمیشه");
        // 9,800,000,000 is above the int maximum of 2,147,483,647, so the stored price is read
        // with getAsLong and compared with a long literal.
        phone.type("priceInput", "9800000000");
        phone.tap("saveButton");
        assertTrue(phone.screen().contains("- ویلای ۲۲۰ متری باغمیشه | املاک آفتاب | تبریز | فروش | فعال | قیمت: | 9,800,000,000 تومان\n"));
        assertEquals(9_800_000_000L, server.store().find("product", 601).get("price").getAsLong());

        phone.tap("ویلای ۲۲۰ متری باغمیشه");
        phone.tap("secondActionButton");
        phone.tap("بله");
        assertTrue(phone.screen().contains("toast: ملک حذف شد"));
        // Seed listing 601 is gone from the store.
        assertEquals(null, server.store().find("product", 601));

        phone.back();
        phone.tap("خانه");
        phone.tap("املاک آفتاب");
        String agency = phone.screen();
        // The agency's public page lists the new apartment and, with 601 deleted, no villa at all.
        assertTrue(agency, agency.contains("- آپارتمان ۹۰ متری ارم | املاک آفتاب | تبریز | رهن و اجاره |") && !agency.contains("ویلای"));
    }

    @Test
    public void aListingNeedsItsTitleAgencyCategoryAndPlaceOnTheMap() {
        openNewListing();
        int products = server.records("product").size();
        // A save on the empty form: the title is the first field checked.
        phone.tap("saveButton");
        assertTrue(phone.screen().contains("toast: عنوان ملک را وارد کنید"));
        phone.type("titleInput", "زمین ۵۰۰ متری");
        phone.tap("saveButton");
        assertTrue(phone.screen().contains("toast: مشاور املاک را انتخاب کنید"));
        phone.tap("boothSelect");
        phone.tap("املاک آفتاب");
        phone.tap("saveButton");
        // With title and agency set, the category comes next.
        assertTrue(phone.screen().contains("toast: دسته ملک را انتخاب کنید"));
        phone.tap("categorySelect");
        phone.tap("مسکونی");
        phone.tap("آپارتمان");
        phone.tap("saveButton");
        // With title, agency and category set, the map point is the next check.
        assertTrue(phone.screen().contains("toast: موقعیت ملک را روی نقشه انتخاب کنید"));
        assertEquals(products, server.records("product").size());
        // A refused save leaves the app on the form rather than returning to the listing list.
        assertFalse(phone.activity() instanceof MyRealEstatesActivity);
    }
}
