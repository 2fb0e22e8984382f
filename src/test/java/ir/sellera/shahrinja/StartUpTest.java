package ir.sellera.shahrinja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import host.Phone;
import ir.sellera.shahrinja.Views.Client.Activities.MainActivity;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * Start-up from the launcher: the splash, then the main screen with what the settings reply
 * caches and the special booths of the home; the update dialog when the server has a newer
 * version.
 */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    private StandInServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void splashOpensTheHomeWithTheSeededTilesAndSpecialBooths() throws Exception {
        server = StandInServer.start(0, StandInServer.DEFAULT_SEED, System.out);
        Phone phone = Phone.start(server);
        assertTrue(phone.screen().contains("شهرینجا"));

        phone.waitMs(1500);
        String home = phone.screen();
        assertTrue(phone.activity() instanceof MainActivity);
        assertTrue(home, home.contains("- غرفه‌ها"));
        assertTrue(home, home.contains("- پوشاک آرین"));
        assertFalse(home, home.contains("dialog:"));

        // the orders tab needs a signed-in user, and says so
        phone.tap("سفارش‌ها");
        assertTrue(phone.screen().contains("toast: برای دیدن سفارش‌ها وارد حساب کاربری خود شوید."));
    }

    @Test
    public void aNewerVersionOffersTheUpdateThatOpensItsAddress() throws Exception {
        Phone phone = startWithVersion(9, false);
        assertTrue(phone.screen().contains("dialog:"));

        phone.tap("بروزرسانی");
        String screen = phone.screen();
        assertTrue(screen, screen.contains("https://app.example/download"));
        // not forced: the app goes on
        assertTrue(phone.activity() instanceof MainActivity);
    }

    @Test
    public void aForcedUpdateRefusedClosesTheApp() throws Exception {
        Phone phone = startWithVersion(9, true);
        phone.tap("انصراف");
        assertEquals(null, phone.activity());
    }

    /** The app started against the seed with the server's version and force flag changed. */
    private Phone startWithVersion(int versionCode, boolean force) throws Exception {
        JsonObject seed = JsonParser.parseString(Files.readString(StandInServer.DEFAULT_SEED)).getAsJsonObject();
        JsonObject setting = seed.getAsJsonArray("setting").get(0).getAsJsonObject();
        setting.addProperty("appVersionCode", versionCode);
        setting.addProperty("appForceUpdate", force ? 1 : 0);
        Path file = Files.createTempFile("seed", ".json");
        Files.writeString(file, seed.toString());
        server = StandInServer.start(0, file, System.out);
        Phone phone = Phone.start(server);
        phone.waitMs(1500);
        return phone;
    }
}
