/*
 * Stands in for the app's JSON backend (the code calls it as backend.example, wallpapers.example,
 * wallpapers-api.example and app-backend.example; one backend). A small HTTP server on 127.0.0.1,
 * plain JVM (JDK com.sun.net.httpserver + Gson), serving the endpoints the app calls from a seed
 * file: categories, wallpapers, search, isliked, like, myfavorites/{user},
 * wallpaper_update_column/{id}, and solid-colour PNG placeholders for every image URL in the data.
 * Filtering, ordering, Laravel-style paging and like bookkeeping are computed from the data; likes,
 * views and downloads live in memory while the server runs.
 *
 * Seed file: the system property "backend.seed" (a file path) if set, else stubs/backend/seed.json
 * relative to the working directory, else the class path resource /backend/seed.json.
 * Paging links in the answers (next_page_url ...) use the host http://backend.example, which the
 * networking stand-in sends here; image URLs are sent with this server's own address, so that the
 * image loader reaches it too.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class BackendServer {
    public static final String PUBLIC_HOST = "http://backend.example";
    public static final String SEED_PROPERTY = "backend.seed";
    static final int PER_PAGE = 10;
    private static final Set<String> COUNTERS = Set.of("views", "likes", "downloads");
    private static final Set<String> ORDERS = Set.of("created_at", "updated_at", "views", "likes", "downloads");
    private static final Pattern COLOUR = Pattern.compile("#[0-9A-Fa-f]{6}");
    private static final Pattern IMAGE = Pattern.compile("/images/(wallpaper|category)-(\\d+)-(\\w+)\\.png");

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final List<JsonObject> categories = new ArrayList<>();
    private final List<JsonObject> wallpapers = new ArrayList<>();
    /** User id to the ids of the wallpapers that user liked, oldest like first. */
    private final Map<String, List<Integer>> likedBy = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService executor;

    private record Reply(int status, String type, byte[] body) {}

    private BackendServer(int port, String seedJson) throws IOException {
        JsonObject seed = JsonParser.parseString(seedJson).getAsJsonObject();
        seed.getAsJsonArray("categories").forEach(c -> categories.add(c.getAsJsonObject()));
        for (JsonElement e : seed.getAsJsonArray("wallpapers")) {
            JsonObject w = e.getAsJsonObject();
            w.addProperty("category_name", category(w).get("name").getAsString());
            wallpapers.add(w);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts on the port (0 = any free port) with the seed file found as the header says. */
    public static BackendServer start(int port) {
        String path = System.getProperty(SEED_PROPERTY);
        Path local = Paths.get("stubs", "backend", "seed.json");
        if (path != null) return start(port, Paths.get(path));
        if (Files.isRegularFile(local)) return start(port, local);
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IllegalStateException("no seed: set -D" + SEED_PROPERTY + " or run from the project folder");
            return new BackendServer(port, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static BackendServer start(int port, Path seed) {
        try {
            return new BackendServer(port, Files.readString(seed));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Arguments: [port, default 8765] [seed file]. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        BackendServer b = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println(b.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            Map<String, String> input = new LinkedHashMap<>(query);
            input.putAll(parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            synchronized (this) {
                reply = route(ex.getRequestMethod(), ex.getRequestURI().getRawPath(), query, input);
            }
        } catch (RuntimeException e) {
            reply = error(500, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        ex.getResponseBody().write(reply.body);
        ex.close();
    }

    private Reply route(String method, String path, Map<String, String> query, Map<String, String> in) {
        boolean get = method.equals("GET"), post = method.equals("POST");
        String[] seg = path.split("/");
        if (get && path.equals("/api/categories")) return json(200, page(categoryList(query), path, query));
        if (get && path.equals("/api/wallpapers")) return wallpaperList(path, query);
        if (get && path.equals("/api/search")) return search(path, query);
        if (post && path.equals("/api/isliked")) return isLiked(in);
        if (post && path.equals("/api/like")) return like(in);
        if (get && seg.length == 4 && path.startsWith("/api/myfavorites/")) {
            List<Integer> ids = likedBy.getOrDefault(decode(seg[3]), List.of());
            List<JsonObject> items = new ArrayList<>();
            for (int i = ids.size() - 1; i >= 0; i--) items.add(wallpaper(ids.get(i)));
            return json(200, page(items, path, query));
        }
        if ((method.equals("DELETE") || post) && seg.length == 4 && path.startsWith("/api/wallpaper_update_column/")) {
            return updateColumn(seg[3], in.get("column"));
        }
        Matcher m = IMAGE.matcher(path);
        if (get && m.matches()) return image(m.group(1), Integer.parseInt(m.group(2)), m.group(3));
        return error(404, "Not found: " + method + " " + path);
    }

    private List<JsonObject> categoryList(Map<String, String> q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : categories) {
            if (!matches(c.get("type").getAsString(), q.get("type"))) continue;
            if (!matchesFlag(c.get("isCollection").getAsBoolean(), q.get("isCollection"))) continue;
            int id = c.get("id").getAsInt();
            List<JsonObject> own = sorted(wallpapers.stream().filter(w -> w.get("category_id").getAsInt() == id), "created_at");
            JsonObject copy = c.deepCopy();
            copy.addProperty("wallpapers_count", own.size());
            JsonArray first = new JsonArray();
            own.stream().limit(3).forEach(first::add);
            copy.add("wallpapers", first);
            out.add(copy);
        }
        return out;
    }

    private Reply wallpaperList(String path, Map<String, String> q) {
        String order = q.getOrDefault("order_by", "created_at");
        if (!ORDERS.contains(order)) return error(422, "Unknown order_by: " + order);
        int categoryId;
        try {
            categoryId = Integer.parseInt(q.getOrDefault("category_id", "-1"));
        } catch (NumberFormatException e) {
            return error(422, "category_id must be a number");
        }
        List<JsonObject> items = sorted(wallpapers.stream()
                .filter(w -> categoryId == -1 || w.get("category_id").getAsInt() == categoryId)
                .filter(w -> matches(w.get("type").getAsString(), q.get("type")))
                .filter(w -> matchesFlag(category(w).get("isCollection").getAsBoolean(), q.get("isCollection")))
                .filter(w -> matchesFlag(w.get("isPremium").getAsBoolean(), q.get("isPremium"))), order);
        return json(200, page(items, path, q));
    }

    /** Text matches title, tags, category name or description (case-insensitive); #RRGGBB matches a listed colour exactly. */
    private Reply search(String path, Map<String, String> q) {
        String order = q.getOrDefault("order_by", "created_at");
        if (!ORDERS.contains(order)) return error(422, "Unknown order_by: " + order);
        String text = q.getOrDefault("search", "").trim();
        boolean colour = COLOUR.matcher(text).matches();
        String needle = text.toLowerCase(Locale.ROOT);
        List<JsonObject> items = sorted(wallpapers.stream().filter(w -> {
            if (colour) {
                for (JsonElement c : w.getAsJsonArray("colors")) if (c.getAsString().equalsIgnoreCase(text)) return true;
                return false;
            }
            return Arrays.asList("title", "tags", "category_name", "description").stream()
                    .anyMatch(f -> w.get(f).getAsString().toLowerCase(Locale.ROOT).contains(needle));
        }), order);
        return json(200, page(items, path, q));
    }

    private Reply isLiked(Map<String, String> in) {
        String user = in.get("user_id"), id = in.get("wallpaper_id");
        if (user == null || id == null) return error(422, "user_id and wallpaper_id are required");
        JsonObject w = findWallpaper(id);
        if (w == null) return error(404, "No wallpaper " + id);
        boolean liked = likedBy.getOrDefault(user, List.of()).contains(w.get("id").getAsInt());
        return new Reply(200, "text/plain; charset=utf-8", String.valueOf(liked).getBytes(StandardCharsets.UTF_8));
    }

    private Reply like(Map<String, String> in) {
        String user = in.get("user_id"), id = in.get("wallpaper_id"), liked = in.get("liked");
        if (user == null || id == null || liked == null) return error(422, "user_id, wallpaper_id and liked are required");
        JsonObject w = findWallpaper(id);
        if (w == null) return error(404, "No wallpaper " + id);
        Integer wid = w.get("id").getAsInt();
        List<Integer> mine = likedBy.computeIfAbsent(user, u -> new ArrayList<>());
        boolean like = truthy(liked), had = mine.contains(wid);
        if (like && !had) mine.add(wid);
        if (!like && had) mine.remove(wid);
        int likes = w.get("likes").getAsInt() + (like == had ? 0 : like ? 1 : -1);
        w.addProperty("likes", likes);
        JsonObject r = new JsonObject();
        r.addProperty("liked", like);
        r.addProperty("likes", likes);
        return json(200, r);
    }

    private Reply updateColumn(String id, String column) {
        JsonObject w = findWallpaper(decode(id));
        if (w == null) return error(404, "No wallpaper " + id);
        if (column == null || !COUNTERS.contains(column)) return error(422, "column must be views, likes or downloads");
        int value = w.get(column).getAsInt() + 1;
        w.addProperty(column, value);
        JsonObject r = new JsonObject();
        r.addProperty("id", w.get("id").getAsInt());
        r.addProperty("column", column);
        r.addProperty("value", value);
        return json(200, r);
    }

    /** One solid colour: a wallpaper's first colour or a category's own; thumb 90x160, full 360x640, background 36x64, turned for desktop. */
    private Reply image(String kind, int id, String size) {
        JsonObject item = kind.equals("wallpaper") ? wallpaper(id) : categoryById(id);
        int[] dim = switch (size) {
            case "thumb" -> new int[] {90, 160};
            case "full" -> new int[] {360, 640};
            case "background" -> new int[] {36, 64};
            default -> null;
        };
        if (item == null || dim == null) return error(404, "No image " + kind + " " + id + " " + size);
        String colour = kind.equals("wallpaper") ? item.getAsJsonArray("colors").get(0).getAsString() : item.get("color").getAsString();
        boolean wide = item.get("type").getAsString().equals("desktop");
        int w = wide ? dim[1] : dim[0], h = wide ? dim[0] : dim[1];
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int[] px = new int[w * h];
        Arrays.fill(px, Integer.parseInt(colour.substring(1), 16));
        img.setRGB(0, 0, w, h, px, 0, w);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Reply(200, "image/png", out.toByteArray());
    }

    /** A Laravel-style page of PER_PAGE items; page links keep the request's path and query. */
    private JsonObject page(List<JsonObject> items, String path, Map<String, String> q) {
        int total = items.size(), last = Math.max(1, (total + PER_PAGE - 1) / PER_PAGE), current;
        try {
            current = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        } catch (NumberFormatException e) {
            current = 1;
        }
        int from = Math.min(total, (current - 1) * PER_PAGE), to = Math.min(total, from + PER_PAGE);
        JsonArray data = new JsonArray();
        items.subList(from, to).forEach(data::add);
        JsonObject r = new JsonObject();
        r.addProperty("current_page", current);
        r.add("data", data);
        r.addProperty("first_page_url", pageUrl(path, q, 1));
        r.addProperty("from", from < to ? Integer.valueOf(from + 1) : null);
        r.addProperty("last_page", last);
        r.addProperty("last_page_url", pageUrl(path, q, last));
        JsonArray links = new JsonArray();
        links.add(link(current > 1 ? pageUrl(path, q, current - 1) : null, "&laquo; Previous", false));
        // Every page from 1 to last_page gets its own link here. Laravel's length-aware paginator
        // does not do this once there are many pages: it keeps a window around the current page
        // plus the first and last few pages, and fills the gaps with "..." entries whose url is
        // null.
        for (int i = 1; i <= last; i++) links.add(link(pageUrl(path, q, i), String.valueOf(i), i == current));
        links.add(link(current < last ? pageUrl(path, q, current + 1) : null, "Next &raquo;", false));
        r.add("links", links);
        r.addProperty("next_page_url", current < last ? pageUrl(path, q, current + 1) : null);
        r.addProperty("path", PUBLIC_HOST + path);
        r.addProperty("per_page", PER_PAGE);
        r.addProperty("prev_page_url", current > 1 ? pageUrl(path, q, current - 1) : null);
        r.addProperty("to", from < to ? Integer.valueOf(to) : null);
        r.addProperty("total", total);
        return r;
    }

    private static String pageUrl(String path, Map<String, String> q, int page) {
        StringBuilder s = new StringBuilder(PUBLIC_HOST).append(path).append('?');
        q.forEach((k, v) -> {
            if (!k.equals("page")) s.append(encode(k)).append('=').append(encode(v)).append('&');
        });
        return s.append("page=").append(page).toString();
    }

    private static JsonObject link(String url, String label, boolean active) {
        JsonObject l = new JsonObject();
        l.addProperty("url", url);
        l.addProperty("label", label);
        l.addProperty("active", active);
        return l;
    }

    /** Newest (or highest) first by the field, then higher id first. */
    private static List<JsonObject> sorted(java.util.stream.Stream<JsonObject> s, String field) {
        return s.sorted(Comparator.<JsonObject>comparingLong(w -> w.get(field).getAsLong())
                .thenComparingInt(w -> w.get("id").getAsInt()).reversed()).collect(Collectors.toList());
    }

    private JsonObject findWallpaper(String id) {
        try {
            return wallpaper(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private JsonObject wallpaper(int id) {
        for (JsonObject w : wallpapers) if (w.get("id").getAsInt() == id) return w;
        return null;
    }

    private JsonObject categoryById(int id) {
        for (JsonObject c : categories) if (c.get("id").getAsInt() == id) return c;
        return null;
    }

    private JsonObject category(JsonObject w) {
        return categoryById(w.get("category_id").getAsInt());
    }

    /** A filter that is absent or empty (or "null") lets everything through. */
    private static boolean matches(String value, String filter) {
        return filter == null || filter.isEmpty() || filter.equals("null") || filter.equalsIgnoreCase(value);
    }

    private static boolean matchesFlag(boolean value, String filter) {
        return matches("", filter) || truthy(filter) == value;
    }

    private static boolean truthy(String v) {
        return v.equals("1") || v.equalsIgnoreCase("true");
    }

    private Reply json(int status, JsonElement body) {
        String text = gson.toJson(body).replace(PUBLIC_HOST + "/images/", baseUrl() + "/images/");
        return new Reply(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private Reply error(int status, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("error", message);
        e.addProperty("status", status);
        return json(status, e);
    }

    /** Decodes an urlencoded query or form body, keeping the order; a bare name gets "". */
    private static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            out.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return out;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
