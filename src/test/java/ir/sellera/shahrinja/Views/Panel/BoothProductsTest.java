package ir.sellera.shahrinja.Views.Panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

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
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * The booth panel's catalogue: the categories of my booth and their sub-categories, and the
 * products of my booth of each kind, added, edited and quickly edited. Maryam (seed user 2) owns
 * the shop "سوپرمارکت نگین" (booth 2) and the jewelry booth (3); Reza (3) the real estate (4) and
 * the auto expo (5).
 */
@RunWith(RobolectricTestRunner.class)
public class BoothProductsTest {
    private static final File PHOTO = new File("src/main/res/drawable/ic_edit.png");

    private StandInServer server;
    private Phone phone;

    /** Signed in, the products of the booth shown on the dashboard (the jewelry booth for Maryam). */
    private void openProducts(long id, String name, String token) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("user_shared_pref", Context.MODE_PRIVATE).edit()
                .putLong("id", id).putString("name", name).putString("avatar", "").putString("token", token).apply();
        server = StandInServer.start(0, StandInServer.DEFAULT_SEED, System.out);
        phone = Phone.start(server);
        phone.waitMs(1500);
        phone.tap("حساب من");
        phone.tap("مدیریت غرفه ها");
    }

    private JsonObject last(String resource) {
        return server.records(resource).get(server.records(resource).size() - 1);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void categoriesOfMyBoothAddedRenamedWithSubCategories() throws Exception {
        openProducts(2, "مریم احمدی", "token-maryam");
        phone.tap("محصولات غرفه");
        assertTrue(phone.activity() instanceof ProductsActivity);
        phone.tap("actionIcon3");
        assertTrue(phone.activity() instanceof CategoriesActivity);
        assertTrue(phone.screen().contains("- طلا (2)\n"));

        // a title left empty is refused
        int categories = server.records("category").size();
        phone.tap("fab");
        phone.tap("payButton");
        assertTrue(phone.screen().contains("toast: عنوان دسته را وارد کنید"));
        assertEquals(categories, server.records("category").size());

        phone.tap("fab");
        phone.type("titleInput", "نقره");
        phone.tap("payButton");
        assertTrue(phone.screen().contains("- نقره (0)\n"));
        assertEquals(3, last("category").get("boothId").getAsLong());

        phone.tap("clickableView", 1);
        phone.tap("ویرایش دسته");
        phone.type("titleInput", "طلای ۱۸ عیار");
        phone.tap("payButton");
        assertTrue(phone.screen().contains("- طلای ۱۸ عیار (2)\n"));
        assertEquals("طلای ۱۸ عیار", server.store().find("category", 5).get("title").getAsString());

        phone.tap("طلای ۱۸ عیار (2)");
        assertTrue(phone.activity() instanceof SubCategoriesActivity);
        phone.tap("fab");
        phone.type("titleInput", "گردنبند");
        phone.tap("payButton");
        String subCategories = phone.screen();
        assertTrue(subCategories, subCategories.contains("- دستبند\n    - انگشتر\n    - گردنبند\n"));
        assertEquals(5, last("subCategory").get("categoryId").getAsLong());
    }
}
