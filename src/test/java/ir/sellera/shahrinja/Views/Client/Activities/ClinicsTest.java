/*
 * Covers the clinic screens reached from the main screen's clinics tile, against a server started
 * fresh for each test with the default seed. Every test enters through openClinicsHome, signed in
 * or not, then works with the home, the list, a clinic's page or its booking dialog. The booking
 * tests compare the server's appointment records with what the dialog and the my appointments
 * screen show. They rely on the seed holding two appointments, so a new booking lands at index 2.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import host.Phone;
import ir.sellera.shahrinja.Views.Panel.Activities.MyAppointmentsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * The clinics from the main screen: the clinics home, the list, a clinic's page, booking one of
 * its free times, and my appointments from the account tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ClinicsTest {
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
    public void theClinicsHomeListAndAClinicsPage() {
        // Fifteen extra clinics in city 1 and sub-category 18 are enough to fill a whole first
        // page of the list.
        for (int i = 1; i <= 15; i++) {
            JsonObject clinic = new JsonObject();
            clinic.addProperty("title", "مطب شماره " + i);
            clinic.addProperty("userId", 2);
            clinic.addProperty("cityId", 1);
            clinic.addProperty("generalSubCategoryId", 18);
            clinic.addProperty("status", 2);
            server.store().insert("clinic", clinic);
        }
        Phone phone = openClinicsHome(false);
        String home = phone.screen();
        assertTrue(home, home.contains("screen: ClinicsHomeActivity"));
        assertTrue(home, home.contains("- پزشکی") && home.contains("- دندانپزشکی دکتر صالحی | رضا کریمی"));
        assertFalse(home, home.contains("- مطب کودکان"));

        // the category's active clinics, fifteen to a page; the clinic in review is not listed
        phone.tap("پزشکی");
        RecyclerView list = (RecyclerView) phone.view("itemsList");
        // A page holds 15 items; scrolling to the bottom loads the next one.
        assertEquals(15, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        phone.settle();
        // 17 is the 15 inserted clinics plus 2 listed clinics from the seed.
        assertEquals(17, list.getAdapter().getItemCount());
        assertFalse(phone.screen().contains("دندانپزشکی لبخند"));

        // The search narrows the list to the clinics that match the term.
        phone.type("searchInput", "دندان");
        phone.tap("searchButton");
        String found = phone.screen();
        // online and phone booking, and its first free time (tomorrow, from 16:00)
        assertTrue(found, found.contains("- دندانپزشکی دکتر صالحی | رضا کریمی | شهر: | تبریز | نوبت تلفنی | نوبت اینترنتی | اولین نوبت آزاد: |"));
        // The first free time's date depends on the current day, so only its hour is checked.
        assertTrue(found, found.contains(" 16:00"));
        assertFalse(found, found.contains("مطب کودکان"));

        phone.tap("دندانپزشکی دکتر صالحی");
        String page = phone.screen();
        assertTrue(page, page.contains("screen: ClinicDetailsActivity"));
        assertTrue(page, page.contains("\"12 سال\"") && page.contains("\"04133337777\"") && page.contains("\"تبریز، خیابان امام\""));
        assertTrue(page, page.contains("ویزیت: 300,000 تومان"));
        // Tapping clinicFirstText dials the clinic's number.
        phone.tap("clinicFirstText");
        assertTrue(phone.screen().contains("DIAL tel:04133337777"));
    }

    @Test
    public void aFreeTimeBookedShowsInMyAppointmentsAndIsCancelledThere() {
        Phone phone = openClinicsHome(true);
        phone.tap("دندانپزشکی دکتر صالحی");
        // firstPanel opens the clinic's free times in a dialog.
        phone.tap("firstPanel");
        String times = phone.screen();
        assertTrue(times, times.contains("dialog: DetailFormFragment"));
        assertTrue(times, times.contains("- 16:00") && times.contains("- 17:00") && times.contains("- 20:30"));

        // Tapping a time books it at once and shows the toast.
        phone.tap("17:00");
        assertTrue(phone.screen().contains("toast: نوبت شما ثبت شد"));
        // The seed holds two appointments, so the new one is the third record, at index 2. It
        // belongs to signed-in user 1 and clinic 1.
        JsonObject booked = server.records("appointment").get(2);
        assertEquals(1, booked.get("userId").getAsLong());
        assertEquals(1, booked.get("clinicId").getAsLong());
        assertTrue(booked.get("givenTime").getAsString().endsWith(" 17:00"));

        // that time is no longer free
        phone.tap("firstPanel");
        times = phone.screen();
        // 16:30 is still offered while 17:00 is gone, so the booked slot was removed without
        // clearing its neighbours.
        assertTrue(times, times.contains("- 16:30") && !times.contains("- 17:00"));

        // the dialog, the clinic's page and the clinics home closed
        phone.back();
        phone.back();
        phone.back();
        // My appointments is reached through the account tab.
        phone.tap("حساب من");
        phone.tap("نوبت‌های من");
        assertTrue(phone.activity() instanceof MyAppointmentsActivity);
        String mine = phone.screen();
        // The row uses the stored givenTime verbatim, so a change in how the app formats times
        // breaks this check.
        assertTrue(mine, mine.contains("- دندانپزشکی دکتر صالحی | رضا کریمی | زمان نوبت: | " + booked.get("givenTime").getAsString()
                + " | شماره نوبت: | 1 | شهر: | تبریز | درحال بررسی"));

        // Selecting the row by its time, then the second action and the confirmation, cancels the
        // booking. The record must then be gone from the server and the time from the screen.
        phone.tap(booked.get("givenTime").getAsString());
        phone.tap("secondActionButton");
        phone.tap("بله");
        assertTrue(server.records("appointment").stream().noneMatch(appointment -> appointment.get("id").equals(booked.get("id"))));
        assertFalse(phone.screen().contains(booked.get("givenTime").getAsString()));
    }

    @Test
    public void aTimeTakenMeanwhileIsRefused() {
        Phone phone = openClinicsHome(true);
        phone.tap("دندانپزشکی دکتر صالحی");
        phone.tap("firstPanel");
        // Maryam books 18:00 of the first day while the dialog is open
        String day = ((ClinicDetailsActivity) phone.activity()).cachedClinic.getAppointmentTimes().get(0).getDay();
        JsonObject taken = new JsonObject();
        taken.addProperty("userId", 2);
        taken.addProperty("clinicId", 1);
        taken.addProperty("givenTime", day + " 18:00");
        taken.addProperty("status", 0);
        // The booking goes straight into the store, so the open dialog still shows 18:00 as free.
        server.store().insert("appointment", taken);

        // The dialog's list was loaded before the insert, so the refusal reflects the server's
        // current records.
        phone.tap("18:00");
        assertTrue(phone.screen().contains("toast: این نوبت قبلاً رزرو شده است"));
        // Three records remain: the two from the seed and the inserted one; the refused booking
        // added none.
        assertEquals(3, server.records("appointment").size());
    }

    @Test
    public void bookingSignedOutTakesTheSignInPath() {
        // Signed out, tapping the booking panel leads to the sign-in screen with a toast.
        Phone phone = openClinicsHome(false);
        phone.tap("دندانپزشکی دکتر صالحی");
        phone.tap("firstPanel");
        String screen = phone.screen();
        assertTrue(screen, screen.contains("screen: LoginActivity"));
        assertTrue(screen, screen.contains("toast: برای این کار ابتدا وارد حساب کاربری خود شوید"));
    }

    /** The app from its launcher, signed in as the seed's first user or not, on the clinics home. */
    private Phone openClinicsHome(boolean signedIn) {
        // Signing in before the launch means the app starts with that session.
        if (signedIn) Phone.signIn(server, 1);
        Phone phone = Phone.start(server);
        phone.waitMs(1500);
        phone.tap("مطب‌ها");
        return phone;
    }
}
