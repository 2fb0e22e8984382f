package server;

import static server.StandInServer.CLIENT;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer.Call;

/**
 * The experts: the public list of the active ones and an expert's page (expert/index,
 * expert/show), and the user's own expertises (myExpert/index, store, update; show, destroy and
 * disable are the generic verbs). Posting follows the ads' rule (AdsActions.post): on a free
 * package of type 5 it is active at once, on a paid one it waits (status 3) for its payment, of
 * type 3, and is active once that payment is paid. WorkActions is the same over the job posts.
 */
class ExpertActions implements StandInServer.Actions {
    /** The form fields of myExpert/store and myExpert/update that must not be empty, with their message. */
    private static final String[][] REQUIRED = {
            {"title", "عنوان تخصص را وارد کنید"},
            {"general_sub_category_id", "دسته‌بندی تخصص را انتخاب کنید"},
            {"city_id", "شهر را انتخاب کنید"},
            {"description", "توضیحات تخصص را وارد کنید"}};

    private final String resource, path;
    private final long favoriteType, packageType, paymentType;
    private final String[][] required;
    private final String noPackage;

    ExpertActions() {
        this("expert", "Expert", 4, 5, 3, REQUIRED, "پلن تخصص را انتخاب کنید");
    }

    /**
     * The actions over resource (paths resource/… and my{path}/…), whose favourites are of
     * favoriteType, posted on packages of packageType with payments of paymentType.
     */
    ExpertActions(String resource, String path, long favoriteType, long packageType, long paymentType, String[][] required, String noPackage) {
        this.resource = resource;
        this.path = path;
        this.favoriteType = favoriteType;
        this.packageType = packageType;
        this.paymentType = paymentType;
        this.required = required;
        this.noPackage = noPackage;
    }

    @Override
    public void register(StandInServer server) {
        server.on(CLIENT + resource + "/index", this::index);
        server.on(CLIENT + resource + "/show", this::show);
        server.on(CLIENT + "my" + path + "/index", this::myIndex);
        server.on(CLIENT + "my" + path + "/store", call -> AdsActions.post(call, packageType, paymentType, required, noPackage));
        server.on(CLIENT + "my" + path + "/update", call -> AdsActions.change(call, required));
    }

    /** The active records that match the filter. */
    private JsonObject index(Call call) {
        Store store = call.store();
        AdsActions.settlePayments(store, resource);
        List<JsonObject> active = new ArrayList<>();
        for (JsonObject record : store.records(resource)) {
            if (Store.number(record, "status") == 2) active.add(record);
        }
        return store.index(call, active);
    }

    /** The record, with isFavorite for the signed-in user. */
    private JsonObject show(Call call) {
        JsonObject reply = call.store().show(call);
        if (reply.has("data") && call.user != null) {
            JsonObject record = reply.getAsJsonObject("data");
            record.addProperty("isFavorite", FavoriteActions.find(call.store(), call.user.get("id").getAsLong(),
                    favoriteType, Store.id(record)) != null);
        }
        return reply;
    }

    private JsonObject myIndex(Call call) {
        AdsActions.settlePayments(call.store(), resource);
        return call.store().index(call);
    }
}
