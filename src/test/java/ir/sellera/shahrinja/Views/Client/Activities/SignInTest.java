/*
 * Drives the sign-in and sign-out flows under Robolectric against a seeded server, reading results
 * from three places: the screen dump, the app's "user_shared_pref" preferences, and the server's
 * records. Tests that need the SMS codes start the server through openLogin, which writes the
 * server's output into log; codes() then extracts each code from it in the order sent. A test must
 * set server itself before anything else, because stopServer stops whatever is in that field. One
 * test starts the server from an edited copy of the seed to get a blocked account.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import host.Phone;
import host.PlayServices;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * Sign-in by mobile number and SMS code from the account tab, its rules and errors, sign-out from
 * the drawer, and a refused session (401) sending the user to login.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Matches one SMS line in the server output: group 1 is the number, and group 2 is the
     * four-digit code that codes() collects.
     */
    private static final Pattern SMS = Pattern.compile("SMS to (\\d+): کد تایید شما (\\d{4})");

    /**
     * Receives the output of servers started by openLogin; servers started with System.out leave
     * it empty, so codes() finds nothing for them.
     */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private StandInServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aSeededUserSignsInWithTheCodeTheServerSent() throws Exception {
        Phone phone = openLogin(StandInServer.DEFAULT_SEED);
        phone.type("mobileInput", "09141234567");
        phone.tap("loginSubmitButton");
        assertTrue(phone.activity() instanceof VerifySmsCodeActivity);

        // The first and only code sent so far is the one for this number.
        phone.type("otpInput", codes().get(0));
        phone.tap("verifyButton");
        assertTrue(phone.activity() instanceof MainActivity);
        SharedPreferences session = session();
        // Seed user 1 is the one with this number; its id and token are now stored in the session
        // preferences.
        assertEquals(1, session.getLong("id", 0));
        assertEquals("token-ali", session.getString("token", ""));
        // the messaging token of the phone went with the code
        assertEquals(PlayServices.TOKEN, server.records("user").get(0).get("firebaseToken").getAsString());

        phone.tap("حساب من");
        String account = phone.screen();
        assertTrue(account, account.contains("\"علی رضایی\""));
        assertFalse(account, account.contains("loginButton"));
    }

    @Test
    public void aNewNumberBecomesANewUserAndTheSmsFillsTheCode() throws Exception {
        Phone phone = openLogin(StandInServer.DEFAULT_SEED);
        phone.type("mobileInput", "09120000001");
        // The register link sends the code just as the login button does, but for a number with no
        // account yet.
        phone.tap("registerText");
        // The incoming SMS fills the code boxes by itself; the fourth box holding the fourth digit
        // shows the whole code was entered.
        phone.sms("کد تایید شما " + codes().get(0));
        assertTrue(phone.screen().contains("digit4 AppCompatEditText \"" + codes().get(0).charAt(3) + "\""));

        phone.tap("verifyButton");
        // The new user is the fourth record, after the three seeded ones, and gets id 4.
        JsonObject user = server.records("user").get(3);
        assertEquals("09120000001", user.get("mobile").getAsString());
        assertEquals(user.get("token").getAsString(), session().getString("token", ""));
        assertEquals(4, session().getLong("id", 0));
    }

    @Test
    public void theCodeMustBeWholeAndRightAndComesAgainAfterTheCountdown() throws Exception {
        Phone phone = openLogin(StandInServer.DEFAULT_SEED);
        phone.type("mobileInput", "09149876543");
        phone.tap("loginSubmitButton");
        String sent = codes().get(0);

        // A snapshot of the request count; it is unchanged after the two-digit code, so an
        // incomplete code is refused before any request is sent.
        long requests = server.requestCount();
        phone.type("otpInput", "12");
        phone.tap("verifyButton");
        assertTrue(phone.screen().contains("toast: کد تایید را کامل وارد کنید"));
        assertEquals(requests, server.requestCount());

        // Picks a wrong code that is sure to differ from the one sent: "2222" when the sent code
        // is "1111", otherwise "1111".
        phone.type("otpInput", sent.equals("1111") ? "2222" : "1111");
        phone.tap("verifyButton");
        assertTrue(phone.screen().contains("toast: کد تایید اشتباه است"));
        assertTrue(phone.activity() instanceof VerifySmsCodeActivity);

        // resend shows only once the countdown has run out
        assertFalse(phone.screen().contains("resendText"));
        // Advances 60 s, long enough for the countdown to end and the resend link to appear.
        phone.waitMs(60_000);
        phone.tap("resendText");
        assertEquals(2, codes().size());
        // Resending starts a new countdown, so the link hides again.
        assertFalse(phone.screen().contains("resendText"));
        phone.type("otpInput", codes().get(1));
        phone.tap("verifyButton");
        // The second code signs in the seeded user who owns 09149876543.
        assertEquals("token-maryam", session().getString("token", ""));
    }

    @Test
    public void aShortNumberIsRefusedAndTheServersRefusalShown() throws Exception {
        JsonObject seed = JsonParser.parseString(Files.readString(StandInServer.DEFAULT_SEED)).getAsJsonObject();
        // Sets status 0 on the third seeded user; that is the blocked account the valid number
        // below refers to.
        seed.getAsJsonArray("user").get(2).getAsJsonObject().addProperty("status", 0);
        Path file = Files.createTempFile("seed", ".json");
        Files.writeString(file, seed.toString());
        Phone phone = openLogin(file);

        long requests = server.requestCount();
        // Tapped with an empty field; a ten-digit number is refused as well, and neither attempt
        // reaches the server.
        phone.tap("loginSubmitButton");
        assertTrue(phone.screen().contains("toast: شماره موبایل را درست وارد کنید"));
        phone.type("mobileInput", "0935111223");
        phone.tap("loginSubmitButton");
        assertEquals(requests, server.requestCount());

        phone.type("mobileInput", "09351112233");
        phone.tap("loginSubmitButton");
        assertTrue(phone.screen().contains("toast: حساب کاربری شما مسدود شده است"));
        assertTrue(phone.activity() instanceof LoginActivity);
        // The server refuses a blocked account before sending any SMS, so the log holds no code.
        assertTrue(codes().isEmpty());
    }

    @Test
    public void signingOutFromTheDrawerClearsTheSession() throws Exception {
        // Signs user 1 in before the app starts, so it opens with a session; its output goes to
        // System.out since no code is needed.
        server = StandInServer.start(0, StandInServer.DEFAULT_SEED, System.out);
        Phone.signIn(server, 1);
        Phone phone = Phone.start(server);
        phone.waitMs(1500);
        phone.tap("actionIcon1");
        phone.tap("خروج از حساب");
        phone.tap("بله");
        assertTrue(phone.screen().contains("toast: از حساب کاربری خارج شدید"));
        assertEquals("", session().getString("token", ""));
        // Sign-out also removes the token from the user's record on the server.
        assertFalse(server.records("user").get(0).has("token"));

        phone.tap("حساب من");
        assertTrue(phone.screen().contains("loginButton"));
    }

    @Test
    public void aRefusedSessionOpensTheLoginScreen() throws Exception {
        server = StandInServer.start(0, StandInServer.DEFAULT_SEED, System.out);
        Phone.signIn(server, 1);
        Phone phone = Phone.start(server);
        phone.waitMs(1500);
        // the session ends on the server while the app runs
        synchronized (server.store()) {
            // Removes the token under the store's monitor, as the tests do for every direct change
            // to the store; the next request made with the old token is then refused with 401.
            server.store().find("user", 1).remove("token");
        }
        phone.tap("حساب من");
        assertTrue(phone.activity() instanceof LoginActivity);
        assertTrue(phone.screen().contains("toast: شما احراز هویت نشده اید."));
        // A refused session clears the local token as well as opening the login screen.
        assertEquals("", session().getString("token", ""));
    }

    /** The app from its launcher, to the login screen from the account tab; the server logs to log. */
    private Phone openLogin(Path seed) throws Exception {
        server = StandInServer.start(0, seed, new PrintStream(log, true, StandardCharsets.UTF_8));
        Phone phone = Phone.start(server);
        phone.waitMs(1500);
        phone.tap("حساب من");
        phone.tap("loginButton");
        assertTrue(phone.activity() instanceof LoginActivity);
        return phone;
    }

    /** The codes the server sent by SMS, in order. */
    private List<String> codes() {
        List<String> codes = new ArrayList<>();
        // The log is decoded as UTF-8 because the SMS text is Persian; find() walks the matches in
        // the order they were written.
        Matcher sms = SMS.matcher(log.toString(StandardCharsets.UTF_8));
        while (sms.find()) codes.add(sms.group(2));
        return codes;
    }

    private static SharedPreferences session() {
        // The same preferences file that the session checks above read for the stored id and
        // token.
        return RuntimeEnvironment.getApplication().getSharedPreferences("user_shared_pref", Context.MODE_PRIVATE);
    }
}
