// Stand-in for the app's backend (the /vest/... API), test sources only: see StubServer.
package com.garmera.company.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/**
 * 后台替身：JDK HttpServer + Gson，数据从旁边的 seed.json 读入，状态保存在内存中。
 * <p>
 * Every path lives under /vest/. An endpoint answers the app's envelope {"code","msg","data"}:
 * "1" success, "1001" no valid token for an endpoint that needs a user, "1005" bad params,
 * "1009" a product signed twice, "-203"/"-206"/"-207" phone / code errors. Other paths under
 * /vest/ serve uploaded files and generated placeholder images; /html/ serves small H5 pages.
 * The module files (HomeEndpoints, CommunityEndpoints, ...) register their handlers here.
 */
public class StubServer {

    static final String SEED_PATH = "stubs/server/com/garmera/company/server/seed.json";

    /** Answers one request; the value returned becomes the envelope's data. */
    interface Handler {
        Object handle(Req r);
    }

    /** A business error: becomes the envelope code and msg. */
    static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One uploaded file of a multipart body. */
    static class Part {
        String fileName;
        String contentType;
        byte[] bytes;
    }

    /** Business kinds: typeId, seed table, collect/praise key. */
    static final Map<String, String> KIND_TABLE = new LinkedHashMap<>();
    static final Map<String, String> KIND_TYPE = new LinkedHashMap<>();

    static {
        kind("immigrant", "immigrants", "1");
        kind("house", "houses", "2");
        kind("study", "studies", "3");
        kind("news", "news", "4");
        kind("story", "stories", "5");
        kind("visa", "visas", "7");
        kind("guide", "guides", "9");
        kind("course", "courses", "11");
        kind("tour", "tours", "12");
        kind("strategy", "strategies", "13");
    }

    private static void kind(String kind, String table, String typeId) {
        KIND_TABLE.put(kind, table);
        KIND_TYPE.put(kind, typeId);
    }

    static String kindOfType(String typeId) {
        for (Map.Entry<String, String> e : KIND_TYPE.entrySet()) {
            if (e.getValue().equals(typeId)) {
                return e.getKey();
            }
        }
        return null;
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService executor;
    private ScheduledExecutorService reviewer;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Random random = new Random();

    // ---- state (guarded by this)
    final JsonObject seed;
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, JsonObject> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    /** Every phone's last code, kept after use for codeFor. */
    final Map<String, String> lastCodes = new HashMap<>();
    /** "kind/id" -> ids of the users who praised it. */
    final Map<String, Set<String>> praises = new HashMap<>();
    /** "userId/kind/id" -> order of the collect (newest = largest). */
    final Map<String, Long> collects = new HashMap<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<JsonObject> messages = new ArrayList<>();
    final Set<String> readMessages = new HashSet<>();
    final Set<String> deletedMessages = new HashSet<>();
    final List<JsonObject> activations = new ArrayList<>();
    final List<JsonObject> assessments = new ArrayList<>();
    final List<JsonObject> studyInfos = new ArrayList<>();
    final Map<String, Part> files = new HashMap<>();
    private long seq = 1;

    private StubServer(int port) throws IOException {
        seed = loadSeed();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement el : e.getValue().getAsJsonArray()) {
                    if (el.isJsonObject()) {
                        rows.add(el.getAsJsonObject());
                    }
                }
                tables.put(e.getKey(), rows);
            }
        }
        // Seeded notices go to every user.
        for (JsonObject n : table("notices")) {
            JsonObject m = n.deepCopy();
            m.addProperty("customerId", "");
            m.addProperty("messageType", "1");
            messages.add(m);
        }
        HomeEndpoints.register(this);
        MeEndpoints.register(this);
        CommunityEndpoints.register(this);
        ProjectEndpoints.register(this);
        FindEndpoints.register(this);
        MessageEndpoints.register(this);
        AppraiseEndpoints.register(this);

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot start on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        if (reviewer != null) {
            reviewer.shutdownNow();
        }
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last verification code made for this phone (the server also prints it), or null. */
    public synchronized String codeFor(String phone) {
        return lastCodes.get(phone);
    }

    /** The last study-assessment form sent with this phone, as JSON, or null. */
    public synchronized String studyInfoOf(String phone) {
        String out = null;
        for (JsonObject info : studyInfos) {
            if (phone.equals(s(info, "phone"))) {
                out = info.toString();
            }
        }
        return out;
    }

    /**
     * Reviews the stories waiting for review: a story with a sensitive word is denied, the others
     * are published. The author gets a notice either way. Returns how many were reviewed.
     */
    public synchronized int reviewStories() {
        return CommunityEndpoints.review(this);
    }

    /** The reports made on this article or comment, each as "typeId/isComment/content", oldest first. */
    public synchronized List<String> reportsOn(String sourceId) {
        List<String> out = new ArrayList<>();
        for (JsonObject r : reports) {
            if (sourceId.equals(s(r, "sourceId"))) {
                out.add(s(r, "typeId") + "/" + s(r, "isComment") + "/" + s(r, "content"));
            }
        }
        return out;
    }

    /** For tests: appends rows (a JSON array of objects) to a seed table. */
    public synchronized void addRows(String table, String jsonArray) {
        for (JsonElement e : new JsonParser().parse(jsonArray).getAsJsonArray()) {
            table(table).add(e.getAsJsonObject());
        }
    }

    /** For tests: removes the rows of a seed table whose id starts with the prefix. */
    public synchronized void removeRows(String table, String idPrefix) {
        table(table).removeIf(row -> s(row, "id").startsWith(idPrefix));
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StubServer server = start(port);
        // Standalone, stories waiting for review are reviewed every 20 seconds.
        server.reviewer = Executors.newSingleThreadScheduledExecutor();
        server.reviewer.scheduleAtFixedRate(server::reviewStories, 20, 20, TimeUnit.SECONDS);
        System.out.println("[StubServer] listening on " + server.url() + "/vest/");
    }

    // ------------------------------------------------------------------ registration & helpers

    void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    JsonObject findOrNull(String table, String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        for (JsonObject row : table(table)) {
            if (id.equals(s(row, "id"))) {
                return row;
            }
        }
        return null;
    }

    JsonObject find(String table, String id) {
        JsonObject row = findOrNull(table, id);
        if (row == null) {
            throw new ApiError("1005", "数据不存在");
        }
        return row;
    }

    synchronized String nextId() {
        return String.valueOf(seq++);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    static String s(JsonObject o, String key) {
        if (o == null) {
            return "";
        }
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int n(JsonObject o, String key) {
        try {
            return Integer.parseInt(s(o, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A copy holding only these keys (those present). */
    static JsonObject pick(JsonObject row, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            JsonElement e = row.get(k);
            if (e != null) {
                out.add(k, e.deepCopy());
            }
        }
        return out;
    }

    /** A copy without these keys. */
    static JsonObject omit(JsonObject row, String... keys) {
        JsonObject out = row.deepCopy();
        for (String k : keys) {
            out.remove(k);
        }
        return out;
    }

    static JsonObject obj(String... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            o.addProperty(keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

    static JsonArray strings(List<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(new JsonPrimitive(v));
        }
        return a;
    }

    static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        for (String p : csv.split(",")) {
            if (!p.trim().isEmpty()) {
                out.add(p.trim());
            }
        }
        return out;
    }

    /** One page of rows as {list, hasNextPage, total}; page counts from 1. */
    JsonObject page(List<JsonObject> all, Req r) {
        int page = Math.max(1, r.num(1, "page", "pageNum", "currentPage", "pageIndex"));
        int size = Math.max(1, r.num(10, "pageSize", "size", "rows"));
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        JsonArray list = new JsonArray();
        for (JsonObject o : all.subList(from, to)) {
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("hasNextPage", to < all.size());
        out.addProperty("total", all.size());
        out.addProperty("pageNum", page);
        out.addProperty("pageSize", size);
        return out;
    }

    // ---- users

    JsonObject customer(String id) {
        return findOrNull("customers", id);
    }

    JsonObject customerByPhone(String phone) {
        for (JsonObject c : table("customers")) {
            if (phone.equals(s(c, "phone"))) {
                return c;
            }
        }
        return null;
    }

    // ---- praises & collects

    boolean praised(String key, JsonObject user) {
        Set<String> set = praises.get(key);
        return user != null && set != null && set.contains(s(user, "id"));
    }

    int praiseCount(String key) {
        Set<String> set = praises.get(key);
        return set == null ? 0 : set.size();
    }

    /** Toggles the user's praise; answers a PraiseEntity {praise, praiseNum}. */
    JsonObject togglePraise(String key, int basePraise, JsonObject user) {
        Set<String> set = praises.get(key);
        if (set == null) {
            set = new HashSet<>();
            praises.put(key, set);
        }
        String uid = s(user, "id");
        boolean now = !set.remove(uid);
        if (now) {
            set.add(uid);
        }
        return obj("praise", now ? "1" : "0", "praiseNum", String.valueOf(basePraise + set.size()));
    }

    boolean collected(JsonObject user, String kind, String id) {
        return user != null && collects.containsKey(s(user, "id") + "/" + kind + "/" + id);
    }

    int collectCount(String kind, String id) {
        int count = 0;
        String suffix = "/" + kind + "/" + id;
        for (String k : collects.keySet()) {
            if (k.endsWith(suffix)) {
                count++;
            }
        }
        return count;
    }

    /** Toggles the user's collect of a row of this kind; answers a CollectEntity. */
    JsonObject toggleCollect(Req r, String kind) {
        JsonObject user = r.needUser();
        String id = r.p("id", "sourceId");
        find(KIND_TABLE.get(kind), id);
        String key = s(user, "id") + "/" + kind + "/" + id;
        boolean now;
        if (collects.remove(key) != null) {
            now = false;
        } else {
            collects.put(key, seq++);
            now = true;
        }
        JsonObject out = obj("collectStatus", now ? "1" : "0");
        out.addProperty("collectNum", String.valueOf(collectCount(kind, id)));
        return out;
    }

    /** The ids the user collected of this kind, newest first. */
    List<String> collectedIds(JsonObject user, String kind) {
        String prefix = s(user, "id") + "/" + kind + "/";
        List<Map.Entry<String, Long>> entries = new ArrayList<>();
        for (Map.Entry<String, Long> e : collects.entrySet()) {
            if (e.getKey().startsWith(prefix)) {
                entries.add(e);
            }
        }
        entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, Long> e : entries) {
            ids.add(e.getKey().substring(prefix.length()));
        }
        return ids;
    }

    // ---- messages

    JsonObject addMessage(String customerId, String messageType, String title, String content) {
        JsonObject m = obj("id", "m" + nextId(), "customerId", customerId, "messageType", messageType,
                "title", title, "content", content, "createTime", now(), "typeId", "", "sourceId", "",
                "customerProductId", "");
        messages.add(m);
        return m;
    }

    boolean visible(JsonObject m, JsonObject user) {
        String to = s(m, "customerId");
        return (to.isEmpty() || to.equals(s(user, "id")))
                && !deletedMessages.contains(s(m, "id") + "/" + s(user, "id"));
    }

    boolean isRead(JsonObject m, JsonObject user) {
        return readMessages.contains(s(m, "id") + "/" + s(user, "id"));
    }

    int unread(JsonObject user, String messageType) {
        int count = 0;
        for (JsonObject m : messages) {
            if (visible(m, user) && !isRead(m, user)
                    && (messageType == null || messageType.equals(s(m, "messageType")))) {
                count++;
            }
        }
        return count;
    }

    // ------------------------------------------------------------------ request

    /** The params of one request: query plus url-encoded or multipart body. */
    class Req {
        final String method;
        final String path;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, List<Part>> parts = new LinkedHashMap<>();

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        void add(String name, String value) {
            List<String> list = params.get(name);
            if (list == null) {
                list = new ArrayList<>();
                params.put(name, list);
            }
            list.add(value);
        }

        /** The first non-empty value among these names, "" when none. */
        String p(String... names) {
            for (String name : names) {
                List<String> list = params.get(name);
                if (list != null) {
                    for (String v : list) {
                        if (v != null && !v.isEmpty()) {
                            return v;
                        }
                    }
                }
            }
            return "";
        }

        List<String> all(String name) {
            List<String> out = new ArrayList<>();
            List<String> list = params.get(name);
            if (list != null) {
                for (String v : list) {
                    out.addAll(split(v));
                }
            }
            return out;
        }

        int num(int def, String... names) {
            String v = p(names);
            try {
                return v.isEmpty() ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError("1005", "参数错误：" + names[0]);
            }
        }

        /** A required param. */
        String need(String... names) {
            String v = p(names);
            if (v.trim().isEmpty()) {
                throw new ApiError("1005", "缺少参数：" + names[0]);
            }
            return v;
        }

        /** The user of the token param, or null. */
        JsonObject user() {
            String token = p("token");
            return token.isEmpty() ? null : tokens.get(token);
        }

        JsonObject needUser() {
            JsonObject u = user();
            if (u == null) {
                throw new ApiError("1001", "请先登录");
            }
            return u;
        }
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/vest/")) {
                String api = path.substring("/vest/".length());
                Handler h = routes.get(api);
                if (h != null) {
                    answer(ex, api, h);
                    return;
                }
                serveFile(ex, api);
            } else if (path.startsWith("/html/")) {
                String html = "<html><head><meta charset=\"utf-8\"><title>" + path + "</title></head><body><h3>"
                        + path.substring("/html/".length()) + "</h3><p>" + (ex.getRequestURI().getQuery() == null
                        ? "" : ex.getRequestURI().getQuery()) + "</p></body></html>";
                send(ex, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void answer(HttpExchange ex, String api, Handler h) throws IOException {
        Req r = new Req(ex.getRequestMethod(), api);
        parseQuery(r, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase(Locale.US).startsWith("multipart/")) {
            parseMultipart(r, body, type);
        } else if (body.length > 0) {
            parseQuery(r, new String(body, StandardCharsets.UTF_8));
        }
        JsonObject env = new JsonObject();
        try {
            Object data;
            synchronized (this) {
                data = h.handle(r);
            }
            env.addProperty("code", "1");
            env.addProperty("msg", "成功");
            env.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        } catch (ApiError e) {
            env.addProperty("code", e.code);
            env.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            env.addProperty("code", "9999");
            env.addProperty("msg", "服务器异常：" + e);
        }
        send(ex, 200, "application/json;charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private void serveFile(HttpExchange ex, String rel) throws IOException {
        Part file;
        synchronized (this) {
            file = files.get(rel);
        }
        if (file != null) {
            send(ex, 200, file.contentType, file.bytes);
            return;
        }
        String lower = rel.toLowerCase(Locale.US);
        if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".gif")) {
            send(ex, 200, "image/png", placeholder(rel));
            return;
        }
        if (lower.endsWith(".apk")) { // the seed's update: a small file standing in for the package
            send(ex, 200, "application/vnd.android.package-archive", placeholder(rel));
            return;
        }
        send(ex, 404, "text/plain", ("no file " + rel).getBytes(StandardCharsets.UTF_8));
    }

    /** A small PNG whose colour follows the path, standing in for the seed's pictures. */
    private static byte[] placeholder(String rel) throws IOException {
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        int h = rel.hashCode();
        g.setColor(new Color(96 + (h & 0x7f), 96 + ((h >> 8) & 0x7f), 96 + ((h >> 16) & 0x7f)));
        g.fillRect(0, 0, 64, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(bytes);
            os.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseQuery(Req r, String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                r.add(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                r.add(name, value);
            }
        }
    }

    private static void parseMultipart(Req r, byte[] body, String contentType) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) {
                boundary = p.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = Math.max(dataStart, next - 2); // CRLF before the next delimiter
            byte[] data = new byte[dataEnd - dataStart];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    Part part = new Part();
                    part.fileName = fileName;
                    part.bytes = data;
                    part.contentType = "application/octet-stream";
                    for (String line : headers.split("\r\n")) {
                        if (line.toLowerCase(Locale.US).startsWith("content-type:")) {
                            part.contentType = line.substring("content-type:".length()).trim();
                        }
                    }
                    List<Part> list = r.parts.get(name);
                    if (list == null) {
                        list = new ArrayList<>();
                        r.parts.put(name, list);
                    }
                    list.add(part);
                } else {
                    r.add(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase(Locale.US).startsWith("content-disposition:")) {
                continue;
            }
            for (String p : line.split(";")) {
                p = p.trim();
                if (p.startsWith(key + "=")) {
                    return p.substring(key.length() + 1).replace("\"", "");
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ seed

    private static JsonObject loadSeed() throws IOException {
        File file = new File(SEED_PATH);
        InputStream in = file.isFile() ? new FileInputStream(file) : StubServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IOException("seed.json not found at " + file.getAbsolutePath() + " nor as a resource");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    /** Keeps an uploaded file and answers its relative path under /vest/. */
    String store(Part part) {
        String name = part.fileName == null ? "file" : part.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "upload/" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + "/"
                + UUID.randomUUID().toString().substring(0, 8) + "_" + name;
        if (part.contentType == null || part.contentType.equals("application/octet-stream")) {
            String lower = name.toLowerCase(Locale.US);
            part.contentType = lower.endsWith(".png") ? "image/png"
                    : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
        }
        files.put(path, part);
        return path;
    }

    String newCode() {
        return String.format(Locale.US, "%06d", random.nextInt(1000000));
    }

    static List<JsonObject> reversed(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out;
    }
}
