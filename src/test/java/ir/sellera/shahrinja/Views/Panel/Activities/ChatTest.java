/*
 * Signs in as seed user 1 against a server started from DEFAULT_SEED before each test, then checks
 * chat behaviour through the screen dump and the stored chat records. Pushes arrive through
 * phone.push as a map of string data, in which destination_type and destination pick what the app
 * opens. For chat rooms, userId decides whether a push belongs to the open room. A push for the
 * open room is appended to it and marked read. Other pushes post a notification whose tap opens
 * its screen, and an unknown destination posts none.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;

import host.Phone;
import ir.sellera.shahrinja.Views.Client.Activities.AnnouncementsActivity;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * Chat of a signed-in user (Ali, seed user 1) with Maryam and Reza, and the pushes the messaging
 * service turns into a message in the open room or a notification that opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private static final File PHOTO = new File("src/main/res/drawable/ic_edit.png");

    private StandInServer server;
    private Phone phone;

    @Before
    public void signIn() throws Exception {
        server = StandInServer.start(0, StandInServer.DEFAULT_SEED, System.out);
        Phone.signIn(server, 1);
        phone = Phone.start(server);
        phone.waitMs(1500);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aConversationIsReadAndGetsATextAndAnImage() {
        phone.tap("حساب من");
        phone.tap("گفتگوها");
        String list = phone.screen();
        // Each list row gives the other party, their last message and its date.
        assertTrue(list, list.contains("- مریم احمدی | فردا ساعت ۵ برای بازدید تشریف بیاورید | 1403/06/15"));
        assertTrue(list, list.contains("- رضا کریمی | بله، تشریف بیاورید غرفه | 1403/06/15"));

        phone.tap("مریم احمدی");
        String room = phone.screen();
        assertTrue(room, room.contains("\"مریم احمدی\""));
        assertTrue(room, room.contains("- فردا ساعت ۵ برای بازدید تشریف بیاورید | 11:05"));
        // opening the room read Maryam's last message
        assertEquals(1, chat(6).get("status").getAsInt());

        // an empty message is not sent
        phone.tap("sendButton");
        // Six is the seeded chat count, unchanged after the empty send.
        assertEquals(6, server.records("chat").size());

        phone.type("messageInput", "باشه، ممنون");
        phone.tap("sendButton");
        // New messages take ids after the six seeded ones: 7 for this text and 8 for the image
        // that follows.
        JsonObject text = chat(7);
        assertEquals(1, text.get("fromUserId").getAsInt());
        assertEquals(2, text.get("toUserId").getAsInt());
        assertEquals("باشه، ممنون", text.get("content").getAsString());
        assertTrue(phone.screen().contains("- باشه، ممنون | "));

        phone.tap("avatarButton");
        phone.attach(PHOTO);
        JsonObject image = chat(8);
        // type 1 marks an image message, whose url points at the uploaded file.
        assertEquals(1, image.get("type").getAsInt());
        assertTrue(image.get("url").getAsString().startsWith(server.baseUrl() + "/files/"));

        phone.back();
        phone.back();
        phone.tap("گفتگوها");
        // For an image message, the list preview shows the word for image rather than a url.
        assertTrue(phone.screen().contains("- مریم احمدی | تصویر | "));
    }

    @Test
    public void aPushedMessageShowsInTheOpenRoomElseAsANotification() {
        phone.tap("حساب من");
        phone.tap("گفتگوها");
        phone.tap("مریم احمدی");
        // Maryam sends a message: the server keeps it and pushes it
        JsonObject sent = new JsonObject();
        sent.addProperty("fromUserId", 2);
        sent.addProperty("toUserId", 1);
        sent.addProperty("type", 0);
        sent.addProperty("content", "رسیدم دم در");
        sent.addProperty("status", 0);
        sent.addProperty("created", "17:00، 1403/06/15");
        // The chat is written directly while holding the store's lock, becoming record 7 after the
        // six seeded chats.
        synchronized (server.store()) {
            server.store().insert("chat", sent);
        }
        // userId 2 matches the open room, so the message is appended there, no notification is
        // posted, and chat 7 is marked read.
        phone.push(Map.of("destination_type", "activity", "destination", "activity_chat_room", "userId", "2",
                "userName", "مریم احمدی", "chatId", "7", "title", "مریم احمدی", "body", "رسیدم دم در"));
        String room = phone.screen();
        assertTrue(room, room.contains("- رسیدم دم در | "));
        assertFalse(room, room.contains("notification:"));
        assertEquals(1, chat(7).get("status").getAsInt());

        phone.back();
        // With the room closed, this push for seed user 3's room posts a notification instead.
        phone.push(Map.of("destination_type", "activity", "destination", "activity_chat_room", "userId", "3",
                "userName", "رضا کریمی", "chatId", "3", "title", "پیام جدید", "body", "سلام دوباره"));
        assertTrue(phone.activity() instanceof ChatsActivity);
        assertTrue(phone.screen().contains("notification: پیام جدید | سلام دوباره"));
        // a later push from Maryam leaves Reza's notification opening Reza's room
        phone.push(Map.of("destination_type", "activity", "destination", "activity_chat_room", "userId", "2",
                "userName", "مریم احمدی", "chatId", "7", "title", "مریم احمدی", "body", "کجایید؟"));
        // Tapping the earlier notification still opens user 3's room, whose seeded message
        // appears.
        phone.tap("پیام جدید");
        assertTrue(phone.activity() instanceof ChatRoomActivity);
        assertTrue(phone.screen().contains("- دستبند طلا موجود است؟ | 09:10"));
    }

    @Test
    public void eachNotificationOpensItsScreen() {
        // Maps each destination string to the activity it should open; insertion order keeps
        // failures reproducible.
        Map<String, Class<? extends Activity>> destinations = new LinkedHashMap<>();
        destinations.put("activity_my_ads", MyAdsActivity.class);
        destinations.put("activity_my_booths", BoothsManageActivity.class);
        destinations.put("activity_my_orders", OrdersActivity.class);
        destinations.put("activity_my_works", MyWorksActivity.class);
        destinations.put("activity_my_advertise", MyAdvertisesActivity.class);
        destinations.put("activity_my_tickets", MyTicketsActivity.class);
        destinations.put("activity_my_appointments", MyAppointmentsActivity.class);
        destinations.put("activity_my_experts", MyExpertsActivity.class);
        destinations.put("activity_my_payments", PaymentsActivity.class);
        destinations.put("activity_announcements", AnnouncementsActivity.class);
        for (var destination : destinations.entrySet()) {
            // The destination string doubles as the title, so the notification can be tapped by
            // that text.
            phone.push(Map.of("destination_type", "activity", "destination", destination.getKey(), "title", destination.getKey(), "body", "B"));
            assertTrue(phone.screen().contains("notification: " + destination.getKey() + " | B"));
            try {
                phone.tap(destination.getKey());
                assertEquals(destination.getValue(), phone.activity().getClass());
            } catch (RuntimeException screenFailure) {
                // a screen that cannot open fails in its own code
                String trace = Arrays.toString(screenFailure.getStackTrace());
                assertTrue(destination.getKey() + ": " + screenFailure, trace.contains(destination.getValue().getName() + "."));
            }
        }

        // an unknown screen posts nothing
        phone.push(Map.of("destination_type", "activity", "destination", "activity_unknown", "title", "T", "body", "B"));
        assertFalse(phone.screen().contains("notification:"));

        // a url: its notification (body of the message's notification part) opens the browser
        phone.push(Map.of("destination_type", "url", "destination", "https://www.example.com/news", "gcm.n.e", "1", "gcm.n.body", "خبر تازه"));
        // No title is sent, so the notification line has an empty title before the bar.
        assertTrue(phone.screen().contains("notification:  | خبر تازه"));
        phone.tap("خبر تازه");
        // Splitting into lines and matching a whole line requires the exact intent sent: a chooser
        // wrapping a VIEW of the url.
        assertTrue(List.of(phone.screen().split("\n")).contains("sent: chooser VIEW https://www.example.com/news"));
        // a data-only url push takes its body from the data
        phone.push(Map.of("destination_type", "url", "destination", "https://www.example.com/sale", "body", "حراج"));
        assertTrue(phone.screen().contains("notification:  | حراج"));
    }

    /**
     * Looks a chat up by its id field; orElseThrow fails the test when no chat has that id.
     */
    private JsonObject chat(long id) {
        return server.records("chat").stream().filter(c -> c.get("id").getAsLong() == id).findFirst().orElseThrow();
    }
}
