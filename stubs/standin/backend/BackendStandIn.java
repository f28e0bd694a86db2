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

    /**
     * The app runs in its own class loader (as under Robolectric): the IM controls (/standin/im/...) then play the peer
     * through the IM stand-in of that loader, the one the app talks to.
     */
    public void useAppClasses(ClassLoader appLoader) {
        ImBridge.appLoader = appLoader;
    }

    /** The call rooms the app dismissed (chat/dismissRoom), oldest first, as a JSON array text of {roomId, personId, state, time}. */
    public String dismissedRooms() {
        synchronized (state) {
            return list(state.rooms).toString();
        }
    }

    /**
     * The account's messages of the category (en, e.g. SYSTEM; "" for all), newest first, as a JSON array text
     * (isCheck "1" once the app listed them).
     */
    public String messages(String phone, String en) {
        synchronized (state) {
            String id = State.str(state.findByPhone(phone), "userId");
            List<JsonObject> l = State.where(state.messages, m -> State.str(m, "personId").equals(id) && (en.isEmpty() || State.str(m, "en").equals(en)));
            java.util.Collections.reverse(l);
            return list(l).toString();
        }
    }

    /**
     * The backend's staff or the account's doctor sends it a notice: message (JSON text with en and title, content and, as
     * the kind needs, subType, appUrl, dataId, ext, dataObj) is kept as the account's unread message; gives it (JSON text).
     */
    public String sendMessage(String phone, String message) {
        synchronized (state) {
            JsonObject m = JsonParser.parseString(message).getAsJsonObject();
            JsonObject dataObj = m.has("dataObj") && m.get("dataObj").isJsonObject() ? m.getAsJsonObject("dataObj") : null;
            JsonObject kept = state.addMessage(State.str(state.findByPhone(phone), "userId"), State.str(m, "en"), State.str(m, "title"),
                    State.str(m, "content"), dataObj);
            for (String k : m.keySet()) if (!kept.has(k)) kept.add(k, m.get(k).deepCopy());
            return kept.toString();
        }
    }

    /** Registers an account (as the backend's own sign-up would) with no family but its own; gives its userId. */
    public String addAccount(String phone, String password, String nickName) {
        synchronized (state) {
            JsonObject p = state.newPerson(phone, password, "app");
            p.addProperty("nickName", nickName);
            return State.str(p, "userId");
        }
    }

    /** Gives the account a name and ID number, as its real-name step would. */
    public void setIdentity(String phone, String name, String idCard) {
        synchronized (state) {
            state.setIdentity(state.findByPhone(phone), name, idCard);
        }
    }

    /** Moves the member account into the family of the master account (as the seed's familyOf does). */
    public void joinFamily(String memberPhone, String masterPhone) {
        synchronized (state) {
            state.joinFamily(state.findByPhone(masterPhone), state.findByPhone(memberPhone));
        }
    }

    /**
     * The account with the phone as the stand-in keeps it, as JSON text (no password; familyName, familyMaster = the
     * master's userId and familyMembers = userIds added), or null. JSON text, since the test sandbox has its own Gson.
     */
    public String person(String phone) {
        synchronized (state) {
            return personJson(state.findByPhone(phone));
        }
    }

    /** The account with the ID number, as person(phone) gives it, or null. */
    public String personByIdCard(String idCard) {
        synchronized (state) {
            return personJson(state.findByIdCard(idCard));
        }
    }

    private String personJson(JsonObject p) {
        if (p == null) return null;
        JsonObject o = state.personOut(p);
        JsonObject fam = state.familyOf(State.str(p, "userId"));
        o.addProperty("familyName", State.str(fam, "familyName"));
        o.addProperty("familyMaster", State.str(fam, "masterId"));
        JsonArray members = new JsonArray();
        for (JsonObject m : state.membersOf(fam)) members.add(State.str(m, "userId"));
        o.add("familyMembers", members);
        return o.toString();
    }

    /** The user's emergency contacts (JSON array text). */
    public String sosContacts(String userId) {
        synchronized (state) {
            return list(State.where(state.sosContacts, c -> State.str(c, "personId").equals(userId))).toString();
        }
    }

    /** The user's reported locations and emergency calls (JSON array text, oldest first). */
    public String locations(String userId) {
        synchronized (state) {
            return list(State.where(state.locations, c -> State.str(c, "personId").equals(userId))).toString();
        }
    }

    /**
     * The measurements (kind bloodPressure, bloodSugar, temperature or step; "" for all) kept for the account with the
     * phone, oldest first, as a JSON array text; for phone "" the device readings still waiting to be assigned.
     */
    public String records(String phone, String kind) {
        synchronized (state) {
            String id = phone.isEmpty() ? "" : State.str(state.findByPhone(phone), "userId");
            return list(State.where(state.records, o -> State.str(o, "personId").equals(id)
                    && (kind.isEmpty() || State.str(o, "kind").equals(kind)))).toString();
        }
    }

    /** The user's points log (JSON array text, newest first). */
    public String scoreLog(String userId) {
        synchronized (state) {
            return list(State.where(state.scoreLog, c -> State.str(c, "personId").equals(userId))).toString();
        }
    }

    /** The bytes of a picture uploaded through file/uploadPic, by the path the upload answered (file/show/NAME), or null. */
    public byte[] uploadedFile(String path) {
        synchronized (state) {
            return state.files.get(path.substring(path.lastIndexOf('/') + 1));
        }
    }

    /** The push alias (person/setJPushAlias) the account with the phone has now; "" when none or cleared, null for no account. */
    public String pushAlias(String phone) {
        synchronized (state) {
            JsonObject p = state.findByPhone(phone);
            return p == null ? null : State.str(p, "jpushAlias");
        }
    }

    /** True when the account with the phone has this password. */
    public boolean hasPassword(String phone, String password) {
        synchronized (state) {
            JsonObject p = state.findByPhone(phone);
            return p != null && State.str(p, "password").equals(password);
        }
    }

    /** The phone of the account the token was issued to (whether or not it has expired), or null for an unknown or voided token. */
    public String tokenOwner(String token) {
        synchronized (state) {
            State.Session s = token == null ? null : state.sessions.get(token);
            return s == null ? null : State.str(state.persons.get(s.userId), "phone");
        }
    }

    /** Lets days pass for the package since it was bought (a pending one starts by itself once its activation days are over). */
    public void passDays(String serviceId, int days) {
        synchronized (state) {
            JsonObject sv = State.find(state.services, "id", serviceId);
            sv.addProperty("createMillis", sv.get("createMillis").getAsLong() - days * State.DAY);
        }
    }

    /** The account's service packages as the stand-in keeps them (JSON array text; state 201 pending, 301 in service). */
    public String services(String phone) {
        synchronized (state) {
            String id = State.str(state.findByPhone(phone), "userId");
            return list(State.where(state.services, sv -> State.str(sv, "personId").equals(id))).toString();
        }
    }

    /** The account's assessment tasks (JSON array text; state 1 to answer, 2 assessed). */
    public String assessments(String phone) {
        synchronized (state) {
            String id = State.str(state.findByPhone(phone), "userId");
            return list(State.where(state.assessments, a -> State.str(a, "personId").equals(id))).toString();
        }
    }

    /** The account's health archive (the fields person/editPersonInfo saved; JSON text). */
    public String archive(String phone) {
        synchronized (state) {
            return state.archive(State.str(state.findByPhone(phone), "userId")).toString();
        }
    }

    /**
     * The package's doctor writes a management plan for its holder (plan: JSON text with PlansBean's fields, e.g. title,
     * statement, sportSuggest); gives the plan as kept (JSON text).
     */
    public String writePlan(String serviceId, String plan) {
        synchronized (state) {
            JsonObject sv = State.find(state.services, "id", serviceId);
            JsonObject o = JsonParser.parseString(plan).getAsJsonObject();
            java.util.Calendar c = java.util.Calendar.getInstance();
            put(o, "id", state.newId(), "code", "GLFA" + state.ids.get(), "servListId", serviceId, "personId", State.str(sv, "personId"),
                    "userId", State.str(sv, "doctorId"), "month", String.valueOf(c.get(java.util.Calendar.MONTH) + 1), "pushState", "1",
                    "pushDate", State.now(), "createTime", State.now(), "createBy", State.str(sv, "doctorId"));
            state.plans.add(o);
            return o.toString();
        }
    }

    /**
     * The package's doctor records a consultation or guidance with its holder (timeLine: 1 psychological care, 2 audio/video
     * consultation, 3 online consultation, 4 chronic-disease guidance); gives the record (JSON text).
     */
    public String addChatLog(String serviceId, int timeLine, String remark) {
        synchronized (state) {
            JsonObject sv = State.find(state.services, "id", serviceId);
            JsonObject doctor = state.catalogueItem("doctors", "id", State.str(sv, "doctorId"));
            JsonObject o = obj("id", state.newId(), "person", State.str(sv, "personId"), "personId", State.str(sv, "personId"),
                    "servListId", serviceId, "timeLine", String.valueOf(timeLine), "type", String.valueOf(timeLine), "remark", remark,
                    "chatType", String.valueOf(timeLine), "isSync", "1", "createTime", State.now(),
                    "nurse", obj("nurseId", State.str(doctor, "id"), "nurseName", State.str(doctor, "name")));
            state.chatLogs.add(o);
            return o.toString();
        }
    }

    /** An article's counts and what the account did with it (JSON text {clicks, likes, shares, liked, read}), or null for no such article. */
    public String article(String phone, String artId) {
        synchronized (state) {
            JsonObject a = state.catalogueItem("articles", "id", artId);
            if (a == null) return null;
            int[] c = state.artCounts.get(artId);
            JsonObject mine = state.artState.get(State.str(state.findByPhone(phone), "userId") + "|" + artId);
            return obj("clicks", c == null ? State.num(a, "clicks") : c[0], "likes", c == null ? State.num(a, "likes") : c[1],
                    "shares", c == null ? State.num(a, "shares") : c[2], "liked", mine != null && State.str(mine, "liked").equals("1"),
                    "read", mine != null).toString();
        }
    }

    /** How often the account did the point task (activity id of the catalogue, e.g. "5" reading) today. */
    public int tasksToday(String phone, String activityId) {
        synchronized (state) {
            return state.taskToday(State.str(state.findByPhone(phone), "userId"), activityId)[0];
        }
    }

    /** The account's orders as the stand-in keeps them, also deleted ones (JSON array text, oldest first; orderState 10 unpaid). */
    public String orders(String phone) {
        synchronized (state) {
            String id = State.str(state.findByPhone(phone), "userId");
            return list(State.where(state.orders, o -> State.str(o, "personId").equals(id))).toString();
        }
    }

    /** The account's delivery addresses (JSON array text; isDefault "0" = the default one). */
    public String addresses(String phone) {
        synchronized (state) {
            String id = State.str(state.findByPhone(phone), "userId");
            return list(State.where(state.addresses, c -> State.str(c, "personId").equals(id))).toString();
        }
    }

    /** What the merchant's shipping does: the paid order (id) is sent with a waybill; gives the order as JSON. */
    public String shipOrder(String orderId) {
        synchronized (state) {
            return routes.shipOrder(orderId).toString();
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
