// Stand-in for the app's shop backend (https://shop-host.example/), which can't be had here: a small
// HTTP server on 127.0.0.1 that answers every endpoint the app's Retrofit interfaces call, from
// shop-data.json, with JSON shaped like the app's Gson DTOs, and placeholder PNGs for image URLs.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes by path only (the Host header is ignored). {shop} in a path is a shop's postfix_server,
 * e.g. "_shein" or "". Lists come as {"original":{"success":true,"data":[...]}}; a failed login,
 * register or favourite call answers 200 with "success": false (the app reads the flag, not the
 * status). Unknown path: 404, wrong method: 405, unreadable body or parameter: 400.
 */
public final class ShopBackend {
    private interface Handler {
        JsonElement handle(Matcher path, String body);
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.handler = handler;
        }
    }

    private static final Pattern STORED_IMAGE = Pattern.compile("/manager/storage/.*\\.(png|jpe?g|webp|gif)");

    private final List<Route> routes = new ArrayList<>();
    private final Catalog catalog;
    private final Accounts accounts = new Accounts();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "shop-backend");
        t.setDaemon(true);
        return t;
    });
    private HttpServer server;
    private volatile boolean log;
    /** Every API request served, as "METHOD path body", in arrival order (tests read it). */
    public final List<String> requests = java.util.Collections.synchronizedList(new ArrayList<>());

    private ShopBackend(Catalog catalog) {
        this.catalog = catalog;
        defineRoutes();
    }

    /** Starts on 127.0.0.1:port (0: any free port). */
    public static ShopBackend start(int port) {
        System.setProperty("java.awt.headless", "true");
        try {
            ShopBackend b = new ShopBackend(Catalog.load());
            b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            b.server.createContext("/", b::serve);
            b.server.createContext("/api/removebg", RemoveBg::serve); // the background-removal server
            b.server.setExecutor(b.pool);
            b.server.start();
            return b;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Publishes a new release of the app: what manager/api/apk/lastversion answers from now on. */
    public void publishVersion(String version, String path) {
        catalog.lastVersion.version = version;
        catalog.lastVersion.path = path;
    }

    /** Usage: ShopBackend [port] (default 8089); runs until killed, logging one line per request. */
    public static void main(String[] args) {
        ShopBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        b.log = true;
        System.out.println("shop backend stand-in on http://127.0.0.1:" + b.port() + "/");
    }

    // ---- routes: every endpoint of the app's Retrofit interfaces ----

    private void defineRoutes() {
        get("/shops/index\\.json", (m, b) -> catalog.shopsJson());
        get("/manager/api/apk/lastversion", (m, b) -> catalog.versionJson());
        get("/api/categories([^/]*)/filter/([^/]+)", (m, b) -> ok(catalog.categoriesJson(catalog.shop(m.group(1)), m.group(2))));
        get("/api/look_categories/filter/([^/]+)", (m, b) -> ok(catalog.lookCategoriesJson(m.group(1))));
        post("/api/wear([^/]*)/(index|search_by_filters)", (m, b) -> ok(catalog.wearsJson(
                catalog.filterWears(catalog.shop(m.group(1)), filters(b), m.group(2).equals("search_by_filters")))));
        post("/api/wear([^/]*)/search_by_text", (m, b) -> {
            Catalog.Shop shop = catalog.shop(m.group(1));
            Map<String, String> f = Http.strings(Http.object(b), "body");
            return ok(catalog.wearsJson(catalog.searchWears(shop, f.getOrDefault("text", ""), f)));
        });
        post("/api/looks/filter", (m, b) -> {
            Map<String, String> f = filters(b);
            return ok(catalog.looksJson(Http.intOf(f, "look_category_id", 0), Http.intOf(f, "page", 1)));
        });
        get("/api/colors", (m, b) -> ok(catalog.colorsJson()));
        get("/api/vendors", (m, b) -> ok(catalog.vendorsJson()));
        get("/api/ping", (m, b) -> new JsonObject()); // ErrorResponse with no error
        post("/api/login", (m, b) -> login(Http.strings(Http.object(b), "body")));
        post("/api/register", (m, b) -> register(Http.strings(Http.object(b), "body")));
        post("/api/(get_user_looks|get_look_favorites|look_favorite|look_favorites)", (m, b) -> looks(m.group(1), b));
        post("/api/(favorite|delete_favorites|get_favorite_wears|get_favorites)([^/]*)", (m, b) -> wears(m.group(1), m.group(2), b));
    }

    private void get(String path, Handler h) {
        routes.add(new Route("GET", path, h));
    }

    private void post(String path, Handler h) {
        routes.add(new Route("POST", path, h));
    }

    private static Map<String, String> filters(String body) {
        return Http.strings(Http.object(body).get("filters"), "filters");
    }

    /** {"original":{"success":true,"data":data}}: the *Link / *Data wrappers. */
    private static JsonObject ok(Object data) {
        return Catalog.obj("original", Catalog.obj("success", true, "data", data));
    }

    /** {"original":{"success":flag,"message":...}}; flag is a boolean, or text for FlagHolder. */
    private static JsonObject result(Object flag, String message) {
        return Catalog.obj("original", Catalog.obj("success", flag, "message", message));
    }

    private static JsonObject user(Accounts.User u) {
        return ok(Catalog.obj("id", u.id, "first_name", u.firstName, "last_name", u.lastName, "email", u.email));
    }

    /** BadgeLink: the user, or success false with no data. */
    private JsonElement login(Map<String, String> f) {
        Accounts.User u = accounts.login(Http.required(f, "email"), f.getOrDefault("password", ""));
        return u == null ? result(false, "wrong e-mail or password") : user(u);
    }

    private JsonElement register(Map<String, String> f) {
        String name = f.getOrDefault("name", "");
        Accounts.User u = accounts.register(Http.required(f, "email"), Http.required(f, "password"),
                f.getOrDefault("first_name", name), f.getOrDefault("last_name", name), f.get("device_id"));
        return u == null ? result(false, "e-mail already registered") : user(u);
    }

    private Accounts.User auth(Map<String, String> f) {
        return accounts.login(Http.required(f, "email"), f.getOrDefault("password", ""));
    }

    /** Look favourites: BundleLink, GroupLink ({look_id}) or BaselineLink. */
    private JsonElement looks(String op, String body) {
        Map<String, String> f = Http.strings(Http.object(body), "body");
        Accounts.User u = auth(f);
        if (u == null) return op.startsWith("get_") ? Catalog.obj("original", Catalog.obj("success", false,
                "message", "wrong e-mail or password", "data", new JsonArray())) : result(false, "wrong e-mail or password");
        JsonArray data = new JsonArray();
        switch (op) {
            case "get_user_looks":
                for (int id : accounts.looks(u)) data.add(Catalog.lookJson(catalog.look(id)));
                return ok(data);
            case "get_look_favorites":
                for (int id : accounts.looks(u)) data.add(Catalog.obj("look_id", id));
                return ok(data);
            case "look_favorite":
                int add = Http.intOf(f, "look_id", 0);
                if (catalog.look(add) == null) return result(false, "unknown look " + add);
                return result(accounts.setLook(u, add, true), null);
            default: // look_favorites: remove
                int id = Http.intOf(f, "id", Http.intOf(f, "look_id", 0));
                return result(accounts.setLook(u, id, false), null);
        }
    }

    /** Wear favourites of one shop: StageLink, IndexLink ({wear_id}) or FlagHolder ("success" as text). */
    private JsonElement wears(String op, String shopPostfix, String body) {
        Catalog.Shop shop = catalog.shop(shopPostfix);
        Map<String, String> f = Http.strings(Http.object(body), "body");
        Accounts.User u = auth(f);
        if (u == null) return op.startsWith("get_") ? Catalog.obj("original", Catalog.obj("success", false,
                "message", "wrong e-mail or password", "data", new JsonArray())) : result("false", "wrong e-mail or password");
        List<Integer> ids = accounts.wears(u, shop.postfixServer);
        switch (op) {
            case "get_favorite_wears":
                List<Catalog.Wear> list = new ArrayList<>();
                for (int id : ids) list.add(catalog.wear(id));
                return ok(catalog.wearsJson(list));
            case "get_favorites":
                JsonArray data = new JsonArray();
                for (int id : ids) data.add(Catalog.obj("wear_id", id));
                return ok(data);
            case "favorite":
                int add = Http.intOf(f, "wear_id", 0);
                Catalog.Wear w = catalog.wear(add);
                if (w == null || !w.shop.equals(shop.postfixServer)) return result("false", "no wear " + add + " in this shop");
                return result(String.valueOf(accounts.setWear(u, shop.postfixServer, add, true)), null);
            default: // delete_favorites
                int id = Http.intOf(f, "wear_id", 0);
                return result(String.valueOf(accounts.setWear(u, shop.postfixServer, id, false)), null);
        }
    }

    // ---- dispatch ----

    private JsonElement route(String method, String path, String body) {
        boolean otherMethod = false;
        for (Route r : routes) {
            Matcher m = r.path.matcher(path);
            if (!m.matches()) continue;
            if (r.method.equals(method)) return r.handler.handle(m, body);
            otherMethod = true;
        }
        throw otherMethod ? new Http.Error(405, method + " not allowed on " + path) : new Http.Error(404, "not found: " + path);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            String type = "application/json; charset=utf-8";
            int code = 200;
            byte[] out;
            try {
                if (method.equals("GET") && (path.startsWith("/images/") || STORED_IMAGE.matcher(path).matches())) {
                    Integer layer = catalog.layerOnModel(path);
                    out = layer == null ? Http.png(path) : Http.garment(path, layer);
                    type = "image/png";
                } else if (method.equals("GET") && path.equals("/")) { // the site root: the error screen checks that it answers
                    out = "shop backend stand-in\n".getBytes(StandardCharsets.UTF_8);
                    type = "text/plain; charset=utf-8";
                } else if (method.equals("POST") && path.equals(SimilarItems.PATH)) { // the similar-items service's one call
                    out = Catalog.GSON.toJson(SimilarItems.answer(catalog, ex.getRequestHeaders().getFirst("Content-Type"),
                            ex.getRequestBody().readAllBytes())).getBytes(StandardCharsets.UTF_8);
                } else {
                    String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                    requests.add(method + " " + path + " " + body);
                    out = Catalog.GSON.toJson(route(method, path, body)).getBytes(StandardCharsets.UTF_8);
                }
            } catch (Http.Error e) {
                code = e.code;
                out = Catalog.GSON.toJson(Catalog.obj("error", e.getMessage())).getBytes(StandardCharsets.UTF_8);
            } catch (RuntimeException e) {
                code = 500;
                out = Catalog.GSON.toJson(Catalog.obj("error", e.toString())).getBytes(StandardCharsets.UTF_8);
            }
            if (log) System.out.println(method + " " + path + " -> " + code);
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }
}
