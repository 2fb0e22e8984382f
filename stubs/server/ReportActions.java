package server;

import static server.StandInServer.CLIENT;
import static server.StandInServer.error;

import com.google.gson.JsonObject;

import server.StandInServer.Call;

/**
 * A report of an ad, a clinic, an expert or a job post (report/store, ReportFilter: itemId, type,
 * message): the signed-in user's, with its text.
 */
final class ReportActions implements StandInServer.Actions {
    @Override
    public void register(StandInServer server) {
        server.on(CLIENT + "report/store", this::store);
    }

    private JsonObject store(Call call) {
        long userId = call.userId();
        if (Store.string(call.body, "message").isBlank()) return error("متن گزارش را وارد کنید");
        JsonObject body = call.body.deepCopy();
        body.addProperty("userId", userId);
        body.addProperty("registerDate", AdsActions.today());
        JsonObject reply = call.store().store(new Call(call.server, call.api, call.resource, call.action, false, body, call.user));
        reply.addProperty("message", "گزارش شما ثبت شد");
        return reply;
    }
}
