package server;

import static server.StandInServer.CLIENT;
import static server.StandInServer.error;
import static server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import server.StandInServer.Call;

/**
 * The signed-in user's support tickets (ticket records: type 0 sent, 1 a reply received; status 0
 * unread, 1 read, 2 in review, 3 answered; parentId the ticket a reply answers). myTicket/index
 * (filters status and type) and show are the store's verbs on the user's tickets; a new one is
 * registered here.
 */
final class TicketActions implements StandInServer.Actions {
    @Override
    public void register(StandInServer server) {
        server.on(CLIENT + "myTicket/store", this::store);
    }

    /**
     * A new ticket of mine, unread (status 0), with a title and a category (general_sub_category_id),
     * which a reply to one of my tickets (parentId) takes from that ticket. Each uploaded part
     * (filesData_N_data) becomes one of its files.
     */
    private JsonObject store(Call call) {
        long me = call.userId();
        JsonObject body = call.body;
        JsonObject parent = null;
        if (Store.number(body, "parentId") > 0) {
            parent = call.store().find("ticket", Store.number(body, "parentId"));
            if (parent == null || Store.number(parent, "userId") != me) return error("تیکت یافت نشد");
        }
        long category = parent != null ? Store.number(parent, "generalSubCategoryId") : Store.number(body, "general_sub_category_id");
        if (Store.string(body, "title").isBlank()) return error("عنوان تیکت را وارد کنید");
        if (category <= 0) return error("دسته تیکت را انتخاب کنید");
        JsonArray files = new JsonArray();
        for (int i = 0; body.has("filesData_" + i + "_data"); i++) {
            JsonObject file = new JsonObject();
            file.addProperty("id", i + 1);
            file.add("path", body.get("filesData_" + i + "_data"));
            file.addProperty("title", "");
            file.addProperty("fileType", 0);
            file.addProperty("lastModified", System.currentTimeMillis());
            files.add(file);
        }
        JsonObject ticket = new JsonObject();
        ticket.addProperty("userId", me);
        ticket.addProperty("type", 0);
        ticket.addProperty("status", 0);
        ticket.addProperty("parentId", parent == null ? 0 : Store.id(parent));
        ticket.addProperty("generalSubCategoryId", category);
        ticket.addProperty("title", Store.string(body, "title"));
        ticket.addProperty("description", Store.string(body, "description"));
        ticket.addProperty("senderName", Store.string(call.user, "name"));
        ticket.addProperty("registerDate", AdsActions.today());
        ticket.add("files", files);
        JsonObject reply = ok(call.store().expand("ticket", call.store().insert("ticket", ticket)));
        reply.addProperty("message", "تیکت شما ثبت شد");
        return reply;
    }
}
