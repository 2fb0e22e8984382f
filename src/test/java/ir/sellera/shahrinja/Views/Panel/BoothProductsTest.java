package ir.sellera.shahrinja.Views.Panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import host.Phone;

import java.io.File;

import ir.sellera.shahrinja.Views.Panel.Activities.CategoriesActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.ProductsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.SubCategoriesActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * The booth panel's catalogue: the categories of my booth and their sub-categories, and the
 * products of my booth of each kind, added, edited and quickly edited. Maryam (seed user 2) owns
 * the shop "سوپرمارکت نگین" (booth 2) and the jewelry booth (3); Reza (3) the real estate (4) and
 * the auto expo (5).
 */
@RunWith(RobolectricTestRunner.class)
public class BoothProductsTest {
    /**
     * An image from the app's resources, used only as the file to attach when a form's image
     * picker asks for one from the gallery.
     */
    private static final File PHOTO = new File("src/main/res/drawable/ic_edit.png");

    private StandInServer server;
    private Phone phone;

    /** Signed in, the products of the booth shown on the dashboard (the jewelry booth for Maryam). */
    private void openProducts(long id) throws Exception {
        // The server starts here rather than in a @Before method, so a test can stop it and sign a
        // different user in on a fresh seed, as the per-kind editor test does.
        server = StandInServer.start(0, StandInServer.DEFAULT_SEED, System.out);
        // Sign-in comes before the phone starts, and the account and booth-management taps that
        // follow assume a signed-in user.
        Phone.signIn(server, id);
        phone = Phone.start(server);
        phone.waitMs(1500);
        phone.tap("حساب من");
        phone.tap("مدیریت غرفه ها");
    }

    /**
     * Takes the final element of the resource's records, which the tests read as the record just
     * stored; on an empty list get(-1) throws IndexOutOfBoundsException.
     */
    private JsonObject last(String resource) {
        return server.records(resource).get(server.records(resource).size() - 1);
    }

    @After
    public void stopServer() {
        // Every test calls openProducts first, so the field is set by the time this runs.
        server.stop();
    }

    @Test
    public void categoriesOfMyBoothAddedRenamedWithSubCategories() throws Exception {
        openProducts(2);
        phone.tap("محصولات غرفه");
        assertTrue(phone.activity() instanceof ProductsActivity);
        phone.tap("actionIcon3");
        assertTrue(phone.activity() instanceof CategoriesActivity);
        // The number in parentheses matches the category's sub-category count: this category later
        // shows two sub-categories before a third is added, and a new category shows (0).
        assertTrue(phone.screen().contains("- طلا (2)\n"));

        // a title left empty is refused
        int categories = server.records("category").size();
        // The count taken just before this lets the check below prove that the refused form stored
        // nothing, not only that a toast appeared.
        phone.tap("fab");
        phone.tap("payButton");
        assertTrue(phone.screen().contains("toast: عنوان دسته را وارد کنید"));
        assertEquals(categories, server.records("category").size());

        phone.tap("fab");
        phone.type("titleInput", "نقره");
        phone.tap("payButton");
        assertTrue(phone.screen().contains("- نقره (0)\n"));
        // The new category belongs to booth 3, the booth the dashboard shows for seed user 2, not
        // to booth 2, which the same user also owns.
        assertEquals(3, last("category").get("boothId").getAsLong());

        // Opens the menu of the existing category that the check below finds stored as id 5; its
        // count stays (2) after the rename.
        phone.tap("clickableView", 1);
        phone.tap("ویرایش دسته");
        phone.type("titleInput", "طلای ۱۸ عیار");
        phone.tap("payButton");
        assertTrue(phone.screen().contains("- طلای ۱۸ عیار (2)\n"));
        assertEquals("طلای ۱۸ عیار", server.store().find("category", 5).get("title").getAsString());

        // The row is tapped by its full label, count included, which opens that category's
        // sub-categories.
        phone.tap("طلای ۱۸ عیار (2)");
        assertTrue(phone.activity() instanceof SubCategoriesActivity);
        phone.tap("fab");
        phone.type("titleInput", "گردنبند");
        phone.tap("payButton");
        String subCategories = phone.screen();
        // Sub-categories are listed under their category row, indented four spaces, and the new
        // one comes after the two seed ones.
        assertTrue(subCategories, subCategories.contains("- دستبند\n    - انگشتر\n    - گردنبند\n"));
        // The new sub-category is linked to the renamed category 5, the one whose row was tapped.
        assertEquals(5, last("subCategory").get("categoryId").getAsLong());

        // back in the products, a new product may take the new sub-category
        phone.back();
        // One back leaves the sub-categories and one leaves the category manager, which lands on
        // the product list.
        phone.back();
        assertTrue(phone.activity() instanceof ProductsActivity);
        phone.tap("fab");
        phone.tap("categorySelect");
        phone.tap("طلای ۱۸ عیار");
        // The product form's category picker offers the sub-category added a moment ago.
        assertTrue(phone.screen().contains("- گردنبند\n"));
    }

    @Test
    public void productsOfMyShopListedAddedWithImagesEditedAndQuicklyEdited() throws Exception {
        openProducts(2);
        // actionIcon1 on the dashboard switches the owned booth the panel manages, here from the
        // jewelry booth to booth 2, as the stored product later confirms.
        phone.tap("actionIcon1");
        phone.tap("سوپرمارکت نگین");
        phone.tap("محصولات غرفه");
        String list = phone.screen();
        // The chip row starts with an 'all' chip carrying the product count, followed by one chip
        // per sub-category; product rows show the price with thousands separators.
        assertTrue(list, list.contains("- همه (2)\n      - شیر و ماست\n      - آبمیوه\n"));
        assertTrue(list, list.contains("- ماست موسیر | قیمت | 57,000 تومان | وضعیت | فعال | ویرایش سریع\n"));

        // by a category chip, then searched
        phone.tap("آبمیوه");
        // A sub-category chip with no products in this booth gives the empty-result view.
        assertTrue(phone.screen().contains("emptyResult"));
        // Selecting the 'all' chip again clears the chip filter, so the search runs over the whole
        // booth.
        phone.tap("همه (2)");
        phone.tap("actionIcon2");
        phone.type("searchInput", "شیر");
        phone.tap("جستجو");
        String found = phone.screen();
        // The search term shows as its own chip, and the results keep the title containing it
        // while dropping the other seed product.
        assertTrue(found, found.contains("Chip \"جستجوی: شیر\"") && found.contains("- شیر کم‌چرب یک لیتری") && !found.contains("ماست موسیر"));

        // added with an image; its price left empty is refused
        phone.tap("fab");
        // Choosing the gallery opens a chooser that phone.attach answers with the resource image.
        phone.tap("imagePicker");
        phone.tap("از گالری");
        phone.attach(PHOTO);
        phone.type("titleInput", "شیر کاکائو");
        phone.tap("categorySelect");
        // The category picker has two levels: a category first, then one of its sub-categories.
        phone.tap("لبنیات");
        phone.tap("شیر و ماست");
        phone.tap("statusSelect");
        phone.tap("فعال");
        phone.type("countInput", "20");
        // Counted only now, after every field but the price is filled, so the comparison shows the
        // missing price alone blocked the save.
        int products = server.records("product").size();
        phone.tap("saveButton");
        assertTrue(phone.screen().contains("toast: قیمت محصول را وارد کنید"));
        assertEquals(products, server.records("product").size());
        phone.type("priceInput", "35000");
        phone.tap("saveButton");
        // The typed 35000 comes back in the list as 35,000 with the currency word, and with the
        // active status as chosen.
        assertTrue(phone.screen().contains("- شیر کاکائو | قیمت | 35,000 تومان | وضعیت | فعال | ویرایش سریع\n"));
        JsonObject product = last("product");
        long id = product.get("id").getAsLong();
        assertEquals(2, product.get("boothId").getAsLong());
        // Sub-category 3 is the one picked in the form, and status 1 goes with the active choice.
        assertEquals(3, product.get("subCategoryId").getAsLong());
        assertEquals(1, product.get("status").getAsInt());
        assertEquals(1, product.getAsJsonArray("files").size());
        // The uploaded file appears both as the only entry of files and as the product's image,
        // with the same path in each.
        assertEquals(product.getAsJsonArray("files").get(0).getAsJsonObject().get("path"), product.get("image"));

        // edited in its editor, which shows it as stored
        phone.tap("شیر کاکائو");
        String editor = phone.screen();
        // The editor is filled from the stored product: its heading, its sub-category name and the
        // price formatted as 35,000.
        assertTrue(editor, editor.contains("\"ویرایش محصول\"") && editor.contains("\"شیر و ماست\"") && editor.contains("\"35,000\""));
        phone.type("titleInput", "شیر کاکائو پاستوریزه");
        phone.tap("saveButton");
        assertTrue(phone.screen().contains("- شیر کاکائو پاستوریزه | قیمت | 35,000 تومان"));
        // Checked by the id captured above, so the edit changed that record.
        assertEquals("شیر کاکائو پاستوریزه", server.store().find("product", id).get("title").getAsString());

        // quick edit: price, count and status, confirmed
        phone.tap("ویرایش سریع", 1);
        phone.type("priceInput", "38000");
        phone.type("countInput", "0");
        // Flips the status switch, which the stored status 0 below reflects.
        phone.tap("switch_control");
        phone.tap("ثبت تغییرات");
        phone.tap("بله");
        // The price 38000 shows as 38,000 and the row now reads inactive.
        assertTrue(phone.screen().contains("- شیر کاکائو پاستوریزه | قیمت | 38,000 تومان | وضعیت | غیرفعال | ویرایش سریع\n"));
        product = server.store().find("product", id);
        assertEquals(38000, product.get("price").getAsLong());
        assertEquals(0, product.get("count").getAsInt());
        assertEquals(0, product.get("status").getAsInt());

        // filtered to those available
        phone.tap("actionIcon1");
        // With its count at 0 the product drops out of the available-only filter, while the seed
        // product still in stock stays.
        phone.tap("فقط موجودها");
        phone.tap("اعمال فیلتر");
        String available = phone.screen();
        assertTrue(available, available.contains("- شیر کم‌چرب یک لیتری") && !available.contains("شیر کاکائو"));

        // the booth's public page lists it
        phone.back();
        phone.back();
        phone.tap("خانه");
        phone.tap("غرفه‌ها");
        phone.tap("همه غرفه‌ها");
        phone.tap("سوپرمارکت نگین");
        String page = phone.screen();
        // The public page still lists the product by its new title after the quick edit set its
        // count to 0 and made it inactive.
        assertTrue(page, page.contains("شیر کاکائو پاستوریزه"));
    }

    @Test
    public void eachKindsEditorRefusesWhatItsKindNeedsLeftEmpty() throws Exception {
        // jewelry: its weight
        openProducts(2);
        phone.tap("محصولات غرفه");
        phone.tap("fab");
        phone.type("titleInput", "انگشتر طلا");
        phone.tap("categorySelect");
        phone.tap("طلا");
        phone.tap("انگشتر");
        phone.type("wagesInput", "500000");
        // jewelryInput4 feeds the stone price, which the stored ring shows as 1,200,000; the wages
        // value is typed but not checked here.
        phone.type("jewelryInput4", "1200000");
        // Counted after every field but the weight is filled, so the refusal comes from the
        // missing weight alone.
        int products = server.records("product").size();
        phone.tap("saveButton");
        assertTrue(phone.screen().contains("toast: وزن محصول را وارد کنید"));
        assertEquals(products, server.records("product").size());
        phone.type("weightInput", "3.5");
        phone.tap("saveButton");
        assertTrue(phone.screen().contains("- انگشتر طلا | قیمت"));
        JsonObject ring = last("product");
        assertEquals(3, ring.get("boothId").getAsLong());
        // The decimal weight is stored as a double and compared within 1e-9.
        assertEquals(3.5, ring.get("weight").getAsDouble(), 1e-9);
        assertEquals(1_200_000, ring.get("stonePrice").getAsLong());
        // Stopped explicitly because openProducts below replaces the server field, and @After
        // stops only the second server.
        server.stop();

        // auto expo (its dashboard, the booth's info, has the dashboards' card): its model year
        openProducts(3);
        // Seed user 3 owns booths 4 and 5; the switcher picks the auto expo by name, which the
        // stored boothId 5 confirms.
        phone.tap("actionIcon1");
        phone.tap("نمایشگاه خودرو سهند");
        phone.tap("محصولات غرفه");
        phone.tap("fab");
        phone.type("titleInput", "پراید ۱۳۱");
        phone.tap("categorySelect");
        phone.tap("سواری");
        phone.tap("سدان");
        phone.type("priceInput", "250000000");
        phone.type("gearInput", "دستی");
        phone.tap("saveButton");
        // Price and gear are filled, so this refusal concerns only the model year.
        assertTrue(phone.screen().contains("toast: سال ساخت خودرو را وارد کنید"));
        phone.type("modelYearInput", "1398");
        phone.tap("saveButton");
        assertTrue(phone.screen().contains("- پراید ۱۳۱ | قیمت | 250,000,000 تومان |"));
        JsonObject car = last("product");
        assertEquals(5, car.get("boothId").getAsLong());
        // The year typed as text is stored as the number 1398, and the gear is stored as the
        // string typed.
        assertEquals(1398, car.get("modelYear").getAsInt());
        assertEquals("دستی", car.get("gear").getAsString());
        phone.back();
        // From the dashboard, the public page button shows the car among the booth's listings,
        // with the booth's name.
        phone.tap("صفحه غرفه");
        assertTrue(phone.screen().contains("- پراید ۱۳۱ | نمایشگاه خودرو سهند |"));
        phone.back();

        // real estate: its place on the map
        phone.tap("actionIcon1");
        // The same switcher now moves the dashboard from booth 5 to the agency, booth 4.
        phone.tap("املاک آفتاب");
        phone.tap("محصولات غرفه");
        phone.tap("fab");
        phone.type("titleInput", "ویلای باغ");
        phone.tap("categorySelect");
        phone.tap("مسکونی");
        phone.tap("آپارتمان");
        phone.tap("typeSelect");
        // The mortgage-and-rent type shows both a mortgage and a rent field, and it is stored as
        // type 2.
        phone.tap("رهن و اجاره");
        phone.type("mortgagePriceInput", "400000000");
        phone.type("rentPriceInput", "12000000");
        phone.tap("saveButton");
        assertTrue(phone.screen().contains("toast: موقعیت ملک را روی نقشه انتخاب کنید"));
        // The end icon of the location field opens the map, and phone.location sets the point
        // before it is confirmed.
        phone.tap("end_icon_view");
        phone.location(38.0790, 46.2930);
        phone.tap("ثبت موقعیت");
        phone.tap("saveButton");
        assertTrue(phone.screen().contains("- ویلای باغ | قیمت"));
        JsonObject house = last("product");
        assertEquals(4, house.get("boothId").getAsLong());
        assertEquals(2, house.get("type").getAsInt());
        assertEquals(12_000_000, house.get("rentPrice").getAsLong());
        // The typed 38.0790 is compared as a number, 38.079, within 1e-6.
        assertEquals(38.079, house.getAsJsonObject("location").get("latitude").getAsDouble(), 1e-6);
        // A listing added from the booth panel carries no userId, while one added from the
        // my-listings form stores user 1.
        assertTrue(!house.has("userId"));
        phone.back();
        phone.tap("صفحه غرفه");
        // The public row shows the booth name, the city and the listing type label.
        assertTrue(phone.screen().contains("- ویلای باغ | املاک آفتاب | تبریز | رهن و اجاره |"));
        phone.back();
        // Reopens the product list so that the new listing's quick-edit button is on screen.
        phone.tap("محصولات غرفه");

        // its quick edit's delete, confirmed, deletes it
        phone.tap("ویرایش سریع", 1);
        phone.tap("حذف");
        phone.tap("بله");
        // After confirmation, find returns null for the listing's id.
        assertEquals(null, server.store().find("product", house.get("id").getAsLong()));
    }
}
