/*
 * Runs the app's site-message request against a local HTTP server and checks both what the server
 * receives and which callback the app calls. Before each test the server starts on a free port and
 * records the method, path, Authorization header and body of every exchange. It always answers
 * with one fixed JSON reply, at a status each test may set. api.base is then pointed at the server
 * and a session token is stored. waitFor pumps the main looper between short sleeps until the
 * test's condition holds or 20 s pass.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.SiteMessageFilter;
import ir.sellera.shahrinja.Views.Client.Activities.LoginActivity;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's requests reach the server that api.base names, carry the session's token, and their
 * replies and failures come back through the callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRequesterTest {
    private HttpServer server;
    /**
     * Read on the server's thread when it answers, so a test must set it before making its
     * request; the default is 200.
     */
    private volatile int replyStatus = 200;
    /**
     * These four are written on the server's thread and read on the test thread after waitFor,
     * hence volatile.
     */
    private volatile String method;
    private volatile String path;
    private volatile String authorization;
    private volatile String body;
    private Activity activity;

    @Before
    public void startServer() throws Exception {
        // Port 0 asks the system for any free port; the real one is read back from getAddress when
        // api.base is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] reply = "{\"status\":true,\"message\":\"\",\"data\":[{\"id\":1,\"title\":\"t\"}]}"
                    .getBytes(StandardCharsets.UTF_8);
            // The length given makes the reply carry its exact Content-Length; closing the body
            // stream ends the exchange.
            exchange.sendResponseHeaders(replyStatus, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        System.setProperty("api.base", "http://127.0.0.1:" + server.getAddress().getPort());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the session store is a process-wide singleton: let it open this test's preferences
        MyApp.userSessionManager = null;
        // Login stores the token beside the user
        activity.getSharedPreferences("user_shared_pref", Context.MODE_PRIVATE).edit()
                .putLong("id", 7).putString("token", "tok-7").commit();
    }

    @After
    public void stopServer() {
        // Cleared because system properties are process-wide and stop(0) shuts the server at once.
        System.clearProperty("api.base");
        server.stop(0);
    }

    @Test
    public void requestGoesToApiBaseWithTokenAndReplyIsParsed() throws Exception {
        AtomicReference<JsonResponse> reply = new AtomicReference<>();
        ((ApiClientPools) MyApp.getApiClient()).siteMessageApi.getSiteMessages(activity,
                new SiteMessageFilter("app_about_me"), reply::set, message -> { });
        waitFor(() -> reply.get() != null);

        // The stored token tok-7 must arrive as a Bearer header, and the filter's category must
        // arrive in the JSON body.
        assertEquals("POST", method);
        assertEquals("/api/client/v1/siteMessage/index", path);
        assertEquals("Bearer tok-7", authorization);
        assertEquals("app_about_me", new JSONObject(body).getString("categoryTitle"));
        assertTrue(reply.get().get("status").asBoolean());
        // The fixed reply's data array holds one object, so its length is 1.
        assertEquals(1, new JSONArray(reply.get().get("data").toJsonString()).length());
    }

    @Test
    public void unauthorizedReplyLogsOutInsteadOfReportingAnError() {
        replyStatus = 401;
        AtomicReference<Boolean> failed = new AtomicReference<>(false);
        ((ApiClientPools) MyApp.getApiClient()).siteMessageApi.getSiteMessages(activity,
                new SiteMessageFilter("app_about_me"), response -> { }, message -> failed.set(true));
        // The wait ends when the activity starts finishing, not on a callback.
        waitFor(activity::isFinishing);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // The token must be "" after the 401, and the error callback must not have run.
        assertEquals("", MyApp.getUserSessionManager(activity).loadUser().getToken());
        assertFalse(failed.get());
    }

    @Test
    public void serverErrorReachesTheErrorCallback() {
        replyStatus = 500;
        AtomicReference<Boolean> failed = new AtomicReference<>(false);
        AtomicReference<JsonResponse> reply = new AtomicReference<>();
        ((ApiClientPools) MyApp.getApiClient()).siteMessageApi.getSiteMessages(activity,
                new SiteMessageFilter("app_about_me"), reply::set, message -> failed.set(true));
        // The success callback must never have run by the time the error callback has.
        waitFor(failed::get);

        assertNull(reply.get());
    }

    /** Runs the main looper until the condition holds (Volley answers on the main thread). */
    private static void waitFor(BooleanSupplier condition) {
        // After 20 s the AssertionError fails the test instead of letting it hang.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no reply in time");
            }
            // The 20 ms sleep gives the request's own threads time between looper rounds.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
