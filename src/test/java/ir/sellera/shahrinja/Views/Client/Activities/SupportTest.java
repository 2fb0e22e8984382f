/*
 * Checks, for a signed-in seed user 1, the announcements list with its paging and detail dialog,
 * the ticket list, ticket details and the new-ticket form, and the support and about screens from
 * the drawer. Before each test, signIn starts a seeded server, stores the user's session, then
 * starts the app and waits for the home to load, in that order. After each test, stopServer stops
 * the server so that tickets added by one test don't reach the next. One test replaces the
 * announcements route on the running server with a failing reply to check the error path.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import host.Phone;
import ir.sellera.shahrinja.Views.Panel.Activities.MyTicketDetailsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyTicketRegisterActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyTicketsActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * What the app tells its users and how they reach support (Ali, seed user 1, signed in): the
 * announcements, the tickets, the support and about pages.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    private StandInServer server;
    private Phone phone;

    @Before
    public void signIn() throws Exception {
        server = StandInServer.start(0, StandInServer.DEFAULT_SEED, System.out);
        // The session is stored before Phone.start, so the app opens already signed in.
        Phone.signIn(server, 1);
        phone = Phone.start(server);
        phone.waitMs(1500);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void announcementsComeByPagesAndOneOpensInItsDialog() {
        phone.tap("حساب من");
        phone.tap("actionIcon2");
        assertTrue(phone.activity() instanceof AnnouncementsActivity);
        RecyclerView list = (RecyclerView) phone.view("recyclerView");
        // The first page holds 15 announcements.
        assertEquals(15, list.getAdapter().getItemCount());
        assertTrue(phone.screen().contains("- نسخه جدید اپلیکیشن | 1403/04/22 | نسخه جدید اپلیکیشن: جزئیات"));

        // swiping to the end of the list asks for the next page
        while (list.canScrollVertically(1)) phone.scroll("recyclerView");
        assertEquals(16, list.getAdapter().getItemCount());

        // the oldest, of the second page
        while (list.canScrollVertically(1)) phone.scroll("recyclerView");
        phone.tap("آغاز به کار شهرینجا در گرمی");
        String dialog = phone.screen();
        assertTrue(dialog, dialog.contains("dialog: AnnouncementDetailsDialog"));
        // The dialog shows the body, then a blank line, then the date.
        assertTrue(dialog, dialog.contains("آغاز به کار شهرینجا در گرمی: جزئیات این اطلاعیه را در اینجا بخوانید.\n\n1403/01/01"));
        phone.tap("بستن");
        assertTrue(phone.activity() instanceof AnnouncementsActivity);
        phone.back();

        // a reply with a false status ends the loading and shows the empty box
        server.page(StandInServer.CLIENT + "siteMessage/index", exchange -> {
            byte[] reply = StandInServer.error("خطا").toString().getBytes(StandardCharsets.UTF_8);
            // Sends the body length as the Content-Length before writing the body.
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
        });
        phone.tap("actionIcon2");
        String failed = phone.screen();
        // Checks that no ProgressBar is left in the dump, meaning the loading indicator was hidden
        // even though the reply failed.
        assertTrue(failed, failed.contains("\"اطلاعیه‌ای نیست\"") && !failed.contains("ProgressBar"));
    }

    @Test
    public void ticketsAreListedOpenedAndRegistered() {
        phone.tap("حساب من");
        phone.tap("actionIcon3");
        assertTrue(phone.activity() instanceof MyTicketsActivity);
        String list = phone.screen();
        assertTrue(list, list.contains("- شارژ کیف پول انجام نشد | مبلغ از حساب کم شد ولی کیف پول شارژ نشد. | 1403/06/10 | تیکت ارسالی | پاسخ داده شده"));
        // A reply is listed as its own row, with its title prefixed by "پاسخ:".
        assertTrue(list, list.contains("- پاسخ: شارژ کیف پول انجام نشد | "));
        // Maryam's ticket is hers
        assertTrue(list, !list.contains("ورود به حساب"));

        phone.tap("پاسخ: شارژ کیف پول انجام نشد");
        assertTrue(phone.activity() instanceof MyTicketDetailsActivity);
        String details = phone.screen();
        // The details show the ticket's number, its direction as received, its unread state and
        // its text.
        for (String shown : new String[] {"\"2\"", "\"تیکت دریافتی\"", "\"خوانده نشده\"", "\"مبلغ پس از بررسی به کیف پول شما افزوده شد.\""}) {
            assertTrue(shown + " in\n" + details, details.contains(shown));
        }
        phone.back();

        phone.tap("fab");
        assertTrue(phone.activity() instanceof MyTicketRegisterActivity);
        phone.type("descriptionInput", "کد تخفیف اعمال نشد");
        phone.tap("saveButton");
        // The form checks the title first and then the category, one toast per failed save.
        assertTrue(phone.screen().contains("toast: عنوان تیکت را وارد کنید"));
        phone.type("titleInput", "کد تخفیف");
        phone.tap("saveButton");
        assertTrue(phone.screen().contains("toast: دسته تیکت را انتخاب کنید"));
        // Neither failed save created a ticket: the store still holds its four seeded tickets.
        assertEquals(4, server.records("ticket").size());

        phone.tap("categorySelect");
        // The category is chosen in two steps, a category and then one of its sub-categories; the
        // second step gives id 21 below.
        phone.tap("پشتیبانی");
        phone.tap("امور مالی");
        phone.tap("imagePicker");
        phone.tap("از گالری");
        // The gallery choice is answered with this drawable file from the app's resources.
        phone.attach(new File("src/main/res/drawable/ic_edit.png"));
        phone.tap("saveButton");
        assertTrue(phone.activity() instanceof MyTicketsActivity);
        assertTrue(phone.screen().contains("- کد تخفیف | کد تخفیف اعمال نشد | "));
        // The new ticket is the fifth record, right after the four seeded ones.
        JsonObject sent = server.records("ticket").get(4);
        assertEquals(1, sent.get("userId").getAsInt());
        assertEquals(21, sent.get("generalSubCategoryId").getAsInt());
        // The attached image was uploaded, and the ticket points to it under the server's /files/
        // path.
        assertTrue(sent.getAsJsonArray("files").get(0).getAsJsonObject().get("path").getAsString().startsWith(server.baseUrl() + "/files/"));
    }

    @Test
    public void supportAndAboutShowTheirTexts() {
        // actionIcon1 opens the drawer, which holds the support and about entries.
        phone.tap("actionIcon1");
        phone.tap("پشتیبانی");
        assertTrue(phone.activity() instanceof SupportActivity);
        assertTrue(phone.screen().contains("\"پشتیبانی شهرینجا هر روز از ساعت ۹ تا ۲۱ پاسخگوی شماست. تلفن پشتیبانی: 04532223344\""));
        phone.back();

        phone.tap("actionIcon1");
        phone.tap("درباره ما");
        assertTrue(phone.activity() instanceof AboutMeActivity);
        String about = phone.screen();
        assertTrue(about, about.contains("\"شهرینجا\""));
        // The about screen shows the app's version name.
        assertTrue(about, about.contains("\"2.0.1\""));
        assertTrue(about, about.contains("\"شهرینجا راهنمای شهر و بازار آنلاین شهر شماست: غرفه‌ها، آگهی‌ها، متخصصان و مطب‌ها در یک جا.\""));
    }
}
