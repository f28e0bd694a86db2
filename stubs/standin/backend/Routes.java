// Backend stand-in (the app's backend cannot be had): the routing table. Each API path the app calls (relative to
// URLS.BASE_URL) has a small handler that checks the request like the backend would and answers from the state.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static standin.backend.BackendStandIn.Fail;
import static standin.backend.BackendStandIn.Req;
import static standin.backend.BackendStandIn.list;
import static standin.backend.BackendStandIn.log;
import static standin.backend.BackendStandIn.obj;
import static standin.backend.BackendStandIn.ok;
import static standin.backend.BackendStandIn.page;
import static standin.backend.BackendStandIn.put;
import static standin.backend.State.DAY;
import static standin.backend.State.arr;
import static standin.backend.State.num;
import static standin.backend.State.str;
import static standin.backend.State.where;

final class Routes {
    /** The blood sugar meal periods by state 1..8 (the app's Constant.SUGAR_TIME_TYPE). */
    static final String[] SUGAR_PERIODS = {"空腹", "早餐后", "午餐前", "午餐后", "晚餐前", "晚餐后", "睡前", "随机"};
    private final BackendStandIn s;
    private final State st;

    private Routes(BackendStandIn s) {
        this.s = s;
        this.st = s.state;
    }

    static Routes register(BackendStandIn s) {
        Routes r = new Routes(s);
        r.account();
        r.assessments();
        r.person();
        r.measurements();
        r.family();
        r.my();
        r.shop();
        r.services();
        r.messages();
        r.content();
        r.controls();
        return r;
    }

    // ================================================================== helpers

    /** The person the caller may act for: themself (empty id) or a member of their family. */
    private JsonObject member(Req r, String userId) {
        if (userId == null || userId.isEmpty() || userId.equals(r.myId())) return r.me;
        JsonObject p = st.persons.get(userId);
        if (p == null) throw new Fail("用户不存在");
        if (!st.sameFamily(r.myId(), userId)) throw new Fail("无权操作该用户");
        return p;
    }

    private static boolean chinese(String name) {
        return name.matches("[\\u4e00-\\u9fa5·]{2,15}");
    }

    private void checkIdentity(String name, String idCard, JsonObject owner) {
        if (!chinese(name)) throw new Fail("姓名请输入中文");
        if (!State.validIdCard(idCard)) throw new Fail("身份证号码有误，请重新输入");
        JsonObject other = st.findByIdCard(idCard);
        if (other != null && other != owner) throw new Fail("该身份证已被其他账号使用");
    }

    private void checkNewPhone(String phone) {
        if (!State.validPhone(phone)) throw new Fail("手机号输入错误");
        if (st.findByPhone(phone) != null) throw new Fail("该手机号已被注册");
    }

    private void checkSms(String phone, String code) {
        if (!st.checkSms(phone, code)) throw new Fail("验证码错误或已过期");
    }

    private static long millis(String ms) {
        try {
            return ms.isEmpty() ? System.currentTimeMillis() : Long.parseLong(ms);
        } catch (NumberFormatException e) {
            throw new Fail("时间格式错误");
        }
    }

    private JsonObject loginAnswer(JsonObject p, String inviteCode) {
        if (str(p, "lastLoginTime").isEmpty() && !inviteCode.isEmpty()) {
            for (JsonObject q : st.persons.values()) {
                if (q != p && str(q, "inviteCode").equalsIgnoreCase(inviteCode.trim())) {
                    p.addProperty("invitedBy", str(q, "userId"));
                    st.taskDone(str(q, "userId"), "8");
                }
            }
        }
        return ok("登录成功", st.loginData(p));
    }

    /** Families' members with devices, the caller first. */
    private JsonObject familyData(Req r) {
        JsonObject fam = st.familyOf(r.myId());
        JsonArray members = new JsonArray();
        members.add(st.personOut(r.me));
        for (JsonObject m : st.membersOf(fam)) if (m != r.me) members.add(st.personOut(m));
        JsonObject f = fam.deepCopy();
        f.remove("members");
        return obj("family", f, "isMaster", str(fam, "masterId").equals(r.myId()), "members", members);
    }

    // ================================================================== A: start and account

    private void account() {
        s.route("GET", "appUpdate/getNewest", false, r -> ok(withWebUrl(st.newest)));

        s.route("POST", "login/Login", false, r -> {
            String account = r.need("account", "请输入账号"), password = r.need("password", "请输入密码");
            JsonObject p = st.findByAccount(account);
            if (p == null) throw new Fail("账号不存在，请先注册");
            if (str(p, "password").isEmpty()) throw new Fail("该账号未设置密码，请使用验证码登录");
            if (!str(p, "password").equals(password)) throw new Fail("账号或密码错误");
            return loginAnswer(p, r.s("inviteCode"));
        });

        s.route("POST", "login/sendSms", false, r -> {
            String phone = r.s("phone"), type = r.s("type");
            if (!State.validPhone(phone)) throw new Fail("请正确输入手机号");
            boolean known = st.findByPhone(phone) != null;
            if (type.equals("login") && !known) throw new Fail("该手机号未注册");
            if (type.equals("reg") && known) throw new Fail("该手机号已被注册");
            String code = st.sendSms(phone, type);
            // The code is not sent to the phone as a real SMS gateway would send it; it is only
            // written to the log and kept in the state, where the GET sms control can read it
            // back.
            log("SMS code for " + phone + " (" + type + "): " + code);
            return ok("验证码已发送", null);
        });

        s.route("POST", "login/smsLogin", false, r -> {
            String phone = r.need("phone", "请输入手机号"), code = r.need("code", "请输入验证码");
            JsonObject p = st.findByPhone(phone);
            if (p == null) throw new Fail("该手机号未注册");
            checkSms(phone, code);
            return loginAnswer(p, r.s("inviteCode"));
        });

        // WeChat: the auth code stands for the WeChat user "wx-<code>"; a bound account logs in, else the unionId comes back to bind.
        s.route("POST", "login/appLogin", false, r -> {
            String unionId = "wx-" + r.need("code", "授权失败");
            for (JsonObject p : st.persons.values()) if (str(p, "unionId").equals(unionId)) return loginAnswer(p, "");
            return ok("请绑定手机号", obj("personInfo", obj("unionId", unionId)));
        });

        s.route("POST", "login/appBind", false, r -> {
            String phone = r.s("phone"), unionId = r.need("unionId", "微信授权信息缺失");
            if (!State.validPhone(phone)) throw new Fail("手机号输入错误");
            checkSms(phone, r.s("smsCode"));
            JsonObject p = st.findByPhone(phone);
            if (p == null) p = st.newPerson(phone, "", "wechat");
            p.addProperty("unionId", unionId);
            return loginAnswer(p, "");
        });

        s.route("GET", "login/refreshToken", false, r -> {
            State.Session old = st.sessions.get(r.token);
            if (old == null || st.persons.get(old.userId) == null) throw new Fail(BackendStandIn.LOGIN_VOID, "登录已失效，请重新登录");
            State.Session next = old.successor == null ? null : st.sessions.get(old.successor);
            if (next == null || next.expiresAt < System.currentTimeMillis()) {
                next = new State.Session(State.randomHex(16), old.userId, System.currentTimeMillis() + st.tokenLifetimeMs);
                st.sessions.put(next.token, next);
                old.successor = next.token;
                old.expiresAt = Math.min(old.expiresAt, System.currentTimeMillis() - 1);
            }
            return ok(next.token);
        });

        s.route("POST", "register/register/v3", false, r -> {
            String phone = r.s("phone"), password = r.s("password");
            checkNewPhone(phone);
            if (password.length() < 6 || password.length() > 16) throw new Fail("密码长度为6-16位");
            if (!password.equals(r.s("confirmPassword"))) throw new Fail("密码与确认密码不一致");
            checkSms(phone, r.s("registerSms"));
            JsonObject p = st.newPerson(phone, password, "app");
            p.addProperty("area", r.s("areaId"));
            p.addProperty("address", r.s("address"));
            proxy(p, r.s("proxyReg"));
            return ok("注册成功", r.s("autoLoginFlag").equals("true") ? st.login(p).token : null);
        });

        // v2: the legacy form (ID card + device SN) answers with a login; the proxy form (operationType=proxyReg) only registers.
        s.route("POST", "register/register/v2", false, r -> {
            String phone = r.s("phone"), idCard = r.s("idCard").toUpperCase(), name = r.s("name");
            checkNewPhone(phone);
            checkIdentity(name, idCard, null);
            String sn = r.s("snCode");
            if (!sn.isEmpty()) checkDeviceFree(sn);
            checkSms(phone, r.s("registerSms"));
            boolean byProxy = r.s("operationType").equals("proxyReg");
            JsonObject p = st.newPerson(phone, byProxy ? r.s("password") : "", byProxy ? "proxy" : "app");
            st.setIdentity(p, name, idCard);
            for (String k : new String[]{"height", "weight", "healthCenter", "nickName", "hypertension", "diabetes", "headImg"}) {
                if (!r.s(k).isEmpty()) p.addProperty(k, r.s(k));
            }
            if (!sn.isEmpty()) st.deviceOwner.put(sn, str(p, "userId"));
            proxy(p, r.s("proxyReg"));
            return byProxy ? ok("注册成功", null) : ok("注册成功", st.loginData(p));
        });

        s.route("GET", "person/getAllHealCenter", true, r -> ok(st.catalogue("healCenters")));

        s.route("POST", "person/updateRealNameAuth", true, r -> {
            JsonObject p = member(r, r.s("userId"));
            String name = r.s("name"), idCard = r.s("idCard").toUpperCase();
            checkIdentity(name, idCard, p);
            st.setIdentity(p, name, idCard);
            return ok("实名认证成功", null);
        });

        // Open without a login: the legacy registration reads the ID card before there is an account.
        s.route("POST", "file/ocrIdCard", false, r -> {
            if (r.files.isEmpty()) throw new Fail("无法识别");
            // The uploaded image is only checked for being present and is never read. The name and
            // ID number come from the queue that the POST ocr control fills, one answer per call,
            // unlike a real OCR service, which reads them from the picture.
            JsonObject answer = st.ocrAnswers.poll();
            if (answer == null) throw new Fail("无法识别");
            return ok("识别成功", answer);
        });

        s.route("POST", "person/changePassword", true, r -> {
            String oldPw = r.s("oldPassword"), newPw = r.s("newPassword");
            JsonObject p = member(r, r.s("userId"));
            if (p != r.me) throw new Fail("只能修改自己的密码");
            if (!str(p, "password").isEmpty() && !str(p, "password").equals(oldPw)) throw new Fail("原密码错误");
            if (newPw.length() < 6 || newPw.length() > 20) throw new Fail("新密码长度为6-20位");
            if (newPw.equals(oldPw)) throw new Fail("新旧密码不能相同");
            p.addProperty("password", newPw);
            return ok("密码修改成功", null);
        });

        s.route("POST", "person/changePhone", true, r -> {
            String phone = r.s("newPhone");
            if (phone.equals(str(r.me, "phone"))) throw new Fail("新手机号与原手机号相同");
            checkNewPhone(phone);
            checkSms(phone, r.s("code"));
            r.me.addProperty("phone", phone);
            return ok("手机号修改成功", null);
        });

        s.route("POST", "person/setJPushAlias", true, r -> {
            r.me.addProperty("jpushAlias", r.s("alias"));
            return ok(null);
        });
    }

    private void proxy(JsonObject p, String proxyPhone) {
        JsonObject proxy = st.findByPhone(proxyPhone);
        if (proxy == null) return;
        p.addProperty("proxyReg", proxyPhone);
        st.joinFamily(proxy, p);
    }

    private void checkDeviceFree(String sn) {
        if (st.catalogueItem("devices", "sn", sn) == null) throw new Fail("设备编号不存在，请检查后重新输入");
        if (st.deviceOwner.containsKey(sn)) throw new Fail("该设备已被绑定");
    }

    // ================================================================== person data

    private void person() {
        s.route("GET", "person/get/{personId}", true, r -> ok(personInfo(r, member(r, r.v("personId")))));
        s.route("GET", "person/getArchives/{personId}", true, r -> ok(personInfo(r, member(r, r.v("personId")))));
        s.route("GET", "person/getInfo", true, r -> ok(st.archive(r.myId())));

        s.route("POST", "person/editPerson", true, r -> {
            JsonObject p = member(r, r.s("userId"));
            for (String k : new String[]{"headImg", "nickName", "address", "height", "weight", "waist", "area"}) {
                if (r.q.containsKey(k)) p.addProperty(k, r.s(k));
            }
            if (r.q.containsKey("nickName") && r.s("nickName").isEmpty()) throw new Fail("用户昵称不能为空");
            return ok("修改成功", null);
        });

        s.route("POST", "person/editPersonInfo", true, r -> {
            JsonObject p = member(r, r.s(r.q.containsKey("userId") ? "userId" : "personId"));
            JsonObject a = st.archive(str(p, "userId"));
            for (Map.Entry<String, String> e : r.q.entrySet()) {
                if (!e.getKey().equals("userId") && !e.getKey().equals("personId") && !e.getKey().equals("id")) a.addProperty(e.getKey(), e.getValue());
            }
            if (r.q.containsKey("hypertension")) p.addProperty("hypertension", r.s("hypertension").equals("1") ? "有" : "无");
            if (r.q.containsKey("diabetes")) p.addProperty("diabetes", r.s("diabetes").equals("1") ? "有" : "无");
            return ok("保存成功", null);
        });

        s.route("POST", "person/perfect", true, r -> {
            JsonObject p = member(r, r.s("personId"));
            String name = r.s("name"), idCard = r.s("idCard").toUpperCase();
            checkIdentity(name, idCard, p);
            st.setIdentity(p, name, idCard);
            if (!r.s("areaId").isEmpty()) p.addProperty("area", r.s("areaId"));
            if (!r.s("address").isEmpty()) p.addProperty("address", r.s("address"));
            return ok("信息已完善", null);
        });

        s.route("POST", "person/checkRealNameAuth", true, r -> {
            String idCard = r.s("idCard").toUpperCase();
            checkIdentity(r.s("name"), idCard, null);
            return ok(obj("person", null));
        });

        s.route("POST", "person/completePerson", true, r -> {
            JsonObject p = member(r, r.s("personId"));
            if (r.q.containsKey("idCard")) {
                String idCard = r.s("idCard").toUpperCase();
                checkIdentity(r.s("name"), idCard, p);
                st.setIdentity(p, r.s("name"), idCard);
            } else {
                String phone = r.s("phone");
                checkNewPhone(phone);
                checkSms(phone, r.s("code"));
                p.addProperty("phone", phone);
            }
            return ok("信息已完善", null);
        });

        s.route("POST", "login/checkIdCard", true, r -> {
            JsonObject p = st.findByIdCard(r.s("value"));
            return ok(obj("person", p == null ? null : st.personOut(p)));
        });

        s.route("POST", "file/uploadPic", true, r -> {
            BackendStandIn.Upload u = r.files.get("file");
            if (u == null || u.bytes.length == 0) throw new Fail("请选择图片");
            String ext = u.filename != null && u.filename.contains(".") ? u.filename.substring(u.filename.lastIndexOf('.')) : ".jpg";
            String name = "u" + st.newId() + ext.toLowerCase();
            st.files.put(name, u.bytes);
            return ok("上传成功", "file/show/" + name);
        });

        s.route("GET", "file/show/{name}", false, r -> {
            byte[] b = st.files.get(r.v("name"));
            if (b != null) return new BackendStandIn.Bytes(200, r.v("name").endsWith(".png") ? "image/png" : "image/jpeg", b);
            return new BackendStandIn.Bytes(200, "image/png", Images.placeholder(r.v("name")));
        });

        s.route("GET", "file/qr", false, r -> new BackendStandIn.Bytes(200, "image/png", Images.qr(r.s("text"))));
    }

    private JsonObject personInfo(Req r, JsonObject p) {
        String id = str(p, "userId");
        JsonObject fam = st.familyOf(id);
        JsonArray members = new JsonArray();
        for (JsonObject m : st.membersOf(fam)) {
            JsonObject o = st.personOut(m);
            JsonArray devs = o.getAsJsonArray("devices");
            if (devs.size() > 0) o.add("device", devs.get(0));
            members.add(o);
        }
        JsonObject f = fam.deepCopy();
        f.remove("members");
        return obj("person", st.personOut(p), "family", f, "personInfo", st.archive(id), "device", st.devicesOf(id), "members", members);
    }

    // ================================================================== B: measurements

    private JsonObject record(String kind, JsonObject p, long time, String source) {
        JsonObject o = new JsonObject();
        put(o, "id", st.newId(), "kind", kind, "personId", p == null ? "" : str(p, "userId"), "createTime", String.valueOf(time),
                "createTimeStr", State.time(time));
        long now = System.currentTimeMillis();
        put(o, "saveTime", String.valueOf(now), "saveTimeStr", State.time(now), "dataType", "1", "dataSource", source, "source", source,
                "state", "1");
        return o;
    }

    private static long checkTime(String ms) {
        long t = millis(ms), now = System.currentTimeMillis();
        if (t > now + 60_000) throw new Fail("测量时间不能晚于当前时间");
        if (t < now - 30 * DAY) throw new Fail("测量时间最早只能早于当前时间一个月");
        return t;
    }

    /** -10 implausible, -1 low, 0 normal, 1 high-normal, 2..4 hypertension grade 1..3. */
    static int bpLevel(int high, int low, int heart) {
        if (high <= low || high > 300 || low < 30 || heart < 20 || heart > 250) return -10;
        if (high >= 180 || low >= 110) return 4;
        if (high >= 160 || low >= 100) return 3;
        if (high >= 140 || low >= 90) return 2;
        if (high < 90 || low < 60) return -1;
        return high >= 120 || low >= 80 ? 1 : 0;
    }

    /** -10 implausible, -1 low, 0 normal, 1 high (fasting state 1 up to 6.1, otherwise up to 7.8 mmol/L). */
    static int sugarLevel(double v, String state) {
        if (v < 1 || v > 33.3) return -10;
        if (v < 3.9) return -1;
        return v > (state.equals("1") ? 6.1 : 7.8) ? 1 : 0;
    }

    /** 0 low, 1 normal, 2 fever (the app shows level 1 as normal). */
    static int tempLevel(double v) {
        if (v < 34 || v > 43) return -10;
        return v < 36 ? 0 : v <= 37.3 ? 1 : 2;
    }

    private void saveRecord(JsonObject rec, JsonObject p, boolean abnormal, String text) {
        if (!st.records.contains(rec)) st.records.add(rec);
        st.taskDone(str(p, "userId"), "3");
        st.addMessage(str(p, "userId"), abnormal ? "ABNORMAL_WARNING" : "MEASURE_RESULT", abnormal ? "测量异常提醒" : "测量结果",
                (str(p, "name").isEmpty() ? str(p, "phone") : str(p, "name")) + " " + text, rec);
    }

    private List<JsonObject> recordsOf(String personId, String kind) {
        List<JsonObject> l = where(st.records, o -> str(o, "personId").equals(personId) && str(o, "kind").equals(kind));
        java.util.Collections.reverse(l); // same measuring time: the newest saved first
        l.sort(Comparator.comparingLong((JsonObject o) -> Long.parseLong(str(o, "createTime"))).reversed());
        return l;
    }

    private void measurements() {
        s.route("POST", "person/addBloodPressure", true, r -> {
            JsonObject p = member(r, r.s("personId"));
            int high = r.i("highPressure", 0), low = r.i("lowPressure", 0), heart = r.i("heartRate", 0);
            long t = checkTime(r.s("createTime"));
            JsonObject rec = record("bloodPressure", p, t, "0");
            put(rec, "highPressure", String.valueOf(high), "lowPressure", String.valueOf(low), "heartRate", String.valueOf(heart));
            int level = bpLevel(high, low, heart);
            rec.addProperty("diseaseLevel", String.valueOf(level));
            rec.addProperty("level", String.valueOf(level));
            if (level == -10) return ok("当前值异常，未保存", rec);
            saveRecord(rec, p, level >= 2 || level < 0, "血压 " + high + "/" + low + " mmHg，心率 " + heart);
            return ok("添加成功", rec);
        });

        s.route("POST", "person/addBloodSugar", true, r -> {
            JsonObject p = member(r, r.s("personId"));
            double v;
            try {
                v = Double.parseDouble(r.s("bloodSugar"));
            } catch (NumberFormatException e) {
                throw new Fail("请输入血糖值");
            }
            String state = r.s("state").isEmpty() ? "8" : r.s("state");
            long t = checkTime(r.s("createTime"));
            JsonObject rec = record("bloodSugar", p, t, "0");
            put(rec, "bloodSugar", r.s("bloodSugar"), "state", state, "dataType", r.s("dataType").isEmpty() ? "1" : r.s("dataType"));
            int level = sugarLevel(v, state);
            rec.addProperty("diseaseLevel", String.valueOf(level));
            rec.addProperty("level", String.valueOf(level));
            if (level == -10) return ok("当前值异常，未保存", rec);
            saveRecord(rec, p, level != 0, "血糖 " + r.s("bloodSugar") + " mmol/L");
            return ok("添加成功", rec);
        });

        s.route("POST", "temperature", true, r -> {
            JsonObject p = member(r, r.s("personId"));
            double v;
            try {
                v = Double.parseDouble(r.s("temperature"));
            } catch (NumberFormatException e) {
                throw new Fail("请选择体温");
            }
            long t = checkTime(r.s("createTime"));
            int level = tempLevel(v);
            if (level == -10) throw new Fail("体温值异常，请重新录入");
            JsonObject rec = record("temperature", p, t, r.s("source").isEmpty() ? "0" : r.s("source"));
            put(rec, "temperature", r.s("temperature"), "diseaseLevel", String.valueOf(level), "level", String.valueOf(level));
            saveRecord(rec, p, level != 1, "体温 " + r.s("temperature") + " ℃");
            return ok("添加成功", rec);
        });

        s.route("POST", "measuredData/addStep", true, r -> {
            int step = r.i("step", -1);
            if (step < 0) throw new Fail("步数有误");
            String today = State.day(System.currentTimeMillis());
            JsonObject rec = null;
            for (JsonObject o : recordsOf(r.myId(), "step")) if (State.day(Long.parseLong(str(o, "createTime"))).equals(today)) rec = o;
            if (rec == null) {
                rec = record("step", r.me, System.currentTimeMillis(), "1");
                rec.addProperty("targetStep", str(st.seed, "targetStep"));
                st.records.add(rec);
            }
            rec.addProperty("step", String.valueOf(Math.max(step, num(rec, "step"))));
            rec.addProperty("updateDate", State.now());
            return ok(null);
        });

        s.route("POST", "person/getPersonData", true, r -> {
            JsonObject p = member(r, r.s("personId"));
            int count = Math.max(1, r.i("count", 1));
            JsonObject d = new JsonObject();
            String[][] kinds = {{"BloodPressure", "bloodPressure"}, {"BloodSugar", "bloodSugar"}, {"Temperature", "temperature"}, {"Step", "step"}};
            for (String[] k : kinds) {
                List<JsonObject> l = recordsOf(str(p, "userId"), k[1]);
                JsonArray a = list(l.subList(0, Math.min(count, l.size()))).deepCopy();
                // the home cards show the meal period by its name
                if (k[1].equals("bloodSugar")) for (JsonElement e : a) e.getAsJsonObject().addProperty("state", SUGAR_PERIODS[num(e.getAsJsonObject(), "state") - 1]);
                d.add(k[0], a);
            }
            return ok(d);
        });

        s.route("GET", "message/getSugarListNew", true, r -> {
            JsonObject p = member(r, r.s("personId"));
            return page(recordsOf(str(p, "userId"), r.s("type").isEmpty() ? "bloodPressure" : r.s("type")), r);
        });

        s.route("GET", "measuredData/getLatelyBloodData", true, r -> {
            JsonObject p = member(r, r.s("userId"));
            String kind = r.s("dataCode").isEmpty() ? "bloodPressure" : r.s("dataCode");
            long since = System.currentTimeMillis() - Math.max(1, r.i("latelyDays", 7)) * DAY;
            List<JsonObject> l = where(recordsOf(str(p, "userId"), kind), o -> Long.parseLong(str(o, "createTime")) >= since);
            int normal = 0, high = 0, lowCnt = 0, xy = 0, xt = 0;
            JsonArray result = new JsonArray(), daily = new JsonArray();
            String lastDay = "";
            for (JsonObject o : l) {
                int lv = num(o, "diseaseLevel");
                if (lv < 0) lowCnt++;
                else if (lv == 0 || (kind.equals("bloodPressure") && lv == 1)) normal++;
                else high++;
                if (kind.equals("bloodPressure") && lv >= 4) xy++;
                if (kind.equals("bloodSugar") && Double.parseDouble(str(o, "bloodSugar")) >= 16.7) xt++;
                String d = str(o, "createTimeStr").substring(0, 10);
                if (!d.equals(lastDay)) {
                    lastDay = d;
                    result.add(obj("date", str(o, "createTimeStr"), "bloodData", o));
                    if (kind.equals("bloodSugar")) {
                        double min = Double.MAX_VALUE, max = -1;
                        for (JsonObject x : l) {
                            if (!str(x, "createTimeStr").startsWith(d)) continue;
                            double v = Double.parseDouble(str(x, "bloodSugar"));
                            min = Math.min(min, v);
                            max = Math.max(max, v);
                        }
                        daily.add(obj("createTime", str(o, "createTime"), "createTimeStr", str(o, "createTimeStr"), "minVal", String.valueOf(min), "maxVal", String.valueOf(max)));
                    }
                }
            }
            return ok(obj("cnt", l.size(), "normalCnt", normal, "highCnt", high, "lowCnt", lowCnt, "list", list(l),
                    "result", result, "dailyMaxMinBloodSugar", daily, "xyCrisisNum", xy, "xtCrisisNum", xt));
        });

        s.route("POST", "message/getPressureSuggest", true, r -> {
            int level = bpLevel(r.i("highPressure", 0), r.i("lowPressure", 0), r.i("heartRate", 70));
            int heart = r.i("heartRate", 70);
            return ok(obj("pressureSuggest", suggestion("bloodPressure", level),
                    "heartSuggest", suggestion("heartRate", heart < 60 ? -1 : heart > 100 ? 1 : 0)));
        });

        s.route("POST", "message/getSugarSuggest", true, r -> {
            double v;
            try {
                v = Double.parseDouble(r.s("bloodSugar"));
            } catch (NumberFormatException e) {
                throw new Fail("血糖值有误");
            }
            int named = Arrays.asList(SUGAR_PERIODS).indexOf(r.s("state")); // the home cards give the period by its name
            return ok(suggestion("bloodSugar", sugarLevel(v, named < 0 ? r.s("state") : String.valueOf(named + 1))));
        });

        s.route("GET", "person/getUserUntreatedBloodData", true, r -> {
            JsonObject fam = st.familyOf(r.myId());
            List<JsonObject> mine = where(st.records, o -> !str(o, "ownerId").isEmpty() && str(o, "personId").isEmpty()
                    && st.sameFamily(str(o, "ownerId"), r.myId()));
            return ok(obj("bloodPressureList", list(where(mine, o -> str(o, "kind").equals("bloodPressure"))),
                    "bloodSugarList", list(where(mine, o -> str(o, "kind").equals("bloodSugar"))), "familyId", str(fam, "familyId")));
        });

        s.route("GET", "person/distributionBloodData", true, r -> {
            JsonObject rec = State.find(st.records, "id", r.s("dataId"));
            if (rec == null || !str(rec, "personId").isEmpty()) throw new Fail("该测量记录已分配或不存在");
            if (!st.sameFamily(str(rec, "ownerId"), r.myId())) throw new Fail("无权分配该记录");
            JsonObject p = member(r, r.need("userId", "请选择家庭成员"));
            rec.addProperty("personId", str(p, "userId"));
            if (str(rec, "kind").equals("bloodSugar") && !r.s("bloodSugarState").isEmpty()) {
                rec.addProperty("state", r.s("bloodSugarState"));
                int level = sugarLevel(Double.parseDouble(str(rec, "bloodSugar")), r.s("bloodSugarState"));
                rec.addProperty("diseaseLevel", String.valueOf(level));
                rec.addProperty("level", String.valueOf(level));
            }
            int lv = num(rec, "diseaseLevel");
            boolean bp = str(rec, "kind").equals("bloodPressure");
            saveRecord(rec, p, bp ? (lv >= 2 || lv < 0) : lv != 0,
                    bp ? "血压 " + str(rec, "highPressure") + "/" + str(rec, "lowPressure") + " mmHg" : "血糖 " + str(rec, "bloodSugar") + " mmol/L");
            return ok("分配成功", obj("cnt", 1, "list", list(List.of(rec))));
        });

        s.route("GET", "riskAssessReport/getNewestMotionReport/{personId}", true, r -> {
            JsonObject p = member(r, r.v("personId"));
            JsonObject a = null;
            for (JsonObject x : st.assessments) if (str(x, "personId").equals(str(p, "userId")) && num(x, "state") >= 2) a = x;
            return a == null ? ok("暂无运动方案", null) : ok(motionPlan(a));
        });

        s.route("GET", "riskAssessReport/getMotionReport/{taskCode}", true, r -> ok(motionPlan(assessment(r, r.v("taskCode")))));

        s.route("GET", "riskAssessReport/getDayIndexReport/{taskCode}", true, r -> {
            JsonObject a = assessment(r, r.v("taskCode"));
            JsonObject plan = st.seed.getAsJsonObject("dayIndexPlans").getAsJsonObject(String.valueOf(Math.max(1, num(a, "level"))));
            return ok(plan);
        });

        s.route("POST", "hp/realTimeLocationCollection", true, r -> {
            st.locations.add(obj("personId", r.myId(), "type", "realtime", "address", r.s("address"), "areaId", r.s("areaId"), "time", State.now()));
            return ok(null);
        });
    }

    private JsonObject suggestion(String kind, int level) {
        JsonObject table = st.seed.getAsJsonObject("suggestions").getAsJsonObject(kind);
        JsonObject o = table.has(String.valueOf(level)) ? table.getAsJsonObject(String.valueOf(level)).deepCopy() : new JsonObject();
        put(o, "level", level, "warn", level != 0 && !(kind.equals("bloodPressure") && level == 1), "type", kind, "createTime", State.now());
        return o;
    }

    private JsonObject motionPlan(JsonObject a) {
        return st.seed.getAsJsonObject("motionPlans").getAsJsonObject(String.valueOf(Math.max(1, num(a, "level"))));
    }

    // ================================================================== C: assessments

    JsonObject assessment(Req r, String code) {
        for (JsonObject a : st.assessments) {
            if (str(a, "code").equals(code) || str(a, "taskCode").equals(code)) {
                member(r, str(a, "personId"));
                return a;
            }
        }
        throw new Fail("评估不存在");
    }

    /** A new assessment task (state 1 = to answer) of the plan for the person. */
    JsonObject newAssessment(JsonObject p, JsonObject plan) {
        String code = "AS" + st.newId();
        JsonObject a = obj("code", code, "taskCode", "T" + code.substring(2), "checkCode", String.format("%06d", State.RANDOM.nextInt(1_000_000)),
                "personId", str(p, "userId"), "planName", str(plan, "planName"), "questionnaireId", str(plan, "id"),
                "state", 1, "stateChn", "待答题", "level", "0", "levelChn", "", "createTime", State.now());
        st.assessments.add(a);
        return a;
    }

    /** Scores the answers (sum of option scores) into a level 1..4 and marks the task assessed. */
    void finishAssessment(JsonObject a, int score) {
        int level = score < 3 ? 1 : score < 6 ? 2 : score < 9 ? 3 : 4;
        String[] names = {"", "低风险", "中风险", "高风险", "极高风险"};
        put(a, "state", 2, "stateChn", "已评估", "level", String.valueOf(level), "levelChn", names[level], "score", score, "finishTime", State.now());
        String page = s.webUrl() + "h5/FollowUp/views/assessmentManagement/healthAssessment.html";
        JsonObject m = st.addMessage(str(a, "personId"), "PLAN_EXECUTE", "评估报告已生成", str(a, "planName") + "：" + names[level], null);
        m.addProperty("appUrl", "app://webview?url=" + page);
        m.add("extJson", obj("appUrl", "app://webview?url=" + page));
    }

    /** "yyyy-MM-dd HH:mm:ss" as epoch milliseconds text ("" when empty). */
    private static String epochText(String time) {
        try {
            return time.isEmpty() ? "" : String.valueOf(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime());
        } catch (java.text.ParseException e) {
            return "";
        }
    }

    private void assessments() {
        s.route("GET", "as/getTaskList", true, r -> {
            List<JsonObject> l = where(st.assessments, a -> str(a, "personId").equals(r.myId()));
            java.util.Collections.reverse(l);
            return page(l, r);
        });

        s.route("GET", "as/getAssessDetail/{code}", true, r -> {
            JsonObject a = assessment(r, r.v("code"));
            JsonObject p = st.persons.get(str(a, "personId"));
            JsonObject head = a.deepCopy();
            put(head, "personName", str(p, "name"), "idCard", str(p, "idCard"), "age", String.valueOf(State.age(p)), "isAuth", str(p, "isAuth"),
                    "taskState", str(a, "stateChn"), "reportName", str(a, "planName") + "报告");
            JsonArray steps = new JsonArray();
            boolean done = num(a, "state") >= 2;
            steps.add(obj("logo", "创", "name", "创建评估", "state", "1", "stateName", "已完成", "remarks", "已完成", "date", epochText(str(a, "createTime"))));
            steps.add(obj("logo", "采", "name", "填写问卷", "state", done ? "1" : "0", "stateName", done ? "已完成" : "待填写", "remarks", done ? "已完成" : "待填写",
                    "date", epochText(str(a, "finishTime"))));
            steps.add(obj("logo", "评", "name", "生成报告", "state", done ? "1" : "0", "stateName", done ? str(a, "levelChn") : "待生成",
                    "remarks", done ? str(a, "levelChn") : "待生成", "date", epochText(str(a, "finishTime"))));
            JsonObject share = obj("code", str(a, "code"), "ongoing", num(a, "state") == 1 ? "1" : "0", "shareTitle", str(a, "planName"),
                    "shareDesc", str(a, "levelChn"), "shareImg", "file/show/share.png", "shareUrl", s.webUrl() + "h5/report/index.html?taskCode=" + str(a, "taskCode"));
            return ok(obj("head", head, "taskList", steps, "shareObj", share));
        });
    }

    // ================================================================== H: family

    private void family() {
        s.route("POST", "family/getFamilyInfo", true, r -> ok(familyData(r)));

        s.route("POST", "family/editFamilyName", true, r -> {
            String name = r.need("familyName", "请输入家庭名称");
            if (name.length() > 20) throw new Fail("家庭名称不能超过20个字");
            st.familyOf(r.myId()).addProperty("familyName", name);
            return ok("修改成功", null);
        });

        s.route("POST", "family/releaseMember", true, r -> {
            JsonObject fam = st.familyOf(r.myId());
            if (!str(fam, "masterId").equals(r.myId())) throw new Fail("只有户主可以删除成员");
            JsonObject m = member(r, r.need("userId", "请选择成员"));
            if (m == r.me) throw new Fail("不能删除自己");
            st.leaveFamily(m);
            st.deviceOwner.values().removeIf(u -> u.equals(str(m, "userId")));
            return ok("删除成功", null);
        });

        s.route("POST", "family/exitFamily", true, r -> {
            JsonObject fam = st.familyOf(r.myId());
            if (str(fam, "masterId").equals(r.myId())) throw new Fail("户主不能退出家庭");
            st.leaveFamily(r.me);
            return ok("已退出家庭", null);
        });

        s.route("GET", "person/searchPhone", true, r -> {
            String phone = r.need("phone", "请输入搜索手机号");
            JsonObject p = st.findByPhone(phone);
            if (p == null) return ok(obj("state", -1, "desc", "该手机号尚未注册"));
            int state = st.sameFamily(r.myId(), str(p, "userId")) ? 2 : st.membersOf(st.familyOf(str(p, "userId"))).size() > 1 ? 1 : 0;
            return ok(obj("state", state, "person", st.personOut(p), "desc", state == 2 ? "已是家庭成员" : "可添加"));
        });

        s.route("GET", "person/addFamily", true, r -> {
            JsonObject p = st.persons.get(r.s("personId"));
            if (p == null) throw new Fail("用户不存在");
            return ok("添加家人成功！", addToFamily(r, p));
        });

        s.route("POST", "family/addMember", true, r -> {
            JsonObject p = st.findByIdCard(r.s("memberIdCard"));
            if (p == null) throw new Fail("该身份证尚未注册");
            return ok("添加成功", addToFamily(r, p));
        });

        s.route("POST", "family/realNameAuth", true, r -> {
            String idCard = r.s("idCard").toUpperCase();
            if (!chinese(r.s("name"))) throw new Fail("姓名请输入中文");
            if (!State.validIdCard(idCard)) throw new Fail("输入身份证号错误，请重新输入");
            JsonObject p = st.findByIdCard(idCard);
            if (p != null && !str(p, "name").equals(r.s("name"))) throw new Fail("姓名与身份证号不一致");
            return ok(obj("person", p == null ? null : st.personOut(p)));
        });

        s.route("GET", "file/getFamilyQRCode", true, r -> ok(Images.base64(Images.qr(s.webUrl() + "native/user?phone=" + str(r.me, "phone")))));
    }

    private JsonObject addToFamily(Req r, JsonObject p) {
        if (p == r.me || st.sameFamily(r.myId(), str(p, "userId"))) throw new Fail("该用户已是家庭成员");
        JsonObject theirs = st.familyOf(str(p, "userId"));
        if (str(theirs, "masterId").equals(str(p, "userId")) && st.membersOf(theirs).size() > 1) throw new Fail("对方是其他家庭的户主，无法添加");
        JsonObject fam = st.familyOf(r.myId());
        st.joinFamily(st.persons.get(str(fam, "masterId")), p);
        st.addMessage(str(p, "userId"), "SYSTEM", "加入家庭", "您已被加入家庭“" + str(fam, "familyName") + "”", null);
        return obj("state", 2, "person", st.personOut(p));
    }

    // ================================================================== I: my tab, devices, SOS, points

    private void my() {
        s.route("POST", "person/bindDevice", true, r -> {
            JsonObject p = member(r, r.s("userId"));
            String sn = r.s("deviceSn");
            if (r.s("bindCode").equals("unBind")) {
                if (!str(p, "userId").equals(st.deviceOwner.get(sn))) throw new Fail("未绑定该设备");
                st.deviceOwner.remove(sn);
                return ok("解绑成功", null);
            }
            if (sn.isEmpty()) throw new Fail("请输入设备编号");
            if (str(p, "userId").equals(st.deviceOwner.get(sn))) throw new Fail(20200, "绑定失败！每个账号只能绑定一个免费的三合一设备，请勿重复绑定。");
            checkDeviceFree(sn);
            if (st.devicesOf(str(p, "userId")).size() > 0) throw new Fail(20200, "绑定失败！每个账号只能绑定一个免费的三合一设备，请勿重复绑定。");
            st.deviceOwner.put(sn, str(p, "userId"));
            return ok("绑定成功", null);
        });

        s.route("GET", "hp/findContacts", true, r -> ok(list(where(st.sosContacts, c -> str(c, "personId").equals(r.myId())))));

        s.route("POST", "hp/savePersonTel", true, r -> {
            String name = r.need("name", "请输入联系人姓名"), phone = r.s("phone");
            if (!State.validPhone(phone)) throw new Fail("请正确输入手机号");
            if (r.s("relation").isEmpty()) throw new Fail("请选择关系");
            JsonObject c = r.s("id").isEmpty() ? null : State.find(st.sosContacts, "id", r.s("id"));
            if (c != null && !str(c, "personId").equals(r.myId())) throw new Fail("联系人不存在");
            if (c == null) {
                if (where(st.sosContacts, x -> str(x, "personId").equals(r.myId())).size() >= 5) throw new Fail("紧急联系人最多5位");
                c = obj("id", st.newId(), "personId", r.myId());
                st.sosContacts.add(c);
            }
            put(c, "name", name, "phone", phone, "relation", r.s("relation"), "relationName", r.s("relationName"),
                    "level", r.s("level").isEmpty() ? "0" : r.s("level"), "delFlag", "1");
            return ok("保存成功", null);
        });

        s.route("DELETE", "hp/delPersonTel/{id}", true, r -> {
            if (!st.sosContacts.removeIf(c -> str(c, "id").equals(r.v("id")) && str(c, "personId").equals(r.myId()))) throw new Fail("联系人不存在");
            return ok("删除成功", null);
        });

        s.route("POST", "hp/emergencyRelief", true, r -> {
            JsonObject call = obj("personId", r.myId(), "type", "emergency", "address", r.s("address"), "areaId", r.s("areaId"), "telId", r.s("telId"), "time", State.now());
            st.locations.add(call);
            String who = str(r.me, "name").isEmpty() ? str(r.me, "phone") : str(r.me, "name");
            for (JsonObject m : st.membersOf(st.familyOf(r.myId()))) {
                if (m != r.me) st.addMessage(str(m, "userId"), "URGENT_RESCUE", "紧急救助", who + " 发起了紧急呼救，位置：" + r.s("address"), null);
            }
            return ok("已通知您的家人", null);
        });

        s.route("GET", "dict/getDictBy/{type}", true, r -> {
            JsonArray d = arr(st.seed.getAsJsonObject("dicts"), r.v("type"));
            return ok(d);
        });

        s.route("GET", "score/getPersonIntegral", true, r -> {
            boolean signed = st.taskToday(r.myId(), "4")[0] > 0;
            return ok(obj("integral", str(r.me, "integral"), "freezeIntegral", "0", "rewardType", "0", "isClockIn", signed ? "2" : "1"));
        });

        s.route("POST", "score/clockIn", true, r -> {
            int[] c = st.taskToday(r.myId(), "4");
            if (c[0] > 0) throw new Fail("今天已经签到过了");
            JsonObject act = st.catalogueItem("activities", "id", "4");
            c[0] = 1;
            c[1] = 1;
            st.addScore(r.me, num(act, "score"), str(act, "name"));
            return ok("签到成功", num(act, "score"));
        });

        s.route("GET", "score/getActivityList", true, r -> {
            JsonArray tasks = new JsonArray();
            for (JsonElement e : st.catalogue("activities")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                int[] c = st.taskToday(r.myId(), str(a, "id"));
                a.addProperty("actionable", String.valueOf(c[0] - c[1]));
                a.addProperty("remaining", String.valueOf(Math.max(0, num(a, "counts") - c[0])));
                tasks.add(a);
            }
            return ok(obj("integral", str(r.me, "integral"), "taskList", tasks));
        });

        s.route("POST", "score/doCommit", true, r -> {
            JsonObject act = st.catalogueItem("activities", "id", r.s("activityId"));
            if (act == null) throw new Fail("活动不存在");
            int[] c = st.taskToday(r.myId(), str(act, "id"));
            int n = c[0] - c[1];
            if (n <= 0) throw new Fail("暂无可领取的积分");
            c[1] = c[0];
            st.addScore(r.me, n * num(act, "score"), str(act, "name"));
            return ok("领取成功", String.valueOf(n * num(act, "score")));
        });

        s.route("POST", "score/doCurrentDayActivity", true, r -> {
            st.taskDone(r.myId(), "5");
            return ok(null);
        });

        s.route("GET", "score/getLog", true, r -> ok(list(where(st.scoreLog, l -> str(l, "personId").equals(r.myId())))));

        s.route("GET", "personInvite/getInviteQrCode", true, r -> {
            String text = s.webUrl() + "h5/invite.html?inviteCode=" + str(r.me, "inviteCode") + "&type=" + r.s("inviteCodeType");
            return ok(obj("url", s.baseUrl() + "file/qr?text=" + java.net.URLEncoder.encode(text, "UTF-8"), "base64", Images.base64(Images.qr(text))));
        });
    }

    // ================================================================== D: shop and orders

    private boolean productMatches(JsonObject g, Req r) {
        if (!str(g, "state").equals("1")) return false;
        boolean integral = str(g, "isIntegral").equals("1");
        if (r.s("isIntegral").equals("1") != integral) return false;
        if (r.s("isVirtual").equals("1") && !str(g, "isVirtual").equals("1")) return false;
        if (r.s("isDivide").equals("1") && !str(g, "isDivide").equals("1")) return false;
        String tag = r.s("navigationTags");
        if (!tag.isEmpty()) {
            boolean has = false;
            for (JsonElement t : arr(g.getAsJsonObject("tags"), "tags")) has |= State.str(t.getAsJsonObject(), "id").equals(tag);
            if (!has) return false;
        }
        return true;
    }

    JsonObject product(String id) {
        JsonObject g = st.catalogueItem("products", "id", id);
        if (g == null) throw new Fail("商品不存在");
        return g;
    }

    private JsonObject myOrder(Req r, String id) {
        for (JsonObject o : st.orders) if ((str(o, "id").equals(id) || str(o, "orderNo").equals(id)) && str(o, "personId").equals(r.myId())) return o;
        throw new Fail("订单不存在");
    }

    /** Order as answered: state 10 orders older than 30 minutes are closed first. */
    JsonObject orderOut(JsonObject o) {
        if (str(o, "orderState").equals("10") && System.currentTimeMillis() - o.get("createMillis").getAsLong() > 30 * 60_000L) {
            o.addProperty("orderState", "-1");
            o.addProperty("closeStatus", "1");
        }
        return o;
    }

    private void shop() {
        s.route("GET", "product/getProducts", true, r -> ok(list(where(jsonList(st.catalogue("products")), g -> productMatches(g, r)))));
        s.route("GET", "product/getDetail", true, r -> {
            JsonObject g = product(r.need("productId", "商品不存在")).deepCopy();
            g.add("mainPhoto", g.get("mainPhotos"));
            g.add("detailPhoto", g.get("detailPhotos"));
            return ok(g);
        });
        s.route("GET", "product/getTagBy/navigationTag", true, r -> ok(st.catalogue("navigationTags")));

        s.route("GET", "config/getOneByCode", true, r -> {
            JsonObject c = st.seed.getAsJsonObject("configs").getAsJsonObject(r.s("code"));
            if (c == null) throw new Fail("配置不存在");
            return ok(c);
        });

        s.route("GET", "banner/getBanner", true, r -> ok(withWebUrl(arr(st.seed.getAsJsonObject("banners"), r.s("position")))));
        s.route("GET", "questionnaire/getBanner", true, r -> ok(st.catalogue("homeTiles")));

        s.route("GET", "contacts/getContacts", true, r -> ok(list(addressesOf(r))));
        s.route("GET", "order/getContacts", true, r -> ok(list(addressesOf(r))));

        s.route("POST", "contacts/savePersonContacts", true, r -> {
            String name = r.need("name", "请输入收货人"), phone = r.s("phone");
            if (!chinese(name)) throw new Fail("收货人请输入中文");
            if (!State.validPhone(phone)) throw new Fail("手机号输入错误");
            if (r.s("areaId").isEmpty()) throw new Fail("所在地区请选择");
            String address = r.need("address", "请输入详细地址");
            JsonObject c = r.s("id").isEmpty() ? null : State.find(addressesOf(r), "id", r.s("id"));
            if (c == null) {
                c = obj("id", st.newId(), "personId", r.myId(), "userId", r.myId(), "state", "1", "createTime", State.now());
                st.addresses.add(c);
            }
            put(c, "name", name, "phone", phone, "areaId", r.s("areaId"), "merName", areaName(r.s("areaId")),
                    "address", address);
            boolean def = r.s("isDefault").equals("0") || addressesOf(r).size() == 1;
            if (def) for (JsonObject x : addressesOf(r)) x.addProperty("isDefault", "1");
            c.addProperty("isDefault", def ? "0" : "1");
            return ok("保存成功", c);
        });

        s.route("DELETE", "contacts/{contactsId}/del", true, r -> {
            if (!st.addresses.removeIf(c -> str(c, "id").equals(r.v("contactsId")) && str(c, "personId").equals(r.myId()))) throw new Fail("地址不存在");
            return ok("删除成功", null);
        });

        s.route("PUT", "contacts/{id}/setDefault", true, r -> {
            JsonObject c = State.find(addressesOf(r), "id", r.v("id"));
            if (c == null) throw new Fail("地址不存在");
            for (JsonObject x : addressesOf(r)) x.addProperty("isDefault", "1");
            c.addProperty("isDefault", "0");
            return ok("设置成功", null);
        });

        s.route("GET", "contacts/cancelDefault", true, r -> {
            for (JsonObject x : addressesOf(r)) x.addProperty("isDefault", "1");
            return ok("已取消默认地址", null);
        });

        s.route("GET", "orderNew/getLastOrder", true, r -> {
            JsonObject last = null;
            for (JsonObject o : st.orders) if (str(o, "personId").equals(r.myId()) && str(o, "postal").equals(r.s("postal"))) last = o;
            return ok(last);
        });

        s.route("POST", "orderNew/createOrder", true, r -> ok("下单成功", createOrder(r)));

        s.route("POST", "pay/wxPay", true, r -> {
            JsonObject o = orderOut(myOrder(r, r.need("oid", "订单不存在")));
            if (!str(o, "orderState").equals("10")) throw new Fail("订单状态已变更，无法支付");
            String prepay = "wx" + State.randomHex(14);
            o.addProperty("prepayId", prepay);
            JsonObject pay = obj("appid", str(st.seed, "wechatAppId"), "partnerid", str(st.seed, "wechatPartnerId"), "prepayid", prepay,
                    "noncestr", State.randomHex(8), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay");
            // The sign is random hex. In WeChat Pay it is computed over the other payment fields
            // with the merchant key, so these parameters only fit a client that does not check the
            // sign.
            pay.addProperty("sign", State.randomHex(16).toUpperCase());
            return ok(pay);
        });

        s.route("GET", "orderNew/page", true, r -> {
            String f = r.s("orderState");
            List<JsonObject> l = new ArrayList<>();
            for (int i = st.orders.size() - 1; i >= 0; i--) {
                JsonObject o = orderOut(st.orders.get(i));
                if (!str(o, "personId").equals(r.myId()) || num(o, "personSee") == 0) continue;
                int state = num(o, "orderState");
                boolean closed = state == -1 || str(o, "closeStatus").equals("1");
                if (f.equals("1") && (state != 10 || closed)) continue;
                if (f.equals("2") && (closed || (state != 20 && state != 30))) continue;
                if (f.equals("3") && (closed || state < 40)) continue;
                if (f.equals("-1") && !closed) continue;
                if (!r.s("orderId").isEmpty() && !str(o, "id").equals(r.s("orderId"))) continue;
                l.add(o);
            }
            return page(l, r);
        });

        s.route("GET", "orderNew/getOne", true, r -> ok(orderOut(myOrder(r, r.need("id", "订单不存在")))));

        s.route("GET", "orderNew/getTimer", true, r -> {
            JsonObject o = orderOut(myOrder(r, r.need("orderId", "订单不存在")));
            long left = o.get("createMillis").getAsLong() + 30 * 60_000L - System.currentTimeMillis();
            return ok(str(o, "orderState").equals("10") ? Math.max(0, left) : 0);
        });

        s.route("POST", "orderNew/closeOrder", true, r -> {
            JsonObject o = orderOut(myOrder(r, r.need("orderId", "订单不存在")));
            if (!str(o, "orderState").equals("10")) throw new Fail("只有待付款订单可以取消");
            o.addProperty("orderState", "-1");
            o.addProperty("closeStatus", "1");
            restock(o);
            return ok("订单已取消", null);
        });

        s.route("POST", "orderNew/deleteOrder", true, r -> {
            JsonObject o = orderOut(myOrder(r, r.need("orderId", "订单不存在")));
            if (!str(o, "orderState").equals("-1") && !str(o, "closeStatus").equals("1") && num(o, "orderState") < 40) throw new Fail("该订单不能删除");
            o.addProperty("personSee", 0);
            return ok("删除成功", null);
        });

        s.route("POST", "orderNew/personSuccess", true, r -> {
            JsonObject o = myOrder(r, r.need("orderId", "订单不存在"));
            if (!str(o, "orderState").equals("30")) throw new Fail("订单尚未发货");
            o.addProperty("orderState", "50");
            o.addProperty("successDate", State.now());
            return ok("已确认收货", null);
        });

        s.route("GET", "orderNew/getPickPoint", true, r -> {
            JsonObject o = myOrder(r, r.need("id", "订单不存在"));
            if (!o.has("pickPoint")) throw new Fail("该订单不是自提订单");
            return ok(o.get("pickPoint"));
        });

        s.route("GET", "order/getDelivery/{orderNo}", true, r -> {
            JsonObject o = null;
            for (JsonObject x : st.orders) if (str(x, "postalNum").equals(r.v("orderNo")) && str(x, "personId").equals(r.myId())) o = x;
            if (o == null) throw new Fail("暂无物流信息");
            // The traces are not fetched from a logistics service. They are built from the order's
            // own shipping date, plus its receipt date once the order state is 40 or higher, and
            // the carrier fields below are fixed for every order.
            JsonArray traces = new JsonArray();
            traces.add(obj("AcceptStation", "商家已发货", "AcceptTime", str(o, "postalDate")));
            if (num(o, "orderState") >= 40) traces.add(obj("AcceptStation", "已签收", "AcceptTime", str(o, "successDate")));
            return ok(obj("LogisticCode", str(o, "postalNum"), "ShipperCode", "SF", "ShipperName", "顺丰速运", "State", num(o, "orderState") >= 40 ? "3" : "2",
                    "Success", true, "Traces", traces));
        });

        s.route("GET", "orderNew/getThirdPartyOrder", true, r -> ok(withWebUrl(st.seed.getAsJsonObject("thirdPartyOrder"))));
        s.route("GET", "nepstar/getToken", true, r -> {
            String token = "np-" + State.randomHex(12);
            st.pharmacyTokens.put(token, r.myId());
            return ok(token);
        });

        s.route("GET", "serBag/getSnapshot", true, r -> {
            JsonObject o = myOrder(r, r.need("orderNo", "订单不存在"));
            JsonObject g = product(str(o.getAsJsonArray("products").get(0).getAsJsonObject(), "productId")).deepCopy();
            put(g, "orderNo", str(o, "orderNo"), "productId", str(g, "id"), "productPrice", str(g, "price"),
                    "productOriPrice", str(g, "originalPrice"),
                    "productCount", str(o.getAsJsonArray("products").get(0).getAsJsonObject(), "productCount"));
            g.add("mainPhoto", g.get("mainPhotos"));
            g.add("detailPhoto", g.get("detailPhotos"));
            g.remove("tags");
            if (g.has("serviceBagConf")) {
                JsonObject agreement = g.getAsJsonObject("serviceBagConf").getAsJsonObject("agreement").deepCopy();
                agreement.addProperty("url", agreementUrl(agreement));
                g.add("userAgreement", agreement);
                JsonObject doctor = st.catalogueItem("doctors", "id", str(g, "doctorId"));
                g.addProperty("serviceProviderName", str(doctor, "officeName"));
            }
            return ok(g);
        });
    }

    /** Seed content with "{web}" (links to pages the stand-in serves) pointed at this stand-in's web root. */
    private JsonElement withWebUrl(JsonElement seedPart) {
        return com.google.gson.JsonParser.parseString(seedPart.toString().replace("{web}", s.webUrl()));
    }

    static List<JsonObject> jsonList(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    private List<JsonObject> addressesOf(Req r) {
        return where(st.addresses, c -> str(c, "personId").equals(r.myId()));
    }

    JsonObject createOrder(Req r) {
        JsonObject g = product(r.need("productId", "商品不存在"));
        int count = r.i("productCount", 0);
        if (count < 1) throw new Fail("请选择购买数量");
        if (!str(g, "state").equals("1")) throw new Fail("商品已下架");
        if (num(g, "stock") < count) throw new Fail("库存不足");
        String postal = r.s("postal").isEmpty() ? "1" : r.s("postal");
        boolean virtual = str(g, "isVirtual").equals("1");
        boolean integral = str(g, "isIntegral").equals("1");
        JsonObject order = obj("id", st.newId(), "orderNo", "NO" + System.currentTimeMillis() + st.ids.get() % 100, "personId", r.myId(),
                "orderType", virtual ? "2" : "1", "orderState", "10", "closeStatus", "0", "payState", "0", "postal", postal, "personSee", 1,
                "source", r.s("source"), "createTime", State.now(), "createMillis", System.currentTimeMillis());
        if (!virtual && postal.equals("1")) {
            JsonObject c = State.find(addressesOf(r), "id", r.s("contactId"));
            if (c == null) throw new Fail("请选择地址");
            order.add("contacts", c.deepCopy());
            order.getAsJsonObject("contacts").add("areaInfo", obj("id", str(c, "areaId"), "merName", str(c, "merName")));
            order.addProperty("contactsId", str(c, "id"));
        } else if (!virtual && postal.equals("2")) {
            if (r.s("pickPoint").isEmpty() || r.s("pickUserName").isEmpty()) throw new Fail("请选择自提点");
            JsonObject tag = null;
            for (JsonElement e : arr(g.getAsJsonObject("tags"), "takePoint")) if (str(e.getAsJsonObject(), "id").equals(r.s("pickPoint"))) tag = e.getAsJsonObject();
            if (tag == null) throw new Fail("自提点不存在");
            order.add("pickPoint", obj("id", st.newId(), "orderId", str(order, "id"), "name", r.s("pickUserName"), "phone", r.s("pickUserPhone"),
                    "tagId", str(tag, "id"), "address", str(tag, "expand"), "code", String.format("%06d", State.RANDOM.nextInt(1_000_000)),
                    "state", "0", "createTime", State.now(), "productTags", tag));
        }
        if (!str(g, "serviceBagCode").isEmpty()) {
            String[] ids = r.s("personIds").isEmpty() ? new String[]{r.myId()} : r.s("personIds").split(",");
            if (ids.length != count) throw new Fail("请选择对应数量的服务对象");
            for (String id : ids) member(r, id);
            order.addProperty("personIds", String.join(",", ids));
        }
        double price = integral ? 0.1 * count : Double.parseDouble(str(g, "originalPrice")) * count;
        double deduction = 0;
        if (!integral && r.s("withIntegral").equals("1") && !str(g, "maxDeduction").isEmpty()) {
            deduction = Math.min(num(r.me, "integral"), (int) (Double.parseDouble(str(g, "maxDeduction")) * 100 * count)) / 100.0;
            price -= deduction;
        }
        double fee = 0;
        if (!virtual) fee = Double.parseDouble(str(st.seed.getAsJsonObject("configs").getAsJsonObject("isExpressFee"), "fieldStrValue"));
        int needIntegral = integral ? num(g, "integral") * count : (int) Math.round(deduction * 100);
        if (needIntegral > num(r.me, "integral")) throw new Fail("您的积分不够兑换");
        put(order, "integral", String.valueOf(needIntegral), "deduction", String.format("%.2f", deduction), "expressFee", String.format("%.2f", fee),
                "priceWithoutExpressFee", String.format("%.2f", price), "price", String.format("%.2f", price + fee),
                "realPrice", String.format("%.2f", price + fee));
        if (!r.s("invoice").isEmpty()) {
            order.addProperty("invoice", r.s("invoice"));
            order.addProperty("invoiceCode", r.s("invoiceCode"));
        }
        if (!r.s("guide").isEmpty()) order.addProperty("guide", r.s("guide"));
        JsonArray products = new JsonArray();
        products.add(obj("id", st.newId(), "orderNo", str(order, "orderNo"), "productId", str(g, "id"), "productCode", str(g, "productCode"),
                "productName", str(g, "productName"), "productPic", str(g, "productPic"), "productPrice", str(g, integral ? "price" : "originalPrice"),
                "productCount", String.valueOf(count), "specifications", str(g, "specifications"), "unit", str(g, "unit"),
                "factory", str(g, "factory"), "state", "1", "createTime", State.now()));
        order.add("products", products);
        order.add("personInfo", st.personOut(r.me));
        g.addProperty("stock", String.valueOf(num(g, "stock") - count));
        st.orders.add(order);
        return order;
    }

    /** The area's full name ("中国,省,市,区") from the seed's area table, by its 6-digit code. */
    private String areaName(String areaId) {
        JsonObject areas = st.seed.getAsJsonObject("areas");
        return areas != null && areas.has(areaId) ? areas.get(areaId).getAsString() : areaId;
    }

    private void restock(JsonObject o) {
        for (JsonElement e : o.getAsJsonArray("products")) {
            JsonObject g = st.catalogueItem("products", "id", str(e.getAsJsonObject(), "productId"));
            if (g != null) g.addProperty("stock", String.valueOf(num(g, "stock") + num(e.getAsJsonObject(), "productCount")));
        }
    }

    JsonObject shipOrder(String id) {
        JsonObject o = State.find(st.orders, "id", id);
        if (o == null) throw new Fail("订单不存在");
        if (!str(o, "orderState").equals("20")) throw new Fail("订单不是待发货状态");
        String waybill = "SF" + (System.currentTimeMillis() % 10_000_000_000L);
        put(o, "orderState", "30", "postalNum", waybill, "logisticCode", waybill, "postalDate", State.now());
        return o;
    }

    // ================================================================== E: service packages

    /** Pending packages start by themselves after the package's activation days; ended ones are marked 401. */
    private JsonObject serviceOut(JsonObject sv) {
        JsonObject conf = sv.getAsJsonObject("serviceBag");
        long now = System.currentTimeMillis();
        if (str(sv, "state").equals("201")) {
            long due = sv.get("createMillis").getAsLong() + num(conf, "activationDay") * DAY;
            if (num(conf, "activationDay") > 0 && due <= now) activate(sv, due);
            else sv.addProperty("activateCountdown", String.valueOf(Math.max(0, (due - now) / 1000)));
        }
        if (str(sv, "state").equals("301") && sv.has("endMillis") && sv.get("endMillis").getAsLong() < now) sv.addProperty("state", "401");
        JsonObject o = sv.deepCopy();
        JsonObject p = st.persons.get(str(sv, "personId"));
        o.add("beneficiary", st.personOut(p));
        return o;
    }

    private void activate(JsonObject sv, long at) {
        JsonObject conf = sv.getAsJsonObject("serviceBag");
        put(sv, "state", "301", "startDate", State.day(at), "endMillis", at + Math.max(1, num(conf, "period")) * DAY,
                "endDate", State.day(at + Math.max(1, num(conf, "period")) * DAY));
        sv.remove("activateCountdown");
    }

    private List<JsonObject> servicesOf(String personId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject sv : st.services) if (str(sv, "personId").equals(personId)) l.add(serviceOut(sv));
        return l;
    }

    /** A package agreement's page: its own, or the backend's default service-package agreement. */
    private String agreementUrl(JsonObject agreement) {
        String url = str(agreement, "url");
        return url.isEmpty() ? s.webUrl() + "h5/treaty/servTreaty.html" : url;
    }

    /** The doctors the caller is signed with: those of their (and family's) packages, plus the seed's family doctors. */
    private List<JsonObject> myDoctors(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.catalogue("doctors")) {
            JsonObject d = e.getAsJsonObject();
            boolean mine = str(d, "signedForAll").equals("1");
            for (JsonObject sv : st.services) mine |= str(sv, "doctorId").equals(str(d, "id")) && st.sameFamily(str(sv, "personId"), r.myId());
            for (JsonElement x : arr(r.me, "doctors")) mine |= x.getAsString().equals(str(d, "id"));
            if (mine) out.add(d);
        }
        return out;
    }

    private void services() {
        s.route("GET", "serBag/getFamilies", true, r -> {
            JsonArray out = new JsonArray();
            List<JsonObject> members = new ArrayList<>(List.of(r.me));
            for (JsonObject m : st.membersOf(st.familyOf(r.myId()))) if (m != r.me) members.add(m);
            for (JsonObject m : members) {
                JsonObject o = st.personOut(m);
                List<JsonObject> svs = servicesOf(str(m, "userId"));
                o.add("serviceList", list(svs));
                o.addProperty("serviceBagState", svs.isEmpty() ? "0" : str(svs.get(svs.size() - 1), "state"));
                out.add(o);
            }
            return ok(out);
        });

        s.route("GET", "serBag/getPersonServState", true, r -> ok(list(servicesOf(str(member(r, r.s("personId")), "userId")))));

        s.route("GET", "serBag/getPersonSerBagList", true, r -> {
            JsonObject p = member(r, r.s("personId"));
            JsonArray out = new JsonArray();
            for (JsonObject sv : servicesOf(str(p, "userId"))) {
                JsonObject conf = sv.getAsJsonObject("serviceBag");
                JsonObject doc = sv.getAsJsonObject("doctor");
                JsonObject n = obj("id", str(sv, "id"), "code", str(sv, "code"), "orderNo", str(sv, "orderNo"), "personId", str(p, "userId"),
                        "personName", str(p, "name"), "serviceBagCode", str(sv, "serviceBagCode"), "serviceListName", str(conf, "productName"),
                        "serviceProvider", str(doc, "name"), "doctorId", str(sv, "doctorId"), "specifications", str(conf, "specifications"),
                        "unit", str(conf, "unit"), "brand", str(conf, "brand"), "state", str(sv, "state"), "startDate", str(sv, "startDate"),
                        "endDate", str(sv, "endDate"), "createDate", str(sv, "createDate"), "activationDay", str(conf, "activationDay"),
                        "agreementId", str(conf, "agreementId"), "url", agreementUrl(conf.getAsJsonObject("agreement")), "mark", "1",
                        "activateCountdown", str(sv, "activateCountdown"));
                if (sv.has("endMillis")) {
                    long start = sv.get("endMillis").getAsLong() - Math.max(1, num(conf, "period")) * DAY;
                    n.addProperty("currentWeek", String.valueOf((System.currentTimeMillis() - start) / (7 * DAY) + 1));
                    n.addProperty("endWeek", String.valueOf((num(conf, "period") + 6) / 7));
                }
                out.add(n);
            }
            return ok(out);
        });

        s.route("POST", "serBag/activate", true, r -> {
            JsonObject sv = State.find(st.services, "id", r.s("serviceBagId"));
            if (sv == null) throw new Fail("服务包不存在");
            member(r, str(sv, "personId"));
            serviceOut(sv);
            if (!str(sv, "state").equals("201")) throw new Fail("该服务包已激活");
            activate(sv, System.currentTimeMillis());
            return ok("激活成功", null);
        });

        s.route("GET", "serBag/getTaskSpeed", true, r -> {
            JsonObject sv = State.find(st.services, "id", r.s("servListId"));
            if (sv == null) throw new Fail("服务包不存在");
            JsonObject p = member(r, str(sv, "personId"));
            JsonObject speed = st.seed.getAsJsonObject("serviceProgress").deepCopy();
            String svId = str(sv, "id"), uid0 = str(p, "userId");
            JsonObject science = speed.getAsJsonObject("jkkp");
            if (science != null) science.addProperty("alreadyFulfilNum", String.valueOf(where(jsonList(st.catalogue("articles")),
                    a -> str(a, "serviceBagCode").equals(str(sv, "serviceBagCode")) && st.artState.containsKey(uid0 + "|" + str(a, "id"))).size()));
            JsonObject plan = speed.getAsJsonObject("glfa");
            if (plan != null) plan.addProperty("alreadyFulfilNum", String.valueOf(where(st.plans, o -> str(o, "servListId").equals(svId)).size()));
            JsonObject care = speed.getAsJsonObject("xlga");
            if (care != null) care.addProperty("alreadyFulfilNum",
                    String.valueOf(where(st.chatLogs, o -> str(o, "servListId").equals(svId) && str(o, "timeLine").equals("1")).size()));
            JsonObject measure = speed.getAsJsonObject("mbda");
            if (measure != null) {
                String uid = str(p, "userId");
                measure.addProperty("alreadyFulfilNum", String.valueOf(where(st.records, o -> str(o, "personId").equals(uid)).size()));
                measure.addProperty("abnormalNum", String.valueOf(where(st.messages, m -> str(m, "personId").equals(uid) && str(m, "en").equals("ABNORMAL_WARNING")).size()));
            }
            return ok(speed);
        });

        s.route("GET", "serBag/getDiseaseManagePlan", true, r -> {
            JsonObject p = st.personOut(member(r, r.s("personId")));
            List<JsonObject> plans = where(st.plans, o -> str(o, "personId").equals(str(p, "userId")));
            java.util.Collections.reverse(plans);
            p.add("plans", list(plans));
            return ok(p);
        });

        s.route("GET", "chat/getChatLogList", true, r -> {
            String pid = str(member(r, r.s("personId")), "userId"), timeLine = r.s("timeLine"), serv = r.s("servListId");
            List<JsonObject> logs = where(st.chatLogs, o -> str(o, "personId").equals(pid) && (timeLine.isEmpty() || str(o, "timeLine").equals(timeLine))
                    && (serv.isEmpty() || str(o, "servListId").equals(serv)));
            java.util.Collections.reverse(logs);
            return page(logs, r);
        });

        // F: doctors and chat
        s.route("GET", "serBag/getDoctors", true, r -> {
            String q = r.s("query"), code = r.s("serviceListCode");
            return ok(list(where(myDoctors(r), d -> (q.isEmpty() || str(d, "name").contains(q) || str(d, "officeName").contains(q) || str(d, "expert").contains(q))
                    && (code.isEmpty() || str(d, "serviceBagCode").equals(code)))));
        });

        s.route("GET", "chat/getNurseInfo", true, r -> {
            JsonObject d = st.catalogueItem("doctors", "id", r.s("doctorId"));
            if (d == null) throw new Fail("医生不存在");
            return ok(d);
        });

        s.route("GET", "chat/getNurseInfoByIm", true, r -> {
            JsonObject d = st.catalogueItem("doctors", "imAccount", r.s("imAccount"));
            if (d == null) throw new Fail("医生不存在");
            return ok(d);
        });

        s.route("GET", "chat/getChatListNew", true, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : myDoctors(r)) {
                rows.add(obj("id", str(d, "id"), "userId", str(d, "id"), "personId", r.myId(), "docName", str(d, "name"), "docPhone", str(d, "phone"),
                        "photo", str(d, "photo"), "sex", str(d, "sex"), "conversationId", str(d, "imAccount"), "state", "1", "unread", "0",
                        "userSig", st.userSigs.get(str(r.me, "imAccount")), "updateTime", State.now()));
            }
            return page(rows, r);
        });

        // The call screen closes: the room of the call is dismissed.
        s.route("POST", "chat/dismissRoom", true, r -> {
            String room = r.need("roomId", "房间号不能为空");
            st.rooms.add(obj("roomId", room, "personId", r.myId(), "state", "dismissed", "time", State.now()));
            return ok(null);
        });
    }

    // ================================================================== G: messages

    private List<JsonObject> messagesOf(Req r, String en) {
        List<JsonObject> l = where(st.messages, m -> str(m, "personId").equals(r.myId()) && (en.isEmpty() || str(m, "en").equals(en)));
        java.util.Collections.reverse(l);
        return l;
    }

    private void messages() {
        s.route("GET", "person/msgHome", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.catalogue("messageCategories")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                List<JsonObject> l = messagesOf(r, str(c, "en"));
                c.addProperty("unreadCount", String.valueOf(where(l, m -> str(m, "isCheck").equals("0")).size()));
                if (!l.isEmpty()) {
                    JsonObject m = l.get(0).deepCopy();
                    if (m.has("dataObj")) m.addProperty("dataObj", m.get("dataObj").toString());
                    c.add("msgObj", m);
                }
                out.add(c);
            }
            return ok(out);
        });

        s.route("GET", "person/msgList", true, r -> {
            List<JsonObject> l = messagesOf(r, r.s("en"));
            JsonObject answer = page(copies(l), r);
            for (JsonObject m : l) m.addProperty("isCheck", "1");
            return answer;
        });

        s.route("GET", "person/getServPackMsg", true, r -> {
            List<JsonObject> l = messagesOf(r, "SERVICE_PACK");
            int unread = where(l, m -> str(m, "isCheck").equals("0")).size();
            JsonObject pg = page(copies(l), r).getAsJsonObject("data");
            for (JsonObject m : l) m.addProperty("isCheck", "1");
            return ok(obj("list", pg, "unreadCount", unread));
        });

        s.route("GET", "person/getUnreadAndNewMsg", true, r -> {
            String en = r.s("dataCode").equals("servicePack") ? "SERVICE_PACK" : r.s("dataCode");
            List<JsonObject> l = messagesOf(r, en);
            return ok(obj("unreadCount", where(l, m -> str(m, "isCheck").equals("0")).size(), "msg", l.isEmpty() ? null : l.get(0)));
        });

        s.route("GET", "person/getUnreadCount", true, r -> {
            String en = r.s("dataCode").equals("servicePack") ? "SERVICE_PACK" : r.s("dataCode");
            return ok(where(messagesOf(r, en), m -> str(m, "isCheck").equals("0")).size());
        });
    }

    private static List<JsonObject> copies(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) out.add(o.deepCopy());
        return out;
    }

    // ================================================================== J: articles

    private JsonObject article(Req r, String id) {
        JsonObject a = st.catalogueItem("articles", "id", id);
        if (a == null) throw new Fail("文章不存在");
        JsonObject o = a.deepCopy();
        int[] c = st.artCounts.computeIfAbsent(id, k -> new int[]{num(a, "clicks"), num(a, "likes"), num(a, "shares")});
        JsonObject mine = st.artState.get(r.myId() + "|" + id);
        put(o, "clicks", String.valueOf(c[0]), "likes", String.valueOf(c[1]), "shares", String.valueOf(c[2]),
                "liked", mine != null && str(mine, "liked").equals("1") ? "1" : "0", "read", mine != null ? "1" : "0");
        if (!o.has("htmlContent")) o.addProperty("htmlContent", "<p>" + str(a, "content") + "</p>");
        // the whole page the detail screen shows: its <header> block is swapped for a viewport tag there
        o.addProperty("finalContent", "<html><header><title>" + str(a, "title") + "</title></header><body>" + str(o, "htmlContent") + "</body></html>\n");
        if (!str(a, "video").isEmpty() && !str(a, "video").startsWith("http")) o.addProperty("video", s.imageUrl() + str(a, "video"));
        o.add("tag", o.get("tags"));
        return o;
    }

    private List<JsonObject> articles(Req r, java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.catalogue("articles")) if (p.test(e.getAsJsonObject())) out.add(article(r, str(e.getAsJsonObject(), "id")));
        return out;
    }

    private void content() {
        s.route("GET", "articleInfo/getArtList", true, r -> page(articles(r, a -> str(a, "sickness").isEmpty()), r));

        s.route("GET", "articleInfo/getArtListByServId", true, r -> {
            JsonObject sv = State.find(st.services, "id", r.s("servListId"));
            String code = sv == null ? "" : str(sv, "serviceBagCode");
            return page(articles(r, a -> !code.isEmpty() && str(a, "serviceBagCode").equals(code)), r);
        });

        s.route("GET", "articleInfo/get", true, r -> {
            String id = r.need("artId", "文章不存在");
            JsonObject o = article(r, id);
            st.artState.computeIfAbsent(r.myId() + "|" + id, k -> {
                st.taskDone(r.myId(), "5");
                return obj("liked", "0", "readTime", State.now());
            });
            return ok(o);
        });

        s.route("GET", "articleInfo/getBeforeAndAfter", true, r -> {
            JsonObject a = st.catalogueItem("articles", "id", r.s("artId"));
            if (a == null) throw new Fail("文章不存在");
            List<JsonObject> same = articles(r, x -> str(x, "sickness").equals(str(a, "sickness")));
            int i = 0;
            while (i < same.size() && !str(same.get(i), "id").equals(str(a, "id"))) i++;
            return ok(obj("before", i > 0 ? same.get(i - 1) : null, "after", i + 1 < same.size() ? same.get(i + 1) : null));
        });

        s.route("POST", "articleInfo/click", true, r -> {
            String id = r.s("artInfoId"), type = r.s("type");
            article(r, id);
            int[] c = st.artCounts.get(id);
            JsonObject mine = st.artState.computeIfAbsent(r.myId() + "|" + id, k -> obj("liked", "0"));
            if (type.equals("1")) c[0]++;
            else if (type.equals("2")) {
                if (str(mine, "liked").equals("1")) throw new Fail("您已经点过赞了");
                mine.addProperty("liked", "1");
                c[1]++;
            } else if (type.equals("3")) c[2]++;
            else throw new Fail("类型错误");
            return ok(null);
        });

        s.route("POST", "articleInfo/unlike", true, r -> {
            String id = r.s("artInfoId");
            article(r, id);
            JsonObject mine = st.artState.get(r.myId() + "|" + id);
            if (mine == null || !str(mine, "liked").equals("1")) throw new Fail("您还没有点赞");
            mine.addProperty("liked", "0");
            st.artCounts.get(id)[1]--;
            return ok(null);
        });

        s.route("GET", "articleInfo/getOne", true, r -> {
            JsonObject sick = st.catalogueItem("sicknesses", "id", r.s("sicknessId"));
            if (sick == null) throw new Fail("栏目不存在");
            List<JsonObject> l = articles(r, a -> str(a, "sickness").equals(str(sick, "id")));
            int clicks = 0;
            for (JsonObject a : l) clicks += num(a, "clicks");
            JsonArray counts = new JsonArray();
            counts.add(obj("clicks", String.valueOf(clicks), "counts", String.valueOf(l.size())));
            return ok(obj("counts", counts, "author", sick.get("author"), "artInfoList", list(l)));
        });
    }

    // ================================================================== controls (/standin/...)

    private void controls() {
        s.control("GET", "sms", r -> {
            String code = st.lastSmsCode(r.need("phone", "phone is needed"));
            if (code == null) throw new Fail(404, "no SMS code for this phone");
            return ok(obj("phone", r.s("phone"), "code", code));
        });
        s.control("POST", "expireTokens", r -> {
            st.expireTokens();
            return ok(null);
        });
        s.control("POST", "voidTokens", r -> {
            JsonObject p = st.findByPhone(r.need("phone", "phone is needed"));
            if (p == null) throw new Fail(404, "no account with this phone");
            st.voidTokens(str(p, "userId"));
            return ok(null);
        });
        s.control("POST", "ocr", r -> {
            st.ocrAnswers.add(obj("name", r.need("name", "name is needed"), "idCard", r.need("idCard", "idCard is needed")));
            return ok(null);
        });
        s.control("POST", "ship", r -> ok(shipOrder(r.need("orderId", "orderId is needed"))));
        // A bound measuring device uploads a reading: it waits in the owner's family to be assigned.
        s.control("POST", "device/reading", r -> {
            String sn = r.need("sn", "sn is needed");
            String owner = st.deviceOwner.get(sn);
            if (owner == null) throw new Fail(404, "device not bound");
            boolean bp = !r.s("highPressure").isEmpty();
            JsonObject rec = record(bp ? "bloodPressure" : "bloodSugar", null, System.currentTimeMillis(), "1");
            put(rec, "ownerId", owner, "deviceSn", sn, "imsi", sn);
            int level;
            if (bp) {
                put(rec, "highPressure", r.s("highPressure"), "lowPressure", r.s("lowPressure"), "heartRate", r.s("heartRate"));
                level = bpLevel(r.i("highPressure", 0), r.i("lowPressure", 0), r.i("heartRate", 70));
            } else {
                put(rec, "bloodSugar", r.need("bloodSugar", "highPressure or bloodSugar is needed"), "state", "8");
                level = sugarLevel(Double.parseDouble(r.s("bloodSugar")), "8");
            }
            rec.addProperty("diseaseLevel", String.valueOf(level));
            rec.addProperty("level", String.valueOf(level));
            st.records.add(rec);
            for (JsonObject m : st.membersOf(st.familyOf(owner))) {
                st.addMessage(str(m, "userId"), "REMIND_ALLOCATION", "测量分配", "您有新的测量记录等待分配", rec);
            }
            return ok(rec);
        });
        s.control("GET", "accounts", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : st.persons.values()) a.add(obj("userId", str(p, "userId"), "phone", str(p, "phone"), "name", str(p, "name"), "imAccount", str(p, "imAccount")));
            return ok(a);
        });
        ImBridge.register(s);
    }
}
