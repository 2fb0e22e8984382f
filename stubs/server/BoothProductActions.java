package server;

import static server.StandInServer.BOOTH;
import static server.StandInServer.error;
import static server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import server.StandInServer.Call;

/**
 * The booth panel's catalogue on the booth API: the categories of one of the user's booths, each
 * with its sub-categories (category/…, subCategory/…), and its products (product/…) of the booth's
 * kind, stored and edited from the multipart forms of the product editors and the quick edit. A
 * title is needed everywhere; a product also needs what its kind is sold by (REQUIRED). The images
 * sent (filesData_N_data) become the product's files, the first its main image; a form that sends
 * none keeps them. Product status: 1 active, 0 inactive.
 */
final class BoothProductActions implements StandInServer.Actions {
    /** The form fields a product of each booth type (0 shop, 1 jewelry, 2 real estate, 3 auto expo) needs. */
    private static final String[][][] REQUIRED = {
            {{"sub_category_id", "دسته محصول را انتخاب کنید"}, {"price", "قیمت محصول را وارد کنید"}},
            {{"sub_category_id", "دسته محصول را انتخاب کنید"}, {"weight", "وزن محصول را وارد کنید"}},
            {{"sub_category_id", "دسته ملک را انتخاب کنید"}, {"latitude", "موقعیت ملک را روی نقشه انتخاب کنید"}},
            {{"sub_category_id", "دسته خودرو را انتخاب کنید"}, {"price", "قیمت خودرو را وارد کنید"},
                    {"modelYear", "سال ساخت خودرو را وارد کنید"}}};

    @Override
    public void register(StandInServer server) {
        server.on(BOOTH + "category/index", this::categories);
        server.on(BOOTH + "category/store", call -> titled(call, "عنوان دسته را وارد کنید", mine(call, Store.number(call.body, "booth_id"))));
        server.on(BOOTH + "category/update", call -> titled(call, "عنوان دسته را وارد کنید", mine(call, Store.number(call.body, "booth_id"))));
        server.on(BOOTH + "category/destroy", this::destroyCategory);
        server.on(BOOTH + "subCategory/store", call -> titled(call, "عنوان زیردسته را وارد کنید", category(call, Store.number(call.body, "category_id"))));
        server.on(BOOTH + "subCategory/update", call -> titled(call, "عنوان زیردسته را وارد کنید", category(call, Store.number(call.body, "category_id"))));
        server.on(BOOTH + "subCategory/destroy", this::destroySubCategory);
        server.on(BOOTH + "product/index", this::products);
        server.on(BOOTH + "product/show", this::product);
        server.on(BOOTH + "product/store", this::store);
        server.on(BOOTH + "product/update", this::update);
    }

    /** The booth's categories (the generic index over the user's), each with its sub-categories. */
    private JsonObject categories(Call call) {
        JsonObject reply = call.store().index(call);
        for (JsonElement category : reply.getAsJsonArray("data")) {
            category.getAsJsonObject().add("subCategories", subCategories(call.store(), Store.id(category.getAsJsonObject())));
        }
        return reply;
    }

    static JsonArray subCategories(Store store, long categoryId) {
        JsonArray subCategories = new JsonArray();
        for (JsonObject subCategory : store.records("subCategory")) {
            if (Store.number(subCategory, "categoryId") == categoryId) subCategories.add(subCategory);
        }
        return subCategories;
    }

    /** A category or sub-category stored or renamed (the generic verbs) once it has a title and its owner is the user's. */
    private static JsonObject titled(Call call, String noTitle, JsonObject owner) {
        if (owner == null) return error("موردی یافت نشد");
        if (Store.string(call.body, "title").isBlank()) return error(noTitle);
        JsonObject reply = call.store().generic(call);
        if (call.action.equals("update") && reply.has("data")) reply.addProperty("message", "ویرایش شد");
        return reply;
    }

    /** A category of the user's and its sub-categories deleted. */
    private JsonObject destroyCategory(Call call) {
        JsonObject category = call.store().find("category", Store.number(call.body, "id"));
        if (category == null || mine(call, Store.number(category, "boothId")) == null) return error("موردی یافت نشد");
        call.store().records("subCategory").removeIf(subCategory -> Store.number(subCategory, "categoryId") == Store.id(category));
        call.store().records("category").remove(category);
        return message(ok(null), "دسته حذف شد");
    }

    private JsonObject destroySubCategory(Call call) {
        JsonObject subCategory = call.store().find("subCategory", Store.number(call.body, "id"));
        if (subCategory == null || category(call, Store.number(subCategory, "categoryId")) == null) return error("موردی یافت نشد");
        call.store().records("subCategory").remove(subCategory);
        return message(ok(null), "زیردسته حذف شد");
    }

    /** The products of the user's booth of the filter's boothId, as the booth's page lists them (its filter's switches). */
    private JsonObject products(Call call) {
        if (mine(call, Store.number(call.body, "boothId")) == null) return error("غرفه یافت نشد");
        JsonObject reply = BoothActions.products(call);
        reply.getAsJsonArray("data").forEach(product -> ProductActions.complete(call.store(), product.getAsJsonObject()));
        return reply;
    }

    /** One product of the user's booths. */
    private JsonObject product(Call call) {
        JsonObject product = call.store().find("product", Store.number(call.body, "id"));
        if (product == null || mine(call, Store.number(product, "boothId")) == null) return error("محصول یافت نشد");
        return ok(ProductActions.complete(call.store(), call.store().expand("product", product)));
    }

    /** A new product of the user's booth of the form's booth_id, with what its kind needs. */
    private JsonObject store(Call call) {
        JsonObject booth = mine(call, Store.number(call.body, "booth_id"));
        if (booth == null) return error("غرفه یافت نشد");
        String missing = missing(call.body, required(booth));
        if (missing != null) return error(missing);
        JsonObject body = withFiles(call.body, null);
        // a real estate form names its owner user 0 when it has none: the booth's owner is its owner
        if (Store.number(body, "userId") <= 0) body.remove("userId");
        body.addProperty("registerDate", AdsActions.today());
        body.addProperty("views", 0);
        body.addProperty("isSpecial", false);
        JsonObject reply = call.store().store(new Call(call.server, call.api, "product", "store", false, body, call.user));
        return message(reply, "محصول ثبت شد");
    }

    /** The user's product of the form's id changed; its booth stays. */
    private JsonObject update(Call call) {
        JsonObject product = call.store().find("product", Store.number(call.body, "id"));
        JsonObject booth = product == null ? null : mine(call, Store.number(product, "boothId"));
        if (booth == null) return error("محصول یافت نشد");
        String missing = missing(call.body, required(booth));
        if (missing != null) return error(missing);
        JsonObject body = withFiles(call.body, product);
        body.remove("booth_id");
        if (Store.number(body, "userId") <= 0) body.remove("userId");
        JsonObject reply = call.store().update(new Call(call.server, call.api, "product", "update", false, body, call.user));
        return message(reply, "تغییرات محصول ثبت شد");
    }

    /** The title and the fields of the booth's type. */
    private static String[][] required(JsonObject booth) {
        long type = Store.number(booth, "type");
        String[][] kind = type >= 0 && type < REQUIRED.length ? REQUIRED[(int) type] : new String[0][];
        String[][] all = new String[kind.length + 1][];
        all[0] = new String[]{"title", type == 2 ? "عنوان ملک را وارد کنید" : "عنوان محصول را وارد کنید"};
        System.arraycopy(kind, 0, all, 1, kind.length);
        return all;
    }

    /** The message of the first required field left empty (a number of 0 or less), or null. */
    static String missing(JsonObject body, String[][] required) {
        for (String[] field : required) {
            JsonElement value = body.get(field[0]);
            boolean empty = value == null || (Store.isNumber(value) ? value.getAsDouble() <= 0 : value.getAsString().isBlank());
            if (empty) return field[1];
        }
        return null;
    }

    /**
     * The form's images (filesData_N_data, uploaded) as the record's files, the first of them its
     * main image; without any the files (and main image) of the record stay. The form's own files
     * list (ids and types only) is not kept.
     */
    static JsonObject withFiles(JsonObject form, JsonObject record) {
        JsonObject body = form.deepCopy();
        body.remove("files");
        JsonArray files = new JsonArray();
        for (int i = 0; body.has("filesData_" + i + "_data"); i++) {
            JsonObject file = new JsonObject();
            file.addProperty("id", i + 1);
            file.add("path", body.remove("filesData_" + i + "_data"));
            file.addProperty("lastModified", System.currentTimeMillis());
            file.addProperty("fileType", 0);
            files.add(file);
        }
        if (files.isEmpty()) return body;
        body.add("files", files);
        body.add("image", files.get(0).getAsJsonObject().get("path"));
        body.addProperty("imageLastModified", System.currentTimeMillis());
        return body;
    }

    /** The user's booth of the id, or null. */
    static JsonObject mine(Call call, long boothId) {
        JsonObject booth = call.store().find("booth", boothId);
        return booth != null && Store.number(booth, "userId") == call.userId() ? booth : null;
    }

    /** The category of the id when it is of one of the user's booths, or null. */
    private static JsonObject category(Call call, long categoryId) {
        JsonObject category = call.store().find("category", categoryId);
        return category != null && mine(call, Store.number(category, "boothId")) != null ? category : null;
    }

    private static JsonObject message(JsonObject reply, String message) {
        if (reply.get("status").getAsBoolean()) reply.addProperty("message", message);
        return reply;
    }
}
