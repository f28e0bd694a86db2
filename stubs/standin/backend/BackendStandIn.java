// Backend stand-in (the app's backend cannot be had): a small loopback HTTP server (JDK HttpServer + Gson) that serves
// the endpoints the app's jobs call under /wechat/, answers from in-memory state and the seed catalogue (seed.json),
// issues and checks session tokens, serves tiny H5 pages under /web/ and stand-in controls under /standin/.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendStandIn {
    /** Base path of the API (URLS.BASE_URL and URLS.IMAGE_URL), of the H5 pages (URLS.BASE_WEB_URL) and of the controls. */
    public static final String API_PATH = "/wechat/";
    public static final String WEB_PATH = "/web/";
    public static final String STANDIN_PATH = "/standin/";
    /** Envelope codes: success; token expired (answered with HTTP 200); login void; an ordinary failure. */
    public static final int OK = 0, TOKEN_EXPIRED = 401, LOGIN_VOID = 403, FAIL = 500;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static volatile boolean verbose = Boolean.getBoolean("standin.backend.verbose");

    /** One request: verb, path variables, query + form fields, JSON body, uploaded files, the caller. */
    static final class Req {
        String verb;
        String path;
        final Map<String, String> q = new LinkedHashMap<>();
        final Map<String, String> vars = new HashMap<>();
        final Map<String, Upload> files = new HashMap<>();
        JsonObject json;
        Headers headers;
        String token;
        JsonObject me;

        String s(String k) {
            String v = q.get(k);
            if (v == null && json != null && json.has(k) && !json.get(k).isJsonNull()) v = State.str(json, k);
            return v == null || v.equals("null") ? "" : v.trim();
        }

        String need(String k, String msg) {
            String v = s(k);
            if (v.isEmpty()) throw new Fail(msg);
            return v;
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String v(String k) {
            String v = vars.get(k);
            return v == null ? "" : v;
        }

        String myId() {
            return State.str(me, "userId");
        }
    }

    static final class Upload {
        String filename;
        String contentType;
        byte[] bytes;
    }

    /** A route's work: gets the request, gives the answer (an envelope, or for pages an Html/Bytes). */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Thrown by handlers: answered as an envelope with the code and Chinese msg. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(String msg) {
            this(FAIL, msg);
        }

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class Bytes {
        final String type;
        final byte[] data;
        final int status;

        Bytes(int status, String type, byte[] data) {
            this.status = status;
            this.type = type;
            this.data = data;
        }
    }

    private static final class Route {
        final String verb;
        final String[] segs;
        final boolean auth;
        final Handler h;

        Route(String verb, String pattern, boolean auth, Handler h) {
            this.verb = verb;
            this.segs = pattern.split("/");
            this.auth = auth;
            this.h = h;
        }

        boolean match(String verb, String[] parts, Map<String, String> vars) {
            if (!this.verb.equals(verb) || parts.length != segs.length) return false;
            for (int i = 0; i < segs.length; i++) {
                if (segs[i].startsWith("{")) vars.put(segs[i].substring(1, segs[i].length() - 1), parts[i]);
                else if (!segs[i].equals(parts[i])) return false;
            }
            return true;
        }
    }

    final State state;
    private final HttpServer server;
    private final ExecutorService pool;
    private final List<Route> api = new ArrayList<>();
    private final List<Route> controls = new ArrayList<>();
    private final WebPages web;
    final Routes routes;

    private BackendStandIn(int port) throws IOException {
        state = new State(State.loadSeed());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-standin");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        routes = Routes.register(this);
        web = new WebPages(this);
    }

    /** Starts the stand-in on 127.0.0.1 at the port (0 = a free port) and gives the running instance. */
    public static BackendStandIn start(int port) {
        try {
            BackendStandIn s = new BackendStandIn(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot listen on 127.0.0.1:" + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** For URLS.BASE_URL, e.g. http://127.0.0.1:PORT/wechat/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + API_PATH;
    }

    /** For URLS.IMAGE_URL: image paths in answers are relative to the API root (file/show/...). */
    public String imageUrl() {
        return baseUrl();
    }

    /** For URLS.BASE_WEB_URL, e.g. http://127.0.0.1:PORT/web/ */
    public String webUrl() {
        return "http://127.0.0.1:" + port() + WEB_PATH;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    // ------------------------------------------------------------------ controls for tests and people

    /** The last SMS code made for the phone (not yet used), or null. */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            return state.lastSmsCode(phone);
        }
    }

    /** Every token issued so far counts as expired from now on (the refresh still accepts them). */
    public void expireTokens() {
        synchronized (state) {
            state.expireTokens();
        }
    }

    /** Lifetime of tokens issued from now on (default 2 h). */
    public void setTokenLifetime(long millis) {
        state.tokenLifetimeMs = millis;
    }

    /** Voids every token of the account (as when it logged in elsewhere): its calls get code 403. */
    public void voidTokens(String phone) {
        synchronized (state) {
            JsonObject p = state.findByPhone(phone);
            if (p != null) state.voidTokens(State.str(p, "userId"));
        }
    }

    /** The next ID-card OCR upload is read as this name and number (otherwise OCR answers "无法识别"). */
    public void expectOcr(String name, String idCard) {
        synchronized (state) {
            JsonObject o = new JsonObject();
            o.addProperty("name", name);
            o.addProperty("idCard", idCard);
            state.ocrAnswers.add(o);
        }
    }

    /** Sets the version info getNewest gives (numbers compared with the app's versionCode). */
    public void setNewest(String version, String versionMust) {
        synchronized (state) {
            state.newest.addProperty("version", version);
            state.newest.addProperty("versionMust", versionMust);
        }
    }

    /** What WeChat's payment notice does: the order (id or number) is paid; gives the order as JSON. */
    public String payOrder(String orderId) {
        synchronized (state) {
            return routes.payOrder(orderId).toString();
        }
    }

    /** The userSig last issued for the IM account, or null (for an IM stand-in's signature check). */
    public String userSig(String imAccount) {
        synchronized (state) {
            return state.userSigs.get(imAccount);
        }
    }

    // ------------------------------------------------------------------ routing

    void route(String verb, String pattern, boolean auth, Handler h) {
        api.add(new Route(verb, pattern, auth, h));
    }

    void control(String verb, String pattern, Handler h) {
        controls.add(new Route(verb, pattern, false, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        Object answer;
        Req r = new Req();
        try {
            parse(ex, r);
            String path = r.path;
            if (path.startsWith(API_PATH)) answer = dispatch(api, r, path.substring(API_PATH.length()));
            else if (path.startsWith(STANDIN_PATH)) answer = dispatch(controls, r, path.substring(STANDIN_PATH.length()));
            else if (path.startsWith(WEB_PATH)) {
                synchronized (state) {
                    answer = web.page(r, path.substring(WEB_PATH.length()));
                }
            } else answer = new Bytes(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } catch (Fail f) {
            answer = fail(f.code, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            answer = fail(FAIL, "服务器内部错误：" + e);
        }
        Bytes out = answer instanceof Bytes ? (Bytes) answer
                : new Bytes(200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        if (verbose) log(r.verb + " " + r.path + " " + r.q + " -> " + (answer instanceof Bytes ? out.status : GSON.toJson(answer)));
        ex.getResponseHeaders().set("Content-Type", out.type);
        ex.sendResponseHeaders(out.status, out.data.length == 0 ? -1 : out.data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out.data);
        }
    }

    private Object dispatch(List<Route> routes, Req r, String rel) throws Exception {
        String[] parts = rel.split("/");
        boolean pathKnown = false;
        for (Route rt : routes) {
            Map<String, String> vars = new HashMap<>();
            if (!rt.match(r.verb, parts, vars)) {
                if (rt.match(rt.verb, parts, new HashMap<>())) pathKnown = true;
                continue;
            }
            r.vars.putAll(vars);
            synchronized (state) {
                if (rt.auth) {
                    State.Session s = r.token.isEmpty() ? null : state.sessions.get(r.token);
                    if (s == null || state.persons.get(s.userId) == null) return fail(LOGIN_VOID, "登录已失效，请重新登录");
                    if (s.expiresAt < System.currentTimeMillis()) return fail(TOKEN_EXPIRED, "登录已过期");
                    r.me = state.persons.get(s.userId);
                }
                return rt.h.handle(r);
            }
        }
        return new Bytes(pathKnown ? 405 : 404, "application/json; charset=utf-8",
                GSON.toJson(fail(404, (pathKnown ? "不支持的请求方式：" : "接口不存在：") + r.verb + " " + rel)).getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ envelopes

    static JsonObject ok(Object data) {
        return ok("操作成功", data);
    }

    static JsonObject ok(String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", OK);
        o.addProperty("msg", msg);
        o.addProperty("success", true);
        if (data != null) o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("success", false);
        return o;
    }

    /** One page {rows, total} of the list, by pageNum/pageSize (defaults 1/20). */
    static JsonObject page(List<JsonObject> all, Req r) {
        int num = Math.max(1, r.i("pageNum", 1)), size = Math.max(1, r.i("pageSize", 20));
        JsonArray rows = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) rows.add(all.get(i));
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        data.addProperty("total", all.size());
        JsonObject o = ok(data);
        o.addProperty("total", all.size());
        return o;
    }

    static JsonArray list(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    /** A JsonObject from key, value pairs (values: strings, numbers, booleans, JsonElements, null). */
    static JsonObject obj(Object... kv) {
        return put(new JsonObject(), kv);
    }

    /** Adds the key, value pairs to the object (null values are left out) and gives it back. */
    static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v == null) continue;
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    static void log(String line) {
        System.out.println("[backend-standin] " + line);
    }

    // ------------------------------------------------------------------ parsing

    private static void parse(HttpExchange ex, Req r) throws IOException {
        r.verb = ex.getRequestMethod().toUpperCase();
        r.path = ex.getRequestURI().getRawPath();
        r.path = URLDecoder.decode(r.path.replace("+", "%2B"), "UTF-8");
        r.headers = ex.getRequestHeaders();
        String tk = r.headers.getFirst("token");
        r.token = tk == null ? "" : tk.trim();
        form(ex.getRequestURI().getRawQuery(), r.q);
        byte[] body = readAll(ex.getRequestBody());
        String type = r.headers.getFirst("Content-Type");
        type = type == null ? "" : type;
        if (body.length == 0) return;
        if (type.startsWith("multipart/form-data")) multipart(body, type, r);
        else if (type.contains("json")) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) r.json = e.getAsJsonObject();
        } else form(new String(body, StandardCharsets.UTF_8), r.q);
    }

    private static void form(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    private static void multipart(byte[] body, String type, Req r) {
        int bi = type.indexOf("boundary=");
        if (bi < 0) return;
        String boundary = type.substring(bi + 9).replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4, dataEnd = next - 2;
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (name != null) {
                byte[] data = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
                if (filename != null) {
                    Upload u = new Upload();
                    u.filename = filename;
                    u.bytes = data;
                    for (String line : head.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) u.contentType = line.substring(13).trim();
                    }
                    r.files.put(name, u);
                } else r.q.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = from; i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ standalone

    /** Runs the stand-in alone: {@code java ... standin.backend.BackendStandIn [port]} (default a free port). */
    public static void main(String[] args) throws InterruptedException {
        BackendStandIn s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        JsonObject a = State.arr(s.state.seed, "accounts").get(0).getAsJsonObject();
        System.out.println("Backend stand-in running.");
        System.out.println("  API (URLS.BASE_URL, IMAGE_URL): " + s.baseUrl());
        System.out.println("  Web (URLS.BASE_WEB_URL):        " + s.webUrl());
        System.out.println("  SMS codes: GET " + "http://127.0.0.1:" + s.port() + STANDIN_PATH + "sms?phone=...  (also logged)");
        System.out.println("  Seeded account: phone " + State.str(a, "phone") + " / password " + State.str(a, "password"));
        Thread.currentThread().join();
    }
}
