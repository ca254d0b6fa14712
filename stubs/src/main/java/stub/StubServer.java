package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's server, which is not available here: a small HTTP server on this machine
 * that answers the ten endpoints of device.ReportApi in the server's ApiResData envelope (ret 200 on
 * success), from the wallpapers in stubs/data/wallpapers.json. Each wallpaper, thumbnail and avatar is
 * a solid-colour PNG generated and served here, at a URL built from the request's Host header.
 * Collects, downloads, uploaded files and infringement reports are kept in memory per instance. It
 * also serves the user agreement and privacy pages that the about-us screen links to.
 * Standalone: see the README ("Stub server"); the default port is 8360.
 */
public final class StubServer {
    public static final int DEFAULT_PORT = 8360;
    private static final String DATA_FILE = "stubs/data/wallpapers.json";

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final JsonObject data;
    /** image file name ("101.png", "sub-11.png", "author-0.png") to its colour */
    private final Map<String, String> imageColors = new HashMap<>();
    private final Map<String, byte[]> pngCache = new HashMap<>();
    // most recent first
    private final List<Long> collected = new ArrayList<>();
    private final List<Long> downloaded = new ArrayList<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();

    private StubServer(int port) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement c : data.getAsJsonArray("categories")) {
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("subcategories")) {
                imageColors.put("sub-" + s.getAsJsonObject().get("id").getAsLong() + ".png", s.getAsJsonObject().get("color").getAsString());
            }
        }
        JsonArray authors = data.getAsJsonArray("authors");
        for (int i = 0; i < authors.size(); i++) {
            imageColors.put("author-" + i + ".png", authors.get(i).getAsJsonObject().get("color").getAsString());
        }
        for (JsonElement w : data.getAsJsonArray("wallpapers")) {
            imageColors.put(w.getAsJsonObject().get("id").getAsLong() + ".png", w.getAsJsonObject().get("color").getAsString());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, "application/json", envelope(500, e.toString(), null));
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    /** Starts a server on the port (0 = a free port) on this machine's loopback address. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<Long> collected() {
        return new ArrayList<>(collected);
    }

    public synchronized List<Long> downloaded() {
        return new ArrayList<>(downloaded);
    }

    public synchronized Map<String, byte[]> uploads() {
        return new LinkedHashMap<>(uploads);
    }

    public synchronized List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }

    public static void main(String[] args) {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Stub server at " + stub.baseUrl());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        switch (path) {
            case "/api/lemon/tab/get":
                ok(exchange, categories(host));
                return;
            case "/api/lemon/image/hot":
                ok(exchange, page(wallpapers(host, w -> w.get("hot").getAsBoolean()), query));
                return;
            case "/api/lemon/image/get": {
                String category = query.getOrDefault("categoryId", "");
                String subcategory = query.getOrDefault("subcategoryId", "");
                ok(exchange, page(wallpapers(host, w -> w.get("category").getAsString().equals(category)
                        && (subcategory.isEmpty() || w.get("subcategory").getAsString().equals(subcategory))), query));
                return;
            }
            case "/api/lemon/discovery":
                ok(exchange, page(discovery(host), query));
                return;
            case "/api/lemon/user/collect": {
                Map<String, String> fields = form(body(exchange));
                JsonObject wallpaper = wallpaper(fields.get("imageId"));
                String op = fields.get("op");
                if (wallpaper == null || !("add".equals(op) || "remove".equals(op))) {
                    fail(exchange, 400, "unknown image or op");
                    return;
                }
                Long id = wallpaper.get("id").getAsLong();
                collected.remove(id);
                if ("add".equals(op)) {
                    collected.add(0, id);
                }
                ok(exchange, null);
                return;
            }
            case "/api/lemon/user/collect/list":
                ok(exchange, page(byIds(host, collected), query));
                return;
            case "/api/lemon/user/download": {
                JsonObject wallpaper = wallpaper(form(body(exchange)).get("imageId"));
                if (wallpaper == null) {
                    fail(exchange, 400, "unknown image");
                    return;
                }
                Long id = wallpaper.get("id").getAsLong();
                downloaded.remove(id);
                downloaded.add(0, id);
                ok(exchange, null);
                return;
            }
            case "/api/lemon/user/download/list":
                ok(exchange, page(byIds(host, downloaded), query));
                return;
            case "/api/lemon/user/upload":
                upload(exchange, host);
                return;
            case "/api/lemon/infringement/save": {
                JsonElement report = JsonParser.parseString(new String(body(exchange), StandardCharsets.UTF_8));
                if (!report.isJsonObject()) {
                    fail(exchange, 400, "no report");
                    return;
                }
                reports.add(report.getAsJsonObject());
                ok(exchange, null);
                return;
            }
            case "/agreement.html":
                page(exchange, "User Agreement", "The terms of use of this app.");
                return;
            case "/privacy.html":
                page(exchange, "Privacy Policy", "What this app stores: the wallpapers you collect and download.");
                return;
            default:
        }
        if (path.startsWith("/images/") && imageColors.containsKey(path.substring(8))) {
            send(exchange, 200, "image/png", png(imageColors.get(path.substring(8))));
        } else if (path.startsWith("/uploads/") && uploads.containsKey(path.substring(9))) {
            send(exchange, 200, "application/octet-stream", uploads.get(path.substring(9)));
        } else {
            fail(exchange, 404, "no such path: " + path);
        }
    }

    private JsonArray categories(String host) {
        JsonArray tabs = new JsonArray();
        JsonObject hot = new JsonObject();
        hot.addProperty("type", "hot");
        hot.addProperty("name", "Hot");
        tabs.add(hot);
        for (JsonElement c : data.getAsJsonArray("categories")) {
            JsonObject category = c.getAsJsonObject();
            JsonObject info = new JsonObject();
            info.add("id", category.get("id"));
            info.add("name", category.get("name"));
            info.addProperty("type", "normal");
            JsonArray subs = new JsonArray();
            for (JsonElement s : category.getAsJsonArray("subcategories")) {
                JsonObject sub = new JsonObject();
                sub.add("id", s.getAsJsonObject().get("id"));
                sub.add("name", s.getAsJsonObject().get("name"));
                sub.addProperty("thumb", host + "images/sub-" + s.getAsJsonObject().get("id").getAsLong() + ".png");
                subs.add(sub);
            }
            info.add("subs", subs);
            JsonObject tab = new JsonObject();
            tab.addProperty("type", "normal");
            tab.add("name", category.get("name"));
            tab.add("categoryInfo", info);
            tabs.add(tab);
        }
        return tabs;
    }

    private interface Filter {
        boolean accept(JsonObject wallpaper);
    }

    private List<JsonElement> wallpapers(String host, Filter filter) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement w : data.getAsJsonArray("wallpapers")) {
            if (filter.accept(w.getAsJsonObject())) {
                list.add(bean(host, w.getAsJsonObject()));
            }
        }
        return list;
    }

    private List<JsonElement> byIds(String host, List<Long> ids) {
        List<JsonElement> list = new ArrayList<>();
        for (Long id : ids) {
            list.add(bean(host, wallpaper(String.valueOf(id))));
        }
        return list;
    }

    private JsonObject wallpaper(String id) {
        for (JsonElement w : data.getAsJsonArray("wallpapers")) {
            if (w.getAsJsonObject().get("id").getAsString().equals(id)) {
                return w.getAsJsonObject();
            }
        }
        return null;
    }

    /** A wallpaper as the app's WallpaperBean reads it. */
    private JsonObject bean(String host, JsonObject w) {
        long id = w.get("id").getAsLong();
        JsonObject imageInfo = new JsonObject();
        imageInfo.addProperty("id", id);
        imageInfo.addProperty("url", host + "images/" + id + ".png");
        JsonObject baseInfo = new JsonObject();
        baseInfo.addProperty("isCollect", collected.contains(id) ? 1 : 0);
        JsonObject categoryInfo = new JsonObject();
        JsonObject creatorInfo = new JsonObject();
        for (JsonElement c : data.getAsJsonArray("categories")) {
            if (c.getAsJsonObject().get("id").equals(w.get("category"))) {
                categoryInfo.add("id", c.getAsJsonObject().get("id"));
                categoryInfo.add("name", c.getAsJsonObject().get("name"));
            }
        }
        JsonArray authors = data.getAsJsonArray("authors");
        for (int i = 0; i < authors.size(); i++) {
            JsonObject author = authors.get(i).getAsJsonObject();
            if (author.get("name").equals(w.get("author"))) {
                creatorInfo.add("name", author.get("name"));
                creatorInfo.add("source", author.get("source"));
                creatorInfo.addProperty("avatar", host + "images/author-" + i + ".png");
            }
        }
        JsonObject bean = new JsonObject();
        bean.add("imageInfo", imageInfo);
        bean.add("baseInfo", baseInfo);
        bean.add("categoryInfo", categoryInfo);
        bean.add("creatorInfo", creatorInfo);
        return bean;
    }

    /** One card per author: the author's avatar, name and wallpapers. */
    private List<JsonElement> discovery(String host) {
        List<JsonElement> cards = new ArrayList<>();
        JsonArray authors = data.getAsJsonArray("authors");
        for (int i = 0; i < authors.size(); i++) {
            JsonElement name = authors.get(i).getAsJsonObject().get("name");
            JsonArray images = new JsonArray();
            wallpapers(host, w -> w.get("author").equals(name)).forEach(images::add);
            JsonObject card = new JsonObject();
            card.addProperty("avatar", host + "images/author-" + i + ".png");
            card.add("nickname", name);
            card.addProperty("collectionCount", images.size());
            card.add("imageVos", images);
            cards.add(card);
        }
        return cards;
    }

    /** The LoadMoreData of page curPage (from 1) of pageSize items. */
    private JsonObject page(List<JsonElement> items, Map<String, String> query) {
        int curPage = Math.max(1, Integer.parseInt(query.getOrDefault("curPage", "1")));
        int pageSize = Math.max(1, Integer.parseInt(query.getOrDefault("pageSize", "15")));
        int from = Math.min(items.size(), (curPage - 1) * pageSize);
        int to = Math.min(items.size(), from + pageSize);
        JsonArray list = new JsonArray();
        items.subList(from, to).forEach(list::add);
        JsonObject page = new JsonObject();
        page.addProperty("curPage", curPage);
        page.addProperty("hasNext", to < items.size() ? 1 : 0);
        page.addProperty("pageSize", pageSize);
        page.add("data", list);
        return page;
    }

    /** Stores the multipart field "file" and answers the URL it is served at. */
    private void upload(HttpExchange exchange, String host) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        byte[] body = body(exchange);
        if (b < 0) {
            fail(exchange, 400, "not multipart");
            return;
        }
        byte[] delimiter = ("--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersStart);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            if (headers.contains("name=\"file\"")) {
                int f = headers.indexOf("filename=\"");
                String fileName = f < 0 ? "file" : headers.substring(f + 10, headers.indexOf('"', f + 10));
                String key = (uploads.size() + 1) + "-" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                uploads.put(key, Arrays.copyOfRange(body, headersEnd + 4, next - 2));
                JsonObject result = new JsonObject();
                result.addProperty("url", host + "uploads/" + key);
                ok(exchange, result);
                return;
            }
            start = next;
        }
        fail(exchange, 400, "no file part");
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private byte[] png(String color) throws IOException {
        byte[] cached = pngCache.get(color);
        if (cached == null) {
            int width = 360;
            int height = 640;
            int[] pixels = new int[width * height];
            Arrays.fill(pixels, Integer.parseInt(color.substring(1), 16));
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            image.setRGB(0, 0, width, height, pixels, 0, width);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            cached = out.toByteArray();
            pngCache.put(color, cached);
        }
        return cached;
    }

    private void page(HttpExchange exchange, String title, String text) throws IOException {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>";
        send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] body(HttpExchange exchange) throws IOException {
        return exchange.getRequestBody().readAllBytes();
    }

    private static Map<String, String> form(byte[] body) {
        return form(new String(body, StandardCharsets.UTF_8));
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                fields.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private byte[] envelope(int ret, String message, JsonElement result) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("ret", ret);
        envelope.add("result", result);
        envelope.addProperty("message", message);
        envelope.addProperty("serverTime", System.currentTimeMillis());
        return gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
    }

    private void ok(HttpExchange exchange, JsonElement result) throws IOException {
        send(exchange, 200, "application/json", envelope(200, "success", result));
    }

    private void fail(HttpExchange exchange, int ret, String message) throws IOException {
        send(exchange, ret == 404 ? 404 : 200, "application/json", envelope(ret, message, null));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
