package server;

import static server.StandInServer.CLIENT;
import static server.StandInServer.error;
import static server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer.Call;

/**
 * The products of the client side. ProductsFilter's commonAction tells the requests apart: 7 one
 * product's details (the auto expo screen asks product/index for it), 11 the basket's products by
 * their ids (productsId); a booth's products (boothId) go to BoothActions; otherwise a list of the
 * productType's products (the booth type: 0 shop, 1 jewelry, 2 real estate, 3 auto expo; 5 all),
 * and with an id the products related to that one (the same type, not itself). Each product comes with its booth's shipping methods, and a jewelry
 * product with its price from the gold price.
 */
final class ProductActions implements StandInServer.Actions {
    private static final int DETAILS = 7;
    private static final int BASKET = 11;

    @Override
    public void register(StandInServer server) {
        server.on(CLIENT + "product/index", this::index);
        server.on(CLIENT + "product/show", this::show);
    }

    private JsonObject index(Call call) {
        long action = Store.number(call.body, "commonAction");
        if (action == DETAILS) return show(call);
        Store store = call.store();
        if (action != BASKET && Store.number(call.body, "boothId") > 0) {
            // a booth's page: its products by the filter dialog (the booths' handler)
            JsonObject reply = BoothActions.products(call);
            reply.getAsJsonArray("data").forEach(product -> complete(store, product.getAsJsonObject()));
            return reply;
        }
        long type = Store.number(call.body, "productType");
        List<JsonObject> products = new ArrayList<>();
        for (JsonObject product : store.records("product")) {
            if (action == BASKET || type < 0 || type > 3 || boothType(store, product) == type) products.add(product);
        }
        if (action != BASKET) {
            // the related products: all of the type but the one shown
            long shown = Store.number(call.body, "id");
            products.removeIf(product -> Store.id(product) == shown);
            call.body.remove("id");
            call.body.remove("productsId");
        }
        JsonObject reply = store.index(call, products);
        reply.getAsJsonArray("data").forEach(product -> complete(store, product.getAsJsonObject()));
        return reply;
    }

    /** The product of the id with its rating (the scores of its comments). */
    private JsonObject show(Call call) {
        Store store = call.store();
        JsonObject product = store.find("product", Store.number(call.body, "id"));
        if (product == null) return error("محصول یافت نشد");
        JsonObject reply = ok(complete(store, store.expand("product", product)));
        reply.add("rating", rating(store, Store.id(product)));
        return reply;
    }

    /**
     * The booth's shipping methods on the embedded booth (active ones); a jewelry product's price is
     * its gold (weight by the setting's priceGold18) with its wages and stone, and wagesPercent the
     * wages' share of the gold.
     */
    static JsonObject complete(Store store, JsonObject product) {
        JsonObject booth = product.getAsJsonObject("booth");
        if (booth == null) return product;
        booth.add("shipping", shipping(store, Store.id(booth)));
        if (Store.number(booth, "type") == 1 && product.has("weight")) {
            long gold = Math.round(product.get("weight").getAsDouble() * goldPrice(store));
            long wages = Math.max(0, Store.number(product, "wages")), stone = Math.max(0, Store.number(product, "stonePrice"));
            product.addProperty("price", gold + wages + stone);
            product.addProperty("wagesPercent", gold == 0 ? 0 : Math.round(wages * 1000.0 / gold) / 10.0);
        }
        return product;
    }

    static long goldPrice(Store store) {
        List<JsonObject> setting = store.records("setting");
        return setting.isEmpty() ? 0 : Math.max(0, Store.number(setting.get(0), "priceGold18"));
    }

    static JsonArray shipping(Store store, long boothId) {
        JsonArray methods = new JsonArray();
        for (JsonObject method : store.records("shipping")) {
            if (Store.number(method, "boothId") == boothId && Store.number(method, "status") != 0) methods.add(method);
        }
        return methods;
    }

    private static long boothType(Store store, JsonObject product) {
        JsonObject booth = store.find("booth", Store.number(product, "boothId"));
        return booth == null ? -1 : Store.number(booth, "type");
    }

    /** Rating: the average of the product's comment scores, their count and the count of each score. */
    private static JsonObject rating(Store store, long productId) {
        int[] bars = new int[6];
        int total = 0, sum = 0;
        for (JsonObject comment : store.records("comment")) {
            if (Store.number(comment, "type") != 0 || Store.number(comment, "itemId") != productId) continue;
            int score = (int) Math.max(1, Math.min(5, Store.number(comment, "score")));
            bars[score]++;
            sum += score;
            total++;
        }
        JsonObject rating = new JsonObject();
        rating.addProperty("rate", total == 0 ? 0 : Math.round(sum * 10.0 / total) / 10.0);
        rating.addProperty("maxRate", 5);
        rating.addProperty("totalUser", total);
        for (int i = 1; i <= 5; i++) rating.addProperty("ratingBar" + i, bars[i]);
        return rating;
    }
}
