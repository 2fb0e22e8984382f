package server;

import static server.StandInServer.CLIENT;
import static server.StandInServer.error;
import static server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.StandInServer.Call;

/**
 * Chat between users: the signed-in user's conversations, the messages with one user (which marks
 * that user's messages to me read), sending a text or an image, and marking a conversation read.
 * Messages are records of resource chat {fromUserId, toUserId, type (0 text, 1 image), content,
 * url, status (1 read), created "10:30، 1403/06/15"}; replies give them as the app's Chat, with
 * fromUser and toUser, inside ChatItems {type, chat, date}.
 */
final class ChatActions implements StandInServer.Actions {
    @Override
    public void register(StandInServer server) {
        server.on(CLIENT + "chat/userListChat", this::conversations);
        server.on(CLIENT + "chat/index", this::messages);
        server.on(CLIENT + "chat/store", this::send);
        server.on(CLIENT + "chat/setAllRead", this::setAllRead);
    }

    /**
     * The last message of each conversation of mine, newest first, whose contact's name holds
     * textSearch; unReadChat counts the messages to me not read yet.
     */
    private JsonObject conversations(Call call) {
        long me = call.userId();
        Store store = call.store();
        Map<Long, JsonObject> last = new LinkedHashMap<>();
        int unread = 0;
        for (JsonObject chat : newestFirst(store)) {
            long from = Store.number(chat, "fromUserId"), to = Store.number(chat, "toUserId");
            if (from != me && to != me) continue;
            if (to == me && Store.number(chat, "status") == 0) unread++;
            last.putIfAbsent(from == me ? to : from, chat);
        }
        String text = Store.string(call.body, "textSearch");
        List<JsonObject> found = new ArrayList<>();
        for (var conversation : last.entrySet()) {
            JsonObject contact = store.find("user", conversation.getKey());
            if (contact != null && Store.string(contact, "name").contains(text)) found.add(item(store, conversation.getValue()));
        }
        JsonObject reply = Store.page(found, call.body);
        reply.addProperty("unReadChat", unread);
        return reply;
    }

    /**
     * My messages with the user of the filter (userId), newest first, a date item after the
     * oldest message of each day of the page; the contact's messages to me become read.
     */
    private JsonObject messages(Call call) {
        long me = call.userId(), contact = Store.number(call.body, "userId");
        Store store = call.store();
        if (store.find("user", contact) == null) return error("کاربر یافت نشد");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject chat : newestFirst(store)) {
            long from = Store.number(chat, "fromUserId"), to = Store.number(chat, "toUserId");
            if (from == me && to == contact || from == contact && to == me) found.add(item(store, chat));
        }
        JsonObject reply = Store.page(found, call.body);
        JsonArray withDates = new JsonArray();
        JsonArray shown = reply.getAsJsonArray("data");
        for (int i = 0; i < shown.size(); i++) {
            JsonObject item = shown.get(i).getAsJsonObject();
            withDates.add(item);
            String date = Store.string(item, "date");
            if (i == shown.size() - 1 || !date.equals(Store.string(shown.get(i + 1).getAsJsonObject(), "date"))) {
                JsonObject day = new JsonObject();
                day.addProperty("type", "date");
                day.addProperty("date", date);
                withDates.add(day);
            }
        }
        reply.add("data", withDates);
        markRead(store, contact, me);
        return reply;
    }

    /**
     * A message from me to toUser_id: a text (type 0) that is not blank, or an image (type 1, its
     * file part becomes its url).
     */
    private JsonObject send(Call call) {
        long me = call.userId(), to = Store.number(call.body, "toUser_id");
        Store store = call.store();
        int type = (int) Math.max(0, Store.number(call.body, "type"));
        String content = Store.string(call.body, "content");
        if (to == me || store.find("user", to) == null) return error("گیرنده پیام یافت نشد");
        if (type == 1 && !call.body.has("image")) return error("تصویری انتخاب نشده است");
        if (type != 1 && content.isBlank()) return error("متن پیام را وارد کنید");
        JsonObject chat = new JsonObject();
        chat.addProperty("fromUserId", me);
        chat.addProperty("toUserId", to);
        chat.addProperty("type", type);
        chat.addProperty("content", content);
        if (type == 1) chat.add("url", call.body.get("image"));
        chat.addProperty("status", 0);
        chat.addProperty("created", LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")) + "، " + AdsActions.today());
        JsonObject reply = ok(chat(store, store.insert("chat", chat)));
        reply.addProperty("message", "پیام ارسال شد");
        return reply;
    }

    /** The messages of the sender of the given message (id) to me become read. */
    private JsonObject setAllRead(Call call) {
        long me = call.userId();
        JsonObject chat = call.store().find("chat", Math.max(0, Store.number(call.body, "id")));
        if (chat == null) return error("پیام یافت نشد");
        markRead(call.store(), Store.number(chat, "fromUserId"), me);
        return ok(null);
    }

    private static void markRead(Store store, long from, long to) {
        for (JsonObject chat : store.records("chat")) {
            if (Store.number(chat, "fromUserId") == from && Store.number(chat, "toUserId") == to) chat.addProperty("status", 1);
        }
    }

    private static List<JsonObject> newestFirst(Store store) {
        List<JsonObject> chats = new ArrayList<>(store.records("chat"));
        chats.sort((a, b) -> Long.compare(Store.id(b), Store.id(a)));
        return chats;
    }

    /** The message as the app's Chat: its users embedded as fromUser and toUser. */
    private static JsonObject chat(Store store, JsonObject record) {
        JsonObject chat = record.deepCopy();
        JsonObject from = store.find("user", Store.number(record, "fromUserId")), to = store.find("user", Store.number(record, "toUserId"));
        chat.add("fromUser", from == null ? new JsonObject() : store.expand("user", from));
        chat.add("toUser", to == null ? new JsonObject() : store.expand("user", to));
        return chat;
    }

    /** A ChatItem of the message: type chat, the chat, and its date (after the "،" of created). */
    private static JsonObject item(Store store, JsonObject record) {
        JsonObject item = new JsonObject();
        item.addProperty("type", "chat");
        item.add("chat", chat(store, record));
        String[] created = Store.string(record, "created").split("،");
        item.addProperty("date", created.length > 1 ? created[1].trim() : "");
        return item;
    }
}
