// Backend stand-in (the app's backend cannot be had): the server's in-memory state. Accounts, sessions, SMS codes,
// families, records, orders, messages and points are built from the requests; the catalogue comes from seed.json.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

import static standin.backend.BackendStandIn.put;

final class State {
    static final long DAY = 24L * 3600 * 1000;
    static final SecureRandom RANDOM = new SecureRandom();

    /** A login session: the token, whose it is, until when it is valid, and the token a refresh replaced it with. */
    static final class Session {
        final String token;
        final String userId;
        volatile long expiresAt;
        String successor;

        Session(String token, String userId, long expiresAt) {
            this.token = token;
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    final JsonObject seed;
    final AtomicLong ids = new AtomicLong(1000);
    volatile long tokenLifetimeMs = 2 * 3600 * 1000L;
    final long smsLifetimeMs = 10 * 60 * 1000L;

    final Map<String, JsonObject> persons = new LinkedHashMap<>();      // userId -> person
    final Map<String, JsonObject> archives = new HashMap<>();           // userId -> PersonInfoBean (health archive)
    final Map<String, Session> sessions = new HashMap<>();              // token -> session
    final Map<String, String> userSigs = new HashMap<>();               // imAccount -> userSig
    final Map<String, JsonObject> sms = new HashMap<>();                // phone -> {code, type, time}
    final Map<String, JsonObject> families = new LinkedHashMap<>();     // familyId -> family (members: array of userIds)
    final Map<String, String> deviceOwner = new HashMap<>();            // device sn -> userId
    final List<JsonObject> records = new ArrayList<>();                 // measurements (kind, personId, ...)
    final List<JsonObject> addresses = new ArrayList<>();               // delivery addresses (ContactBean)
    final List<JsonObject> sosContacts = new ArrayList<>();             // emergency contacts (ContactsInfo)
    final List<JsonObject> locations = new ArrayList<>();               // reported locations / emergency calls
    final List<JsonObject> orders = new ArrayList<>();                  // OrderNewInfo
    final List<JsonObject> services = new ArrayList<>();                // service packages owned by persons
    final List<JsonObject> messages = new ArrayList<>();                // PersonMsgInfo + "en"
    final List<JsonObject> scoreLog = new ArrayList<>();                // {personId, activityName, score, createTime}
    final Map<String, int[]> taskCounts = new HashMap<>();              // userId|activityId|day -> {done, claimed}
    final Map<String, JsonObject> artState = new HashMap<>();           // userId|artId -> {liked, read, shared}
    final Map<String, int[]> artCounts = new HashMap<>();               // artId -> {clicks, likes, shares}
    final List<JsonObject> assessments = new ArrayList<>();             // assessment tasks
    final List<JsonObject> plans = new ArrayList<>();                   // management plans doctors wrote (PlansBean)
    final List<JsonObject> rooms = new ArrayList<>();                   // call rooms dismissed (roomId, personId, state, time)
    final List<JsonObject> chatLogs = new ArrayList<>();                // doctors' consultation/guidance records (+ timeLine)
    final Deque<JsonObject> ocrAnswers = new ArrayDeque<>();            // answers a test registered for OCR uploads
    final Map<String, String> pharmacyTokens = new HashMap<>();         // pharmacy-mall token (nepstar/getToken) -> userId
    final Map<String, byte[]> files = new HashMap<>();                  // uploaded files by name
    JsonObject newest;                                                  // app version info for appUpdate/getNewest

    State(JsonObject seed) {
        this.seed = seed;
        this.newest = seed.getAsJsonObject("appVersion").deepCopy();
        for (JsonElement e : arr(seed, "accounts")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject p = newPerson(str(a, "phone"), str(a, "password"), "seed");
            for (String k : a.keySet()) {
                if (!k.equals("familyOf") && !k.equals("devices")) p.add(k, a.get(k).deepCopy());
            }
            if (!str(p, "idCard").isEmpty()) setIdentity(p, str(p, "name"), str(p, "idCard"));
            String master = str(a, "familyOf");
            if (!master.isEmpty()) joinFamily(findByPhone(master), p);
            for (JsonElement sn : arr(a, "devices")) deviceOwner.put(sn.getAsString(), str(p, "userId"));
        }
    }

    // ------------------------------------------------------------------ seed

    static JsonObject loadSeed() {
        try {
            InputStream in = State.class.getResourceAsStream("seed.json");
            if (in == null) {
                String path = System.getProperty("standin.backend.seed", "stubs/standin/backend/seed.json");
                File f = new File(path);
                if (!f.isFile()) throw new IllegalStateException("seed.json not on the class path nor at " + f.getAbsolutePath()
                        + " (set -Dstandin.backend.seed=PATH)");
                in = Files.newInputStream(f.toPath());
            }
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
    }

    JsonArray catalogue(String key) {
        return arr(seed, key);
    }

    JsonObject catalogueItem(String key, String idField, String id) {
        for (JsonElement e : catalogue(key)) {
            if (str(e.getAsJsonObject(), idField).equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    // ------------------------------------------------------------------ json helpers

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key) {
        try {
            return (int) Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static List<JsonObject> where(List<JsonObject> list, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) if (p.test(o)) out.add(o);
        return out;
    }

    static JsonObject find(List<JsonObject> list, String field, String value) {
        for (JsonObject o : list) if (str(o, field).equals(value)) return o;
        return null;
    }

    String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    static String randomHex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", RANDOM.nextInt(256)));
        return sb.toString();
    }

    // ------------------------------------------------------------------ persons

    JsonObject newPerson(String phone, String password, String source) {
        JsonObject p = new JsonObject();
        String id = newId();
        put(p, "userId", id, "phone", phone == null ? "" : phone, "password", password == null ? "" : password, "name", "", "idCard", "",
                "nickName", "", "headImg", "", "isAuth", "0", "integral", "0", "imAccount", "p" + id, "inviteCode", randomHex(3).toUpperCase(),
                "source", source, "status", "1", "hypertension", "无", "diabetes", "无", "createTime", now());
        persons.put(id, p);
        JsonObject fam = new JsonObject();
        put(fam, "familyId", newId(), "familyName", "我的家庭", "masterId", id, "state", "1", "createTime", now());
        JsonArray members = new JsonArray();
        members.add(id);
        fam.add("members", members);
        families.put(str(fam, "familyId"), fam);
        if (phone != null && !phone.isEmpty()) addMessage(id, "SYSTEM", "欢迎使用", "账号已注册，可用手机号 " + phone + " 登录。", null);
        return p;
    }

    JsonObject findByPhone(String phone) {
        if (phone == null || phone.isEmpty()) return null;
        for (JsonObject p : persons.values()) if (str(p, "phone").equals(phone)) return p;
        return null;
    }

    JsonObject findByAccount(String account) {
        JsonObject p = findByPhone(account);
        if (p != null) return p;
        for (JsonObject q : persons.values()) if (!account.isEmpty() && str(q, "idCard").equalsIgnoreCase(account)) return q;
        return null;
    }

    JsonObject findByIdCard(String idCard) {
        for (JsonObject q : persons.values()) if (!idCard.isEmpty() && str(q, "idCard").equalsIgnoreCase(idCard)) return q;
        return null;
    }

    /** Sets name and ID number (with birth, sex, age worked out from it) and marks the person as authenticated. */
    void setIdentity(JsonObject p, String name, String idCard) {
        put(p, "name", name, "idCard", idCard.toUpperCase(),
                "birth", idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14),
                "sex", (idCard.charAt(16) - '0') % 2 == 1 ? "1" : "2", "isAuth", "1");
    }

    static int age(JsonObject p) {
        String birth = str(p, "birth");
        if (birth.length() < 10) return 0;
        Calendar c = Calendar.getInstance();
        int age = c.get(Calendar.YEAR) - Integer.parseInt(birth.substring(0, 4));
        int md = Integer.parseInt(birth.substring(5, 7)) * 100 + Integer.parseInt(birth.substring(8, 10));
        if ((c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH) < md) age--;
        return age;
    }

    static boolean validIdCard(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int s = 0;
        for (int i = 0; i < 17; i++) s += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(s % 11) == Character.toUpperCase(id.charAt(17));
    }

    static boolean validPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /** The person as answers show it: no password, age worked out, devices listed. */
    JsonObject personOut(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.remove("password");
        o.remove("jpushAlias");
        if (!str(p, "birth").isEmpty()) o.addProperty("age", String.valueOf(age(p)));
        JsonObject fam = familyOf(str(p, "userId"));
        o.addProperty("isMaster", fam != null && str(fam, "masterId").equals(str(p, "userId")));
        o.add("devices", devicesOf(str(p, "userId")));
        return o;
    }

    JsonArray devicesOf(String userId) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, String> e : deviceOwner.entrySet()) {
            if (!e.getValue().equals(userId)) continue;
            JsonObject d = catalogueItem("devices", "sn", e.getKey());
            JsonObject o = d == null ? new JsonObject() : d.deepCopy();
            o.addProperty("sn", e.getKey());
            o.addProperty("owner", userId);
            if (!o.has("id")) o.addProperty("id", e.getKey());
            out.add(o);
        }
        return out;
    }

    JsonObject archive(String userId) {
        return archives.computeIfAbsent(userId, k -> {
            JsonObject a = new JsonObject();
            a.addProperty("id", k);
            a.addProperty("personId", k);
            return a;
        });
    }

    // ------------------------------------------------------------------ sessions

    Session login(JsonObject p) {
        Session s = new Session(randomHex(16), str(p, "userId"), System.currentTimeMillis() + tokenLifetimeMs);
        sessions.put(s.token, s);
        p.addProperty("lastLoginTime", now());
        userSigs.put(str(p, "imAccount"), "sig-" + randomHex(12));
        return s;
    }

    /** LoginBean.DataBean for a fresh session of the person. */
    JsonObject loginData(JsonObject p) {
        Session s = login(p);
        JsonObject d = new JsonObject();
        d.addProperty("token", s.token);
        d.addProperty("userSig", userSigs.get(str(p, "imAccount")));
        d.add("personInfo", personOut(p));
        return d;
    }

    void expireTokens() {
        long now = System.currentTimeMillis() - 1;
        for (Session s : sessions.values()) s.expiresAt = Math.min(s.expiresAt, now);
    }

    void voidTokens(String userId) {
        sessions.values().removeIf(s -> s.userId.equals(userId));
    }

    // ------------------------------------------------------------------ sms

    String sendSms(String phone, String type) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        JsonObject o = new JsonObject();
        put(o, "code", code, "type", type, "time", System.currentTimeMillis());
        sms.put(phone, o);
        return code;
    }

    /** True when the code is the one last sent to the phone and still valid; a matching code is used up. */
    boolean checkSms(String phone, String code) {
        JsonObject o = sms.get(phone);
        if (o == null || code == null || !str(o, "code").equals(code.trim())) return false;
        if (System.currentTimeMillis() - o.get("time").getAsLong() > smsLifetimeMs) return false;
        sms.remove(phone);
        return true;
    }

    String lastSmsCode(String phone) {
        JsonObject o = sms.get(phone);
        return o == null ? null : str(o, "code");
    }

    // ------------------------------------------------------------------ families

    JsonObject familyOf(String userId) {
        for (JsonObject f : families.values()) {
            for (JsonElement m : arr(f, "members")) if (m.getAsString().equals(userId)) return f;
        }
        return null;
    }

    List<JsonObject> membersOf(JsonObject fam) {
        List<JsonObject> out = new ArrayList<>();
        if (fam != null) for (JsonElement m : arr(fam, "members")) {
            JsonObject p = persons.get(m.getAsString());
            if (p != null) out.add(p);
        }
        return out;
    }

    /** Moves the person out of their family (dissolved when they were alone in it) into the given master's family. */
    void joinFamily(JsonObject master, JsonObject p) {
        leaveFamily(p);
        JsonObject fam = familyOf(str(master, "userId"));
        fam.getAsJsonArray("members").add(str(p, "userId"));
    }

    /** Takes the person out of their family into a new family of their own. */
    void leaveFamily(JsonObject p) {
        String id = str(p, "userId");
        JsonObject old = familyOf(id);
        if (old == null) return;
        JsonArray members = old.getAsJsonArray("members");
        for (int i = 0; i < members.size(); i++) if (members.get(i).getAsString().equals(id)) members.remove(i--);
        if (members.size() == 0) {
            families.remove(str(old, "familyId"));
        } else if (str(old, "masterId").equals(id)) {
            old.addProperty("masterId", members.get(0).getAsString());
        }
        JsonObject fam = new JsonObject();
        put(fam, "familyId", newId(), "familyName", "我的家庭", "masterId", id, "state", "1", "createTime", now());
        JsonArray m = new JsonArray();
        m.add(id);
        fam.add("members", m);
        families.put(str(fam, "familyId"), fam);
    }

    boolean sameFamily(String a, String b) {
        JsonObject f = familyOf(a);
        return f != null && f == familyOf(b);
    }

    // ------------------------------------------------------------------ messages and points

    JsonObject addMessage(String personId, String en, String title, String content, JsonObject dataObj) {
        JsonObject m = new JsonObject();
        put(m, "id", newId(), "personId", personId, "en", en, "dataCode", en, "title", title, "content", content, "isCheck", "0",
                "isHaveDetails", dataObj == null ? "0" : "1", "createDate", now());
        if (dataObj != null) {
            m.add("dataObj", dataObj);
            m.addProperty("dataId", str(dataObj, "id"));
        }
        messages.add(m);
        return m;
    }

    void addScore(JsonObject p, int score, String activityName) {
        p.addProperty("integral", String.valueOf(num(p, "integral") + score));
        JsonObject l = new JsonObject();
        put(l, "personId", str(p, "userId"), "activityName", activityName, "score", (score >= 0 ? "+" : "") + score, "createTime", now());
        scoreLog.add(0, l);
    }

    /** Counts a done point task (measure, read, buy, invite...) for today; its reward waits to be claimed. */
    void taskDone(String userId, String activityId) {
        JsonObject act = catalogueItem("activities", "id", activityId);
        if (act == null) return;
        int[] c = taskCounts.computeIfAbsent(userId + "|" + activityId + "|" + day(System.currentTimeMillis()), k -> new int[2]);
        if (c[0] < num(act, "counts")) c[0]++;
    }

    int[] taskToday(String userId, String activityId) {
        return taskCounts.computeIfAbsent(userId + "|" + activityId + "|" + day(System.currentTimeMillis()), k -> new int[2]);
    }
}
