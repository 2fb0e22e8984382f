package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.LongSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * The stand-in for the app's backend: HTTP on 127.0.0.1, routed by path (the host is ignored), in
 * memory. A call to /api/client/v1/RESOURCE/ACTION or /api/booth/v1/RESOURCE/ACTION goes to the
 * handler registered for its path, else to the store's generic verbs (Store). Handlers come in
 * groups, the classes of this package that implement Actions; each is registered at start.
 * JSON and multipart bodies alike reach them as one JsonObject, and the bearer token names the
 * signed-in user (a record of resource user with that token).
 */
public final class StandInServer {
    /** The seed the start and the tests use, relative to the project root. */
    public static final Path DEFAULT_SEED = Path.of("stubs/server/seed.json");
    public static final String CLIENT = "/api/client/v1/";
    public static final String BOOTH = "/api/booth/v1/";

    private static final Pattern API = Pattern.compile("/api/(client|booth)/v1/([A-Za-z]+)/([A-Za-z]+)");
    private static final Pattern NUMBER = Pattern.compile("-?(0|[1-9][0-9]*)(\\.[0-9]+)?");

    /** The handler of one path: computes the reply from the call and the store. */
    public interface Handler {
        JsonObject handle(Call call);
    }

    /** A group of handlers; every class of this package that implements it is registered at start. */
    public interface Actions {
        void register(StandInServer server);
    }

    /** Thrown by a handler to answer with an HTTP error instead, e.g. 401 where a user is needed. */
    public static final class Refusal extends RuntimeException {
        public final int code;

        public Refusal(int code) {
            super("HTTP " + code);
            this.code = code;
        }
    }

    /**
     * One request: api is "client" or "booth"; resource is the store's name of what the path
     * names (myAds/index: resource ads, mine true); user is the signed-in user's record or null.
     */
    public static final class Call {
        public final StandInServer server;
        public final String api, resource, action;
        public final boolean mine;
        public final JsonObject body;
        public final JsonObject user;

        Call(StandInServer server, String api, String resource, String action, boolean mine, JsonObject body, JsonObject user) {
            this.server = server;
            this.api = api;
            this.resource = resource;
            this.action = action;
            this.mine = mine;
            this.body = body;
            this.user = user;
        }

        public Store store() {
            return server.store;
        }

        public boolean booth() {
            return api.equals("booth");
        }

        /** The signed-in user's id; without one the reply is a 401, which logs the app out. */
        public long userId() {
            if (user == null) throw new Refusal(401);
            return user.get("id").getAsLong();
        }
    }

    private record Upload(String type, byte[] content) {
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final PrintStream log;
    private final Store store;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final AtomicInteger busy = new AtomicInteger();
    private final AtomicLong requests = new AtomicLong();
    private volatile LongSupplier clock = System::currentTimeMillis;

    private StandInServer(int port, Store store, PrintStream log) throws IOException {
        this.store = store;
        this.log = log;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
    }

    /** Starts on 127.0.0.1 at port (0: a free port), seeded from the JSON file, logging to log. */
    public static StandInServer start(int port, Path seedFile, PrintStream log) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject();
        StandInServer server = new StandInServer(port, new Store(seed), log);
        server.registerActions();
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** No request being handled right now. */
    public boolean idle() {
        return busy.get() == 0;
    }

    /** Requests received so far, counted when they start. */
    public long requestCount() {
        return requests.get();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public Store store() {
        return store;
    }

    /** A line of the server's log, e.g. the SMS a handler sends. */
    public void log(String line) {
        log.println("[server] " + line);
    }

    /** The time in milliseconds by the server's clock: the machine's, or the one the host gives it. */
    public long now() {
        return clock.getAsLong();
    }

    /** Sets the server's clock; the host gives it the phone's, so that time waited there passes here too. */
    public void clock(LongSupplier clock) {
        this.clock = clock;
    }

    /** Serves content at path (as an upload is served), e.g. a seeded record's video; returns its URL. */
    public String file(String path, String type, byte[] content) {
        synchronized (store) {
            uploads.put(path, new Upload(type, content));
        }
        return baseUrl() + path;
    }

    /** Copies of the records of a resource as they stand now. */
    public List<JsonObject> records(String resource) {
        synchronized (store) {
            List<JsonObject> copies = new ArrayList<>();
            store.records(resource).forEach(record -> copies.add(record.deepCopy()));
            return copies;
        }
    }

    /** Answers path (e.g. CLIENT + "setting/index") with handler instead of the generic verbs. */
    public void on(String path, Handler handler) {
        if (handlers.putIfAbsent(path, handler) != null) throw new IllegalStateException("two handlers for " + path);
    }

    /** Serves path outside the API with handler: a web page, such as the bank gateway's. */
    public void page(String path, HttpHandler handler) {
        http.createContext(path, exchange -> {
            try {
                handler.handle(exchange);
            } finally {
                exchange.close();
                log.println("[server] " + exchange.getRequestMethod() + " " + path + " " + exchange.getResponseCode());
            }
        });
    }

    public void actions(Actions... groups) {
        for (Actions group : groups) group.register(this);
    }

    /** Registers the Actions classes found beside this class (the test classes folder). */
    private void registerActions() throws IOException {
        try (Stream<Path> files = Files.list(Path.of(StandInServer.class.getResource("").toURI()))) {
            for (String file : files.map(f -> f.getFileName().toString()).sorted().toList()) {
                if (!file.endsWith(".class") || file.contains("$")) continue;
                Class<?> type = Class.forName("server." + file.substring(0, file.length() - 6), false, StandInServer.class.getClassLoader());
                if (Actions.class.isAssignableFrom(type) && !type.isInterface()) {
                    var constructor = type.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    actions((Actions) constructor.newInstance());
                }
            }
        } catch (URISyntaxException | ReflectiveOperationException e) {
            throw new IOException("cannot register the actions", e);
        }
    }

    // ---- replies

    public static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.addProperty("message", "انجام شد");
        if (data != null) reply.add("data", data);
        return reply;
    }

    public static JsonObject error(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", false);
        reply.addProperty("message", message);
        return reply;
    }

    // ---- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        busy.incrementAndGet();
        String path = exchange.getRequestURI().getPath();
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] reply;
        try {
            Upload upload;
            synchronized (store) {
                upload = uploads.get(path);
            }
            if (upload != null) {
                type = upload.type();
                reply = upload.content();
            } else {
                reply = route(exchange, path).toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Refusal refusal) {
            code = refusal.code;
            reply = error(code == 401 ? "Unauthenticated." : "Not found.").toString().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException | IOException e) {
            code = 500;
            reply = error(String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
            e.printStackTrace(log);
        }
        try {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(code, reply.length);
            exchange.getResponseBody().write(reply);
        } finally {
            exchange.close();
            log.println("[server] " + exchange.getRequestMethod() + " " + path + " " + code);
            busy.decrementAndGet();
        }
    }

    private JsonObject route(HttpExchange exchange, String path) throws IOException {
        Matcher api = API.matcher(path);
        if (!api.matches()) throw new Refusal(404);
        String name = api.group(2);
        boolean mine = name.length() > 2 && name.startsWith("my") && Character.isUpperCase(name.charAt(2));
        String resource = mine ? Character.toLowerCase(name.charAt(2)) + name.substring(3) : name;
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : "";
        JsonObject body = body(exchange);
        synchronized (store) {
            Call call = new Call(this, api.group(1), resource, api.group(3), mine, body, store.userByToken(token));
            if (mine || call.booth()) call.userId();
            Handler handler = handlers.get(path);
            return handler != null ? handler.handle(call) : store.generic(call);
        }
    }

    // ---- bodies

    private JsonObject body(HttpExchange exchange) throws IOException {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (contentType.startsWith("multipart/form-data") && boundary.find()) return multipart(bytes, boundary.group(1));
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    /**
     * Text parts become fields, their values numbers, booleans, arrays or objects where the text is
     * one; a file part is kept and served back by GET, its field (logoFile: logo) getting the URL.
     */
    private JsonObject multipart(byte[] body, String boundary) {
        JsonObject fields = new JsonObject();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.UTF_8);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0 && at + delimiter.length + 2 <= body.length && body[at + delimiter.length] != '-') {
            int headersStart = at + delimiter.length + 2;
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.UTF_8), headersStart);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) break;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next);
            String name = parameter(headers, "name"), fileName = parameter(headers, "filename");
            if (name != null && fileName != null) {
                Matcher type = Pattern.compile("(?i)Content-Type:\\s*(\\S+)").matcher(headers);
                String url;
                synchronized (store) {
                    url = "/files/" + (uploads.size() + 1) + "/" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                    uploads.put(url, new Upload(type.find() ? type.group(1) : "application/octet-stream", content));
                }
                fields.addProperty(name.endsWith("File") ? name.substring(0, name.length() - 4) : name, baseUrl() + url);
            } else if (name != null) {
                fields.add(name, value(new String(content, StandardCharsets.UTF_8)));
            }
            at = next + 2;
        }
        return fields;
    }

    private static String parameter(String headers, String name) {
        Matcher matcher = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return matcher.find() ? matcher.group(1) : null;
    }

    /** A text part's value: "12" a number, "true" a boolean, "[...]" an array; "0912…" stays text. */
    static JsonElement value(String text) {
        try {
            if (NUMBER.matcher(text).matches()) {
                return new JsonPrimitive(text.contains(".") ? (Number) Double.parseDouble(text) : (Number) Long.parseLong(text));
            }
            if (text.equals("true") || text.equals("false")) return new JsonPrimitive(Boolean.parseBoolean(text));
            if (text.equals("null")) return JsonNull.INSTANCE;
            if (text.startsWith("[") && text.endsWith("]")) return JsonParser.parseString(text).getAsJsonArray();
            if (text.startsWith("{") && text.endsWith("}")) return JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException notThatKind) {
            // a number too long for a long, or text that only looks like JSON, stays text
        }
        return new JsonPrimitive(text);
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** The records as one JSON array. */
    public static JsonArray array(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        records.forEach(array::add);
        return array;
    }
}
