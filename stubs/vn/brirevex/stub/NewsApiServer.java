/*
 * Serves each request by exact path on a loopback port the system picks, with query and body
 * fields merged into one map, where a body field replaces a query field of the same name. A path
 * with no route, or a route that returns null, gets a 404 with a JSON body. A route's
 * RuntimeException becomes a 500 whose message is the exception's text. A byte[] reply is sent as
 * image/png, a String as text/xml, and anything else as JSON. The request count grows before the
 * route runs, so it includes requests that then fail.
 */
package vn.brirevex.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the servers the app talks to: the news API (MainService.Factory), the update check,
 * and, as later parts come in, the QR-code, vote, stream and mail services. One HTTP server on
 * 127.0.0.1 over the data files in stubs/data (one JSON object per file, under the file's name),
 * serving only the paths the app calls. Each reply is computed from the request and the stored
 * data, which the handlers may change (users, comments, likes, votes). Counts the requests per
 * path.
 *
 * {@link #pointAppAtThis()} sets the app's settings (system properties) to this server.
 */
public class NewsApiServer implements Closeable {

    /** Base path of each service, as in the app's default URLs; the keys are the app's settings. */
    public static final String MAIN = "/news-api/v2/app/";
    public static final String UPDATE = "/api_v2/menu/76.html";
    public static final String MAIL = "/mail-api/";
    public static final String QRCODE = "/news-api/qrcode/app/news/event/";
    public static final String VOTE = "/vote-api/";
    public static final String STREAM = "/stream-api/api/v1/";

    /** The secret the app sends as secret_key; the same setting the app reads. */
    public static String apiSecret() {
        return System.getProperty("brirevex.secret.api", "YOUR_API_SECRET_KEY");
    }

    /** A request: its method, path (without the query), headers and form or query fields. */
    public static class Request {
        public String method;
        public String path;
        public Map<String, String> fields = new HashMap<>();
        public Map<String, String> headers = new HashMap<>();

        public String field(String name) {
            return fields.get(name);
        }

        public int intField(String name, int fallback) {
            try {
                return Integer.parseInt(fields.get(name));
            } catch (RuntimeException e) {
                return fallback;
            }
        }
    }

    /** Computes the JSON reply of one path (or, as a byte[], a PNG image; as a String, an XML document). */
    public interface Route {
        Object handle(Request request) throws IOException;
    }

    public final JsonObject data = new JsonObject();
    /** The media host: the video ads' documents and the stored videos' files (/media/...). */
    public final MediaServer media = new MediaServer();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, AtomicInteger> requests = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private final HttpServer server;

    public NewsApiServer() throws IOException {
        this(new File("stubs/data"));
    }

    public NewsApiServer(File dataDir) throws IOException {
        File[] files = dataDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IOException("no data folder " + dataDir.getAbsolutePath());
        }
        Arrays.sort(files);
        for (File file : files) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                data.add(file.getName().replace(".json", ""), JsonParser.parseReader(reader));
            }
        }
        ConfigRoutes.register(this);
        UserRoutes.register(this);
        CommentRoutes.register(this);
        VoteRoutes.register(this);
        QRCodeRoutes.register(this);
        AdServerRoutes.register(this);
        VideoAdRoutes.register(this);
        TiviRoutes.register(this);
        StreamRoutes.register(this);
        NewsRoutes.register(this);
        VideoRoutes.register(this);
        HomeRoutes.register(this);
        HotRoutes.register(this);
        ZoneRoutes.register(this);
        SearchRoutes.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** Serves path (a service's base path + the relative path the app asks for) with route. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The route that serves path. */
    public Route routeOf(String path) {
        return routes.get(path);
    }

    /** How many times path was asked for. */
    public int requestCount(String path) {
        AtomicInteger count = requests.get(path);
        return count == null ? 0 : count.get();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Points the app's base URL settings at this server. */
    public void pointAppAtThis() {
        System.setProperty("brirevex.api.main", url(MAIN));
        System.setProperty("brirevex.api.update", url(UPDATE));
        System.setProperty("brirevex.api.mail", url(MAIL));
        System.setProperty("brirevex.api.qrcode", url(QRCODE));
        System.setProperty("brirevex.api.vote", url(VOTE));
        System.setProperty("brirevex.api.stream", url(STREAM));
        System.setProperty("brirevex.ads.check", url(AdServerRoutes.CHECK));
        System.setProperty("brirevex.ads.config", url(AdServerRoutes.CONFIG));
        System.setProperty("brirevex.api.ads", url(VideoAdRoutes.BASE));
        System.setProperty("brirevex.ads.vpaid", url(VideoAdRoutes.VPAID));
        for (String base : new String[]{"ssp", "scripts", "media", "static", "landing"}) {
            System.setProperty("brirevex.ads." + base, url(""));
        }
    }

    /** The envelope most of the news API's replies use. */
    public static JsonObject envelope(int status, String message, Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("code", status == 1 ? 200 : 400);
        reply.addProperty("message", message);
        if (data != null) {
            reply.add("data", new Gson().toJsonTree(data));
        }
        return reply;
    }

    /** Null when the request carries the app's secret key, else the refusal to send back. */
    public static JsonObject refuseWithoutSecret(Request request) {
        return apiSecret().equals(request.field("secret_key")) ? null : envelope(0, "Sai secret_key", null);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath();
        requests.computeIfAbsent(request.path, key -> new AtomicInteger()).incrementAndGet();
        exchange.getRequestHeaders().forEach((key, values) -> request.headers.put(key.toLowerCase(), values.get(0)));
        parseFields(exchange.getRequestURI().getRawQuery(), request.fields);
        try (InputStream in = exchange.getRequestBody()) {
            parseFields(new String(in.readAllBytes(), StandardCharsets.UTF_8), request.fields);
        }
        Route route = routes.get(request.path);
        int code = 200;
        String body;
        String type = "application/json; charset=utf-8";
        byte[] image = null;
        try {
            Object reply = route == null ? null : route.handle(request);
            if (reply == null) {
                code = 404;
                body = "{\"status\":0,\"message\":\"not found\"}";
            } else if (reply instanceof byte[]) {
                image = (byte[]) reply;
                body = "";
            } else if (reply instanceof String) {
                body = (String) reply;
                type = "text/xml; charset=utf-8";
            } else {
                body = reply instanceof JsonElement ? reply.toString() : gson.toJson(reply);
            }
        } catch (RuntimeException e) {
            code = 500;
            body = "{\"status\":0,\"message\":\"" + e + "\"}";
        }
        byte[] bytes = image != null ? image : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", image != null ? "image/png" : type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseFields(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    @Override
    public void close() {
        server.stop(0);
        media.close();
    }
}
