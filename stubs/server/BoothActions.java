package server;

import static server.StandInServer.CLIENT;
import static server.StandInServer.error;
import static server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.StandInServer.Call;

/**
 * The booths as a customer sees them (BoothsActivity, the booth's page and sheet, the shop tab):
 * each booth with its stories, its categories and their sub-categories, its newest products, its
 * product count and whether the signed-in user favourited it; a booth's products with the filter
 * dialog's switches; following a booth and the booths the user follows; a booth's stories.
 */
final class BoothActions implements StandInServer.Actions {
    /** The favourite type of a booth (FavoriteType.booth). */
    static final int FAVORITE_BOOTH = 1;
    /** How many of its newest products a booth shows in the booths home. */
    private static final int RECENT_PRODUCTS = 4;

    @Override
    public void register(StandInServer server) {
        server.on(CLIENT + "booth/index", this::booths);
        server.on(CLIENT + "booth/show", this::booth);
        server.on(CLIENT + "booth/follow", this::follow);
        server.on(CLIENT + "user/follows", this::follows);
        server.on(CLIENT + "story/index", this::stories);
    }

    /** The active booths (status 2) that match the filter. */
    private JsonObject booths(Call call) {
        JsonObject reply = call.store().index(call, call.store().records("booth").stream().filter(booth -> Store.number(booth, "status") == 2).toList());
        JsonArray booths = new JsonArray();
        for (JsonElement booth : reply.getAsJsonArray("data")) {
            booths.add(withExtras(call, booth.getAsJsonObject()));
        }
        reply.add("data", booths);
        return reply;
    }

    private JsonObject booth(Call call) {
        JsonObject booth = call.store().find("booth", Store.number(call.body, "id"));
        return booth == null ? error("غرفه یافت نشد") : ok(withExtras(call, call.store().expand("booth", booth)));
    }

    /**
     * A sent booth (already expanded) with what the app reads beside its own fields.
     */
    static JsonObject withExtras(Call call, JsonObject booth) {
        Store store = call.store();
        long id = Store.id(booth);
        JsonArray stories = new JsonArray();
        for (JsonObject story : store.records("story")) {
            if (Store.number(story, "boothId") == id) stories.add(story);
        }
        JsonArray categories = new JsonArray();
        for (JsonObject category : store.records("category")) {
            if (Store.number(category, "boothId") != id) continue;
            JsonObject copy = category.deepCopy();
            JsonArray subCategories = new JsonArray();
            for (JsonObject subCategory : store.records("subCategory")) {
                if (Store.number(subCategory, "categoryId") == Store.id(category)) subCategories.add(subCategory);
            }
            copy.add("subCategories", subCategories);
            categories.add(copy);
        }
        List<JsonObject> products = productsOf(store, id);
        products.sort(Comparator.comparingLong(Store::id).reversed());
        JsonArray recent = new JsonArray();
        products.stream().limit(RECENT_PRODUCTS).forEach(recent::add);
        booth.add("stories", stories);
        booth.add("categories", categories);
        booth.add("recentProducts", recent);
        booth.addProperty("productCount", products.size());
        booth.addProperty("isFavorite", call.user != null
                && FavoriteActions.find(store, Store.id(call.user), FAVORITE_BOOTH, id) != null);
        return booth;
    }

    private static List<JsonObject> productsOf(Store store, long boothId) {
        List<JsonObject> products = new ArrayList<>();
        for (JsonObject product : store.records("product")) {
            if (Store.number(product, "boothId") == boothId) products.add(product);
        }
        return products;
    }

    /**
     * Follows the booth of the body's id, or unfollows it when the user already follows it; the
     * booth's followers count follows suit.
     */
    private JsonObject follow(Call call) {
        long userId = call.userId();
        Store store = call.store();
        JsonObject booth = store.find("booth", Store.number(call.body, "id"));
        if (booth == null) return error("غرفه یافت نشد");
        long followers = Math.max(0, Store.number(booth, "followersCount"));
        for (JsonObject follow : store.records("follow")) {
            if (Store.number(follow, "userId") == userId && Store.number(follow, "boothId") == Store.id(booth)) {
                store.records("follow").remove(follow);
                booth.addProperty("followersCount", Math.max(0, followers - 1));
                return message(ok(null), "غرفه از دنبال‌شده‌های شما حذف شد");
            }
        }
        JsonObject follow = new JsonObject();
        follow.addProperty("userId", userId);
        follow.addProperty("boothId", Store.id(booth));
        store.insert("follow", follow);
        booth.addProperty("followersCount", followers + 1);
        return message(ok(null), "غرفه دنبال شد");
    }

    /**
     * The booths the user follows (Follower: id and booth), whose titles hold textSearch, sorted
     * by the booths' sortBy field, a page at a time.
     */
    private JsonObject follows(Call call) {
        long userId = call.userId();
        Store store = call.store();
        String text = Store.string(call.body, "textSearch");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject follow : store.records("follow")) {
            JsonObject booth = store.find("booth", Store.number(follow, "boothId"));
            if (Store.number(follow, "userId") != userId || booth == null || !Store.string(booth, "title").contains(text)) continue;
            JsonObject follower = new JsonObject();
            follower.add("id", follow.get("id"));
            follower.add("booth", withExtras(call, store.expand("booth", booth)));
            found.add(follower);
        }
        String sortBy = Store.string(call.body, "sortBy");
        if (!sortBy.isEmpty()) found.sort(Comparator.comparing(follower -> Store.string(follower.getAsJsonObject("booth"), sortBy)));
        return Store.page(found, call.body);
    }

    /**
     * A booth's products as the generic index finds them, narrowed to the available ones and
     * ordered by the first switch of the filter dialog that is on (discount, visits, sales, the
     * score its comments give). ProductActions answers product/index and hands a booth's list here.
     */
    static JsonObject products(Call call) {
        Store store = call.store();
        JsonObject filter = call.body;
        String text = Store.string(filter, "textSearch").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject product : store.records("product")) {
            if (!store.matches(product, filter) || !Store.string(product, "title").toLowerCase().contains(text)) continue;
            if (on(filter, "onlyAvailable") && !(Store.number(product, "status") == 1 && Store.number(product, "count") > 0)) continue;
            found.add(product);
        }
        Comparator<JsonObject> order = Comparator.comparingLong(Store::id).reversed();
        if (on(filter, "bestDiscount")) order = Comparator.comparingLong((JsonObject p) -> Store.number(p, "discount")).reversed();
        else if (on(filter, "bestVisited")) order = Comparator.comparingLong((JsonObject p) -> Store.number(p, "views")).reversed();
        else if (on(filter, "bestSelling")) order = Comparator.comparingLong((JsonObject p) -> Store.number(p, "sales")).reversed();
        else if (on(filter, "bestScore")) order = Comparator.comparingDouble((JsonObject p) -> score(store, p)).reversed();
        else if (!Store.string(filter, "sortBy").isEmpty()) order = Comparator.comparing((JsonObject p) -> Store.string(p, Store.string(filter, "sortBy")));
        found.sort(order);
        List<JsonObject> expanded = new ArrayList<>();
        found.forEach(product -> expanded.add(store.expand("product", product)));
        return Store.page(expanded, filter);
    }

    /** The average score of a product's comments; 0 without any. */
    private static double score(Store store, JsonObject product) {
        return store.records("comment").stream()
                .filter(comment -> Store.number(comment, "itemId") == Store.id(product)
                        && Store.number(comment, "boothId") == Store.number(product, "boothId"))
                .mapToLong(comment -> Store.number(comment, "score")).average().orElse(0);
    }

    /** A booth's stories (StoryFilter: boothId), oldest first, the order they play in. */
    private JsonObject stories(Call call) {
        call.body.addProperty("sortBy", "id");
        return call.store().index(call);
    }

    private static boolean on(JsonObject filter, String flag) {
        JsonElement value = filter.get(flag);
        return value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isBoolean() && value.getAsBoolean();
    }

    private static JsonObject message(JsonObject reply, String message) {
        reply.addProperty("message", message);
        return reply;
    }
}
