package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A stand-in for the app's own backend (api-spec.md): the endpoints of retrofit/ApiInterface on the
 * JDK's HTTP server, state in memory, seeded from backend/seed.json on the class path. Every reply is HTTP
 * 200 with JSON whose {@code status} carries the outcome; only an unknown path or invoice gets 404.
 */
public final class BackendServer {

    /** Writes replies; transient (server-only) fields and null values are left out. */
    static final Gson OUT = new GsonBuilder().disableHtmlEscaping().create();

    /** An invoice put into the outbox by email-invoice; nothing is sent. */
    public record Email(int orderId, String orderNo, String to, byte[] pdf) {
    }

    interface Handler {
        Object handle(Req r);
    }

    private record Route(boolean auth, Handler handler) {
    }

    /** One call: the caller's session, user and shop (null without a valid token), the body and the path parameter. */
    static final class Req {
        final Data d;
        final Data.Session session;
        final Data.User user;
        final Data.Shop shop;
        final JsonObject body;
        final String param;
        final Map<String, String> fields = new HashMap<>();
        String fileName;
        byte[] fileBytes;

        Req(Data d, Data.Session session, JsonObject body, String param) {
            this.d = d;
            this.session = session;
            this.user = session == null ? null : d.user(session.userId());
            this.shop = session == null ? null : d.shop(session.shopId());
            this.body = body;
            this.param = param;
        }

        boolean has(String key) {
            return body.has(key) && !body.get(key).isJsonNull();
        }

        int i(String key) {
            return has(key) ? body.get(key).getAsInt() : 0;
        }

        double n(String key) {
            return has(key) ? body.get(key).getAsDouble() : 0;
        }

        String s(String key) {
            return has(key) ? body.get(key).getAsString() : null;
        }

        boolean b(String key) {
            return has(key) && body.get(key).getAsBoolean();
        }

        JsonArray list(String key) {
            return has(key) ? body.getAsJsonArray(key) : new JsonArray();
        }

        <T> T as(String key, Class<T> type) {
            return has(key) ? OUT.fromJson(body.get(key), type) : null;
        }
    }

    private final Data data = Data.load();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer server;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        Accounts.register(this);
        ShopData.register(this);
        OrderCalls.register(this);
        Billing.register(this);
        Reports.register(this);
        Reservations.register(this);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts the backend on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The app's base URL (API_URL): every ApiInterface path resolves under it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Invoices "sent" by email-invoice, oldest first. */
    public synchronized List<Email> emails() {
        return List.copyOf(data.emails);
    }

    /** Error logs received by save-error-log, as "deviceInfo: message", oldest first. */
    public synchronized List<String> errorLogs() {
        return List.copyOf(data.errorLogs);
    }

    /** Sets what android-app-info answers: the newest version and whether it must be installed (test-only). */
    public synchronized void setAppInfo(String version, boolean forceUpdate) {
        data.appInfo = OUT.toJsonTree(obj("version", version, "forceUpdate", forceUpdate)).getAsJsonObject();
    }

    public static void main(String[] args) {
        System.out.println(start(Integer.parseInt(args[0])).baseUrl());
    }

    /** Registers a call; a path ending in "/" also takes one parameter segment after it. */
    void route(String method, String path, boolean auth, Handler handler) {
        routes.put(method + " " + path, new Route(auth, handler));
    }

    /** A JSON object from key/value pairs, in order; null values are left out of the reply. */
    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().substring(1), param = "";
            Route route = routes.get(ex.getRequestMethod() + " " + path);
            int slash = path.indexOf('/');
            if (route == null && slash >= 0) {
                route = routes.get(ex.getRequestMethod() + " " + path.substring(0, slash + 1));
                param = path.substring(slash + 1);
            } else if (route == null) {
                route = routes.get(ex.getRequestMethod() + " " + path + "/");
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            Object reply = null;
            if (route != null) {
                synchronized (this) {
                    reply = call(route, ex, body, param);
                }
            }
            byte[] out;
            if (reply instanceof byte[] pdf) {
                ex.getResponseHeaders().set("Content-Type", "application/pdf");
                out = pdf;
            } else {
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                out = OUT.toJson(reply != null ? reply : obj("status", 0, "message", "Not found")).getBytes(StandardCharsets.UTF_8);
            }
            ex.sendResponseHeaders(reply != null ? 200 : 404, out.length);
            ex.getResponseBody().write(out);
        }
    }

    private Object call(Route route, HttpExchange ex, byte[] body, String param) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Data.Session session = auth != null && auth.startsWith("Bearer ") ? data.sessions.get(auth.substring(7)) : null;
        if (route.auth && session == null) return obj("status", -1, "statusCode", -1, "message", "Unauthenticated");
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        try {
            boolean multipart = type != null && type.startsWith("multipart/form-data");
            String text = new String(body, StandardCharsets.UTF_8).trim();
            JsonElement json = multipart || text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            Req r = new Req(data, session, json.isJsonObject() ? json.getAsJsonObject() : new JsonObject(), param);
            if (multipart) readParts(r, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            return route.handler.handle(r);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return obj("status", 0, "statusCode", 0, "message", "Bad request: " + e.getMessage());
        }
    }

    /** Splits a multipart/form-data body into text fields and the one file part. */
    private static void readParts(Req r, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split), content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attribute(headers, "name"), fileName = attribute(headers, "filename");
            if (fileName != null) {
                r.fileName = fileName;
                r.fileBytes = content.getBytes(StandardCharsets.ISO_8859_1);
            } else if (name != null) {
                r.fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    static List<Integer> ints(JsonArray a) {
        List<Integer> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsInt()));
        return out;
    }
}
