package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.PrintStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The generic verbs and the settings as the app calls them, against the default seed.
 */
public class StandInServerTest {
    /**
     * A single HTTP client shared by every request of a test instance.
     */
    private final HttpClient client = HttpClient.newHttpClient();
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start(0, StandInServer.DEFAULT_SEED, new PrintStream(OutputStream.nullOutputStream()));
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Returns the response whatever its status, so tests can assert 401 or 404; the Authorization
     * header is added only when a token is given.
     */
    private HttpResponse<String> send(String path, String contentType, byte[] body, String token) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", contentType).POST(HttpRequest.BodyPublishers.ofByteArray(body));
        if (token != null) request.header("Authorization", "Bearer " + token);
        return client.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    /**
     * Refusals in the body still come back as HTTP 200 with status false, so this helper serves
     * those checks too.
     */
    private JsonObject post(String path, String json, String token) throws Exception {
        HttpResponse<String> response = send(path, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8), token);
        assertEquals(200, response.statusCode());
        return JsonParser.parseString(response.body()).getAsJsonObject();
    }

    /**
     * Keeps the ids in reply order, so a comparison with a list also checks the ordering.
     */
    private static List<Long> ids(JsonObject reply) {
        List<Long> ids = new ArrayList<>();
        reply.getAsJsonArray("data").forEach(record -> ids.add(record.getAsJsonObject().get("id").getAsLong()));
        return ids;
    }

    @Test
    public void indexFiltersOnTheSetFieldsTheRecordsHave() throws Exception {
        // AdsFilter: -1 and 0 are unset; the ads of city 3, newest first (of the public list, the active ones)
        JsonObject ads = post(StandInServer.CLIENT + "ads/index",
                "{\"id\":-1,\"cityId\":3,\"generalCategoryId\":-1,\"packageId\":0,\"status\":-1,\"textSearch\":\"\",\"page\":1,\"perPage\":15}", null);
        // Of the seed ads, only ad 1 passes this filter.
        assertEquals(List.of(1L), ids(ads));
        // The ad's city arrives as a nested object carrying the city's name.
        assertEquals("گرمی", ads.getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonObject("city").get("city").getAsString());
        // a product has its city through its booth
        assertEquals(List.of(5L), ids(post(StandInServer.CLIENT + "product/index", "{\"cityId\":1,\"productType\":5}", null)));
    }

    @Test
    public void indexPages() throws Exception {
        // Five booths at two per page: lastPage is ceil(5 / 2) = 3, and page 3 holds only the
        // fifth booth by title, id 5.
        JsonObject reply = post(StandInServer.CLIENT + "booth/index", "{\"sortBy\":\"title\",\"page\":3,\"perPage\":2}", null);
        assertEquals(JsonParser.parseString("{\"currentPage\":3,\"lastPage\":3,\"perPage\":2,\"total\":5}"), reply.get("paginate"));
        assertEquals(List.of(5L), ids(reply));
    }

    @Test
    public void showOfAnUnknownIdIsAnError() throws Exception {
        // An unknown id is reported in the reply body, not as an HTTP error, since post has
        // already required status 200.
        JsonObject reply = post(StandInServer.CLIENT + "booth/show", "{\"id\":99}", null);
        assertFalse(reply.get("status").getAsBoolean());
        assertFalse(reply.get("message").getAsString().isEmpty());
    }

    @Test
    public void myPathsNeedTheUsersToken() throws Exception {
        String filter = "{\"cityId\":-1,\"page\":1,\"perPage\":15}";
        // No token and an unrecognised token both get 401 on a my-path; the seed token token-ali
        // then lists ads 8, 3 and 1 in that order.
        assertEquals(401, send(StandInServer.CLIENT + "myAds/index", "application/json", filter.getBytes(StandardCharsets.UTF_8), null).statusCode());
        assertEquals(401, send(StandInServer.CLIENT + "myAds/index", "application/json", filter.getBytes(StandardCharsets.UTF_8), "unknown").statusCode());
        assertEquals(List.of(8L, 3L, 1L), ids(post(StandInServer.CLIENT + "myAds/index", filter, "token-ali")));
    }

    @Test
    public void paymentsPlansAndListingsChangeOnlyByTheirOwnRules() throws Exception {
        // 1. payments, withdrawals and rewards change only through their own handlers, even the owner's
        String paid = "{\"id\":2,\"status\":1}";
        for (String path : List.of("payment/update", "withdraw/update", "reward/store", "myPayment/update")) {
            // Each path answers 404 even with the token-ali token.
            assertEquals(path, 404, send(StandInServer.CLIENT + path, "application/json", paid.getBytes(StandardCharsets.UTF_8), "token-ali").statusCode());
        }
        // Payment 2 still has status 0 after all four attempts.
        assertEquals(0, record("payment", 2).get("status").getAsLong());
        // a plain path's write needs the signed-in owner: Ali edits his message, not Maryam's nor her advertisement
        assertEquals(401, send(StandInServer.CLIENT + "chat/update", "application/json", paid.getBytes(StandardCharsets.UTF_8), null).statusCode());
        // token-ali may edit chat 1, while chat 2 and advertisement 1 are refused in the reply
        // body.
        assertTrue(post(StandInServer.CLIENT + "chat/update", "{\"id\":1,\"content\":\"سلام\"}", "token-ali").get("status").getAsBoolean());
        assertFalse(post(StandInServer.CLIENT + "chat/update", "{\"id\":2,\"content\":\"نه\"}", "token-ali").get("status").getAsBoolean());
        assertFalse(post(StandInServer.CLIENT + "advertise/update", "{\"id\":1,\"status\":1}", "token-ali").get("status").getAsBoolean());
        // The stored values confirm this: chat 1 took the new text, and chat 2 and advertisement
        // 1, whose status is still 2 (read as a string), are unchanged.
        assertEquals(List.of("سلام", "سلام، بله خالی است", "2"), List.of(record("chat", 1).get("content").getAsString(),
                record("chat", 2).get("content").getAsString(), record("advertise", 1).get("status").getAsString()));

        // 2. an edit keeps the status and payment of Ali's expertise waiting for its payment
        post(StandInServer.CLIENT + "myExpert/update", "{\"id\":4,\"status\":2,\"payment_id\":0,\"title\":\"تعمیر پکیج\","
                + "\"general_sub_category_id\":30,\"city_id\":3,\"description\":\"تعمیر\"}", "token-ali");
        // The status 2 and payment_id 0 sent are not applied: the expertise keeps status 3 and
        // payment 181.
        assertEquals(List.of(3L, 181L), List.of(record("expert", 4).get("status").getAsLong(), record("expert", 4).get("paymentId").getAsLong()));

        // 3. a plan of another type is refused; the booth's own takes effect once its payment is paid
        assertFalse(post(StandInServer.CLIENT + "package/buy", "{\"id\":5,\"package_id\":211,\"type\":1}", "token-reza").get("status").getAsBoolean());
        assertFalse(post(StandInServer.CLIENT + "package/buy", "{\"id\":4,\"package_id\":72,\"type\":3}", "token-ali").get("status").getAsBoolean());
        // The renewal returns a payment and leaves booth 1 on plan 211 until
        // WalletActions.payAtGateway pays it, which moves the booth to 210; booth 5 keeps 214
        // after its refused buy.
        JsonObject renewal = post(StandInServer.CLIENT + "package/buy", "{\"id\":1,\"package_id\":210,\"type\":1}", "token-ali");
        assertEquals(211, record("booth", 1).get("packageId").getAsLong());
        WalletActions.payAtGateway(server, renewal.getAsJsonObject("payment").get("id").getAsLong());
        assertEquals(210, record("booth", 1).get("packageId").getAsLong());
        assertEquals(214, record("booth", 5).get("packageId").getAsLong());

        // 4. no plain call sets a wallet balance, nor an item's status, plan or subscription; only the payment does
        post(StandInServer.CLIENT + "user/update", "{\"id\":1,\"walletBalance\":99999999}", "token-ali");
        post(StandInServer.CLIENT + "myUser/update", "{\"id\":1,\"walletBalance\":88888888}", "token-ali");
        // Appended to each body: a status, a plan and a subscription that no plain call may set.
        String granted = ",\"status\":2,\"packageId\":72,\"subscription\":{\"remainingTime\":999}}";
        for (String write : List.of("ads/update 8", "work/update 5", "advertise/update 7", "myBooth/update 1")) {
            // Each entry is a path and an id, split on the space.
            String[] path = write.split(" ");
            post(StandInServer.CLIENT + path[0], "{\"id\":" + path[1] + granted, "token-ali");
        }
        for (String path : List.of("ads/store", "advertise/store", "expert/store", "booth/store")) {
            post(StandInServer.CLIENT + path, "{\"title\":\"آزمایشی\"" + granted, "token-ali");
        }
        // Even the booth panel's own update does not give booth 4 the plan or subscription sent.
        post(StandInServer.BOOTH + "booth/update", "{\"id\":4" + granted, "token-reza");
        // a new ad or booth is on the plan it chose and is checked against, whatever else the form names
        String onFreePlan = "\"title\":\"دوچرخه\",\"general_sub_category_id\":24,\"city_id\":1,\"description\":\"سایز ۲۶\",\"type\":0";
        // The new ad comes back on plan 71 from package_id, not on the packageId 72 among the
        // appended fields.
        assertEquals(71, post(StandInServer.CLIENT + "myAds/store", "{" + onFreePlan + ",\"package_id\":71" + granted, "token-ali").getAsJsonObject("data").get("packageId").getAsLong());
        // With both keys present, the stored plan is 210 from package_id, not packageId 211.
        assertEquals(210, post(StandInServer.BOOTH + "booth/store", "{" + onFreePlan + ",\"package_id\":210,\"packageId\":211}", "token-ali").getAsJsonObject("data").get("packageId").getAsLong());
        // Ads 8, work 5 and advertise 7 keep status 3, booth 1 keeps the 210 it paid for, and
        // booth 4 stays on 213 with zero remaining time.
        assertEquals(List.of(3L, 3L, 3L, 210L, 213L, 0L), List.of(record("ads", 8).get("status").getAsLong(), record("work", 5).get("status").getAsLong(),
                record("advertise", 7).get("status").getAsLong(), record("booth", 1).get("packageId").getAsLong(),
                record("booth", 4).get("packageId").getAsLong(), record("booth", 4).getAsJsonObject("subscription").get("remainingTime").getAsLong()));
        for (String list : List.of("ads/index", "advertise/index", "expert/index", "booth/index")) {
            // None of the records stored under the test title appears in the public lists.
            assertEquals(list, List.of(), ids(post(StandInServer.CLIENT + list, "{\"textSearch\":\"آزمایشی\"}", null)));
        }
        // After payment 101 is requested, ad 8 moves from status 3 to 2.
        assertTrue(post(StandInServer.CLIENT + "payment/requestPay", "{\"id\":101,\"paymentMethod\":2}", "token-ali").get("status").getAsBoolean());
        assertEquals(List.of(2L, 200000L), List.of(record("ads", 8).get("status").getAsLong(), record("user", 1).get("walletBalance").getAsLong()));
    }

    /**
     * Reads straight from the server's records; an id that is not there makes orElseThrow throw
     * NoSuchElementException.
     */
    private JsonObject record(String resource, long id) {
        return server.records(resource).stream().filter(record -> record.get("id").getAsLong() == id).findFirst().orElseThrow();
    }

    @Test
    public void multipartStoreKeepsTypedValuesAndServesTheFile() throws Exception {
        // A hand-built multipart body with boundary b: CRLF line ends, one part per field, a file
        // part named imageFile, and a closing --b--.
        String body = "--b\r\nContent-Disposition: form-data; name=\"city_id\"\r\n\r\n1\r\n"
                + "--b\r\nContent-Disposition: form-data; name=\"title\"\r\n\r\nدوچرخه\r\n"
                + "--b\r\nContent-Disposition: form-data; name=\"general_sub_category_id\"\r\n\r\n24\r\n"
                + "--b\r\nContent-Disposition: form-data; name=\"description\"\r\n\r\nسایز ۲۶\r\n"
                + "--b\r\nContent-Disposition: form-data; name=\"package_id\"\r\n\r\n71\r\n"
                + "--b\r\nContent-Disposition: form-data; name=\"mobile\"\r\n\r\n0914\r\n"
                + "--b\r\nContent-Disposition: form-data; name=\"imageFile\"; filename=\"a.jpg\"\r\nContent-Type: image/jpeg\r\n\r\nJPEG\r\n"
                + "--b--\r\n";
        // The boundary named in the content type must match the one used in the body.
        HttpResponse<String> response = send(StandInServer.CLIENT + "myAds/store", "multipart/form-data;boundary=b", body.getBytes(StandardCharsets.UTF_8), "token-ali");
        JsonObject ad = JsonParser.parseString(response.body()).getAsJsonObject().getAsJsonObject("data");
        // The new ad gets id 10 and, as the tenth record, sits at index 9 in the records checked
        // below.
        assertEquals(10, ad.get("id").getAsLong());
        assertEquals(1, ad.getAsJsonObject("city").get("id").getAsLong());
        // The mobile number keeps its leading zero as a string, while city_id becomes the nested
        // city 1.
        assertEquals("0914", ad.get("mobile").getAsString());
        // The form names no user, so the stored owner, user 1, comes from the bearer token.
        assertEquals(1, server.records("ads").get(9).get("userId").getAsLong());
        // Fetching the returned image URL gives back the bytes of the file part.
        HttpResponse<String> image = client.send(HttpRequest.newBuilder(URI.create(ad.get("image").getAsString())).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals("JPEG", image.body());
    }

    @Test
    public void settingCarriesTheListsTheAppCachesAndTheUser() throws Exception {
        String filter = "{\"generalCategoryType\":-1,\"restoreSettings\":0,\"versionName\":\"1.0\"}";
        JsonObject data = post(StandInServer.CLIENT + "setting/index", filter, null).getAsJsonObject("data");
        assertEquals(8, data.get("appVersionCode").getAsInt());
        // An anonymous call gets an empty user object next to the lists the app caches.
        assertEquals(0, data.getAsJsonObject("user").size());
        JsonObject city = data.getAsJsonArray("cities").get(0).getAsJsonObject();
        assertTrue(city.getAsJsonObject("location").has("latitude"));
        JsonArray categories = data.getAsJsonArray("generalCategory");
        assertFalse(categories.get(0).getAsJsonObject().getAsJsonArray("generalSubCategory").isEmpty());
        for (String list : List.of("states", "groupings", "banners", "serviceSettings")) assertFalse(data.getAsJsonArray(list).isEmpty());
        // With a token, the same call fills user with the signed-in user's name and city model.
        JsonObject user = post(StandInServer.CLIENT + "setting/index", filter, "token-ali").getAsJsonObject("data").getAsJsonObject("user");
        assertEquals("علی رضایی", user.get("name").getAsString());
        assertEquals("گرمی", user.getAsJsonObject("cityModel").get("city").getAsString());
    }
}
