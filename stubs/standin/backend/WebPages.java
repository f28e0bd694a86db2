// Backend stand-in (the app's backend cannot be had): tiny H5 pages under URLS.BASE_WEB_URL (/web/), rendered from the
// state with the token in the query, with the links and window.AndroidNative calls the app's web screens handle.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

import static standin.backend.BackendStandIn.Req;
import static standin.backend.State.arr;
import static standin.backend.State.num;
import static standin.backend.State.str;

final class WebPages {
    private static final String ASSESS = "h5/FollowUp/views/assessmentManagement/";
    private final BackendStandIn s;
    private final State st;

    WebPages(BackendStandIn s) {
        this.s = s;
        this.st = s.state;
    }

    Object page(Req r, String path) {
        try {
            return render(r, path.replaceAll("/+", "/"));
        } catch (BackendStandIn.Fail f) {
            return html("提示", "<p>" + esc(f.getMessage()) + "</p>");
        }
    }

    private Object render(Req r, String path) {
        if (path.startsWith("h5/treaty/")) return treaty(path.substring(10).replace(".html", ""));
        if (path.equals("h5/infoDetails/index.html")) return article(r.s("artId"));
        if (path.equals("h5/invite.html")) return html("邀请注册", "<p>邀请码：<b>" + esc(r.s("inviteCode")) + "</b></p><p>下载应用后登录时使用此邀请码。</p>");
        if (path.equals("native/user")) return html("添加家人", "<p>用应用的“扫一扫”扫描此码，可将手机号 " + esc(r.s("phone")) + " 的用户添加为家人。</p>");
        if (path.equals("h5/health/index.html")) {
            // The app puts the parameters after '#'; the page moves them into the query.
            return html("健康档案", "<script>var h=location.hash,i=h.indexOf('?');location.replace('view.html'+(i<0?'':h.substring(i)));</script>");
        }
        if (path.startsWith("pharmacy/")) return pharmacy(r, path);
        if (path.equals("app/update.apk")) return new BackendStandIn.Bytes(200, "application/vnd.android.package-archive", "placeholder update package".getBytes(StandardCharsets.UTF_8));
        State.Session session = st.sessions.get(r.s("token"));
        if (session == null || session.expiresAt < System.currentTimeMillis() || st.persons.get(session.userId) == null) {
            return html("登录已失效", "<p>登录已失效，请返回应用重新登录。</p>");
        }
        r.me = st.persons.get(session.userId);
        String pid = r.s("personId").isEmpty() ? r.myId() : r.s("personId");
        JsonObject p = st.persons.get(pid);
        if (p == null || !st.sameFamily(pid, r.myId())) return html("无权查看", "<p>无权查看该成员的数据。</p>");
        switch (path) {
            case "h5/distr/Statistics/index.html":
                return statistics(r, p);
            case "h5/health/view.html":
                return health(p);
            case ASSESS + "healthAssessment.html":
                return assessments(r, p);
            case ASSESS + "userBaseInfo.html":
            case ASSESS + "evaluationQuestionnaire.html":
                return questionnaire(r, assessment(r), null, p);
            case "h5/chronicResearch/chronicResearch.html":
            case "h5/highRiskResearch/highRiskResearch.html":
                return questionnaire(r, null, path.contains("chronic") ? "chronic" : "highRisk", p);
            case "h5/report/index.html":
            case ASSESS + "healthAssessmentDetail.html":
            case ASSESS + "evaluationDetail.html":
            case ASSESS + "shareDetail.html":
                return report(r, assessment(r));
            case ASSESS + "reference.html":
                return html("参考文献", "<p>" + esc(str(st.seed, "assessmentReference")) + "</p>");
            default:
                return new BackendStandIn.Bytes(404, "text/html; charset=utf-8", "<h1>404</h1>".getBytes(StandardCharsets.UTF_8));
        }
    }

    // ------------------------------------------------------------------ pages

    private static final String[][] KINDS = {{"bloodPressure", "血压"}, {"bloodSugar", "血糖"}, {"temperature", "体温"}, {"step", "步数"}};

    /** active as the app asks for it: 0 every kind, 1 blood pressure, 2 blood sugar, 3 temperature, 4 steps. */
    private Object statistics(Req r, JsonObject p) {
        int active = Math.min(KINDS.length, Math.max(0, r.i("active", 0)));
        StringBuilder b = new StringBuilder("<p>");
        for (int i = 0; i <= KINDS.length; i++) {
            String label = i == 0 ? "全部" : KINDS[i - 1][1];
            b.append(i == active ? "<b>" + label + "</b>" : "<a href='?active=" + i + "&token=" + esc(r.s("token")) + "&personId="
                    + str(p, "userId") + "'>" + label + "</a>").append(" ");
        }
        b.append("</p><ul>");
        int n = 0;
        for (int i = st.records.size() - 1; i >= 0; i--) {
            JsonObject o = st.records.get(i);
            String kind = str(o, "kind");
            if (!str(o, "personId").equals(str(p, "userId")) || (active > 0 && !kind.equals(KINDS[active - 1][0]))) continue;
            b.append("<li>").append(esc(str(o, "createTimeStr"))).append("　").append(esc(reading(o))).append("</li>");
            n++;
        }
        if (n == 0) b.append("<li>暂无记录</li>");
        b.append("</ul>");
        if (active == 0) waiting(r, b);
        if (active >= 1 && active <= 3) {
            // the app's add-record popup takes type 0 blood pressure, 1 blood sugar, 2 temperature
            boolean hasDevice = st.devicesOf(str(p, "userId")).size() > 0;
            b.append("<p><a id='add' href='jump/recordAddPop?type=").append(active - 1).append("&hasDevice=").append(hasDevice ? 1 : 0)
                    .append("&userId=").append(str(p, "userId")).append("'>添加记录</a></p>");
        }
        return html(name(p) + "的测量记录", b.toString());
    }

    private static String reading(JsonObject o) {
        String kind = str(o, "kind");
        return kind.equals("bloodPressure") ? "血压 " + str(o, "highPressure") + "/" + str(o, "lowPressure") + " mmHg 心率" + str(o, "heartRate")
                : kind.equals("bloodSugar") ? "血糖 " + str(o, "bloodSugar") + " mmol/L" : kind.equals("temperature") ? "体温 " + str(o, "temperature") + " ℃"
                : "步数 " + str(o, "step") + " 步";
    }

    /** The family's device readings waiting to be given to a member; 分配 sends the app's own person/distributionBloodData request. */
    private void waiting(Req r, StringBuilder b) {
        b.append("<p>待分配</p><ul>");
        for (JsonObject o : st.records) {
            if (str(o, "ownerId").isEmpty() || !str(o, "personId").isEmpty() || !st.sameFamily(str(o, "ownerId"), r.myId())) continue;
            b.append("<li><form onsubmit='return give(this)'>").append(esc(str(o, "createTimeStr"))).append("　").append(esc(reading(o)))
                    .append("<input type='hidden' name='dataCode' value='").append(str(o, "kind")).append("'><input type='hidden' name='dataId' value='")
                    .append(str(o, "id")).append("'> <select name='userId'>");
            for (JsonObject m : st.membersOf(st.familyOf(r.myId()))) b.append("<option value='").append(str(m, "userId")).append("'>").append(esc(name(m))).append("</option>");
            b.append("</select>");
            if (str(o, "kind").equals("bloodSugar")) {
                // the app's assign screen asks the meal period, 1-based
                b.append(" <select name='bloodSugarState'>");
                for (int i = 0; i < Routes.SUGAR_PERIODS.length; i++) b.append("<option value='").append(i + 1).append("'>").append(Routes.SUGAR_PERIODS[i]).append("</option>");
                b.append("</select>");
            }
            b.append(" <button type='submit'>分配</button></form></li>");
        }
        b.append("</ul><script>function give(f){var x=new XMLHttpRequest();")
                .append("x.open('GET','/wechat/person/distributionBloodData?'+new URLSearchParams(new FormData(f)));")
                .append("x.setRequestHeader('token',new URLSearchParams(location.search).get('token'));")
                .append("x.onload=function(){var a=JSON.parse(x.responseText);if(a.code!=0){alert(a.msg);return;}")
                .append("AndroidNative.assignedComplete(f.userId.value);location.reload();};x.send();return false;}</script>");
    }

    private Object health(JsonObject p) {
        StringBuilder b = new StringBuilder("<table>");
        String[][] rows = {{"姓名", "name"}, {"性别", "sex"}, {"出生日期", "birth"}, {"手机号", "phone"}, {"身高(cm)", "height"}, {"体重(kg)", "weight"},
                {"腰围(cm)", "waist"}, {"高血压", "hypertension"}, {"糖尿病", "diabetes"}, {"住址", "address"}};
        for (String[] row : rows) {
            String v = row[1].equals("sex") ? (str(p, "sex").equals("1") ? "男" : str(p, "sex").equals("2") ? "女" : "") : str(p, row[1]);
            b.append("<tr><td>").append(row[0]).append("</td><td>").append(esc(v)).append("</td></tr>");
        }
        JsonObject a = st.archives.get(str(p, "userId"));
        if (a != null) for (String k : a.keySet()) {
            if (!k.equals("id") && !k.equals("personId")) b.append("<tr><td>").append(esc(k)).append("</td><td>").append(esc(str(a, k))).append("</td></tr>");
        }
        return html(name(p) + "的健康档案", b.append("</table>").toString());
    }

    private Object assessments(Req r, JsonObject p) {
        String planId = r.s("planId");
        if (r.verb.equals("POST") && !planId.isEmpty()) {
            JsonObject a = s.routes.newAssessment(p, plan(planId));
            return redirect(ASSESS + "evaluationQuestionnaire.html?taskCode=" + str(a, "taskCode") + "&type=1&personId=" + str(p, "userId") + "&token=" + r.s("token"));
        }
        StringBuilder b = new StringBuilder();
        if (!str(p, "isAuth").equals("1")) {
            b.append("<p>评估前请先完成实名认证。 <button id='auth' onclick=\"AndroidNative.jumpRealNameByJson(JSON.stringify({url:location.href,callback:'reload'}))\">去实名认证</button></p>")
                    .append("<script>function reload(){location.reload();}</script>");
        } else {
            for (JsonElement e : st.catalogue("assessmentPlans")) {
                JsonObject plan = e.getAsJsonObject();
                if (str(plan, "survey").equals("1")) continue;
                b.append("<form method='post'><input type='hidden' name='planId' value='").append(esc(str(plan, "id"))).append("'>")
                        .append("<p><b>").append(esc(str(plan, "planName"))).append("</b> ").append(esc(str(plan, "desc")))
                        .append(" <button type='submit'>开始评估</button></p></form>");
            }
        }
        for (JsonObject a : st.assessments) {
            if (!str(a, "personId").equals(str(p, "userId"))) continue;
            String page = num(a, "state") == 1 ? ASSESS + "evaluationQuestionnaire.html" : "h5/report/index.html";
            b.append("<p><a href='/web/").append(page).append("?taskCode=").append(str(a, "taskCode")).append("&personId=").append(str(p, "userId"))
                    .append("&token=").append(esc(r.s("token"))).append("'>").append(esc(str(a, "planName"))).append("（").append(esc(str(a, "stateChn")))
                    .append("）</a></p>");
        }
        b.append("<p><button id='mine' onclick='AndroidNative.jumpMyAssessment()'>我的评估</button></p>");
        return html("健康风险评估", b.toString());
    }

    private JsonObject assessment(Req r) {
        return s.routes.assessment(r, r.s("taskCode"));
    }

    private JsonObject plan(String id) {
        JsonObject plan = st.catalogueItem("assessmentPlans", "id", id);
        if (plan == null) throw new BackendStandIn.Fail("评估方案不存在");
        return plan;
    }

    /** The plan's questions; posting the answers scores them and shows the report. */
    private Object questionnaire(Req r, JsonObject a, String surveyPlan, JsonObject p) {
        JsonObject plan = plan(a != null ? str(a, "questionnaireId") : surveyPlan);
        List<JsonObject> qs = Routes.jsonList(arr(plan, "questions"));
        if (r.verb.equals("POST")) {
            int score = 0;
            for (int i = 0; i < qs.size(); i++) {
                int choice = r.i("q" + i, -1);
                if (choice < 0) return html(str(plan, "planName"), "<p>请回答第" + (i + 1) + "题。</p><p><a href='javascript:history.back()'>返回</a></p>");
                List<JsonObject> opts = Routes.jsonList(arr(qs.get(i), "options"));
                if (choice >= opts.size()) return html(str(plan, "planName"), "<p>第" + (i + 1) + "题的答案无效。</p>");
                score += num(opts.get(choice), "score");
            }
            if (a == null) a = s.routes.newAssessment(p, plan);
            if (num(a, "state") == 1) s.routes.finishAssessment(a, score);
            return redirect("h5/report/index.html?taskCode=" + str(a, "taskCode") + "&token=" + r.s("token"));
        }
        if (a != null && num(a, "state") >= 2) return report(r, a);
        StringBuilder b = new StringBuilder("<form method='post'>");
        for (int i = 0; i < qs.size(); i++) {
            JsonObject q = qs.get(i);
            b.append("<p>").append(i + 1).append(". ").append(esc(str(q, "q"))).append("<br>");
            List<JsonObject> opts = Routes.jsonList(arr(q, "options"));
            for (int j = 0; j < opts.size(); j++) {
                b.append("<label><input type='radio' name='q").append(i).append("' value='").append(j).append("'>")
                        .append(esc(str(opts.get(j), "text"))).append("</label> ");
            }
            b.append("</p>");
        }
        b.append("<button type='submit' id='submit'>提交</button></form>")
                .append("<script>var evaluationMain={handleSubmit:function(){document.forms[0].submit();}};</script>");
        return html(str(plan, "planName"), b.toString());
    }

    private Object report(Req r, JsonObject a) {
        if (num(a, "state") < 2) return html("评估报告", "<p>问卷尚未填写，报告未生成。</p>");
        JsonObject motion = st.seed.getAsJsonObject("motionPlans").getAsJsonObject(String.valueOf(Math.max(1, num(a, "level"))));
        String share = BackendStandIn.GSON.toJson(BackendStandIn.obj("code", str(a, "code"), "shareTitle", str(a, "planName") + "报告",
                "shareDesc", str(a, "levelChn"), "shareUrl", s.webUrl() + "h5/report/index.html?taskCode=" + str(a, "taskCode")));
        String body = "<p>评估：" + esc(str(a, "planName")) + "</p><p>得分：" + num(a, "score") + "　结果：<b>" + esc(str(a, "levelChn")) + "</b></p>"
                + "<p>运动建议：" + esc(str(motion, "describe")) + "（" + esc(str(motion, "strength")) + "，" + esc(str(motion, "cycle")) + "）</p>"
                + "<p>注意：" + esc(str(motion, "taboo")) + "</p>"
                + "<script>if(window.AndroidNative&&AndroidNative.configShare)AndroidNative.configShare(" + new com.google.gson.Gson().toJson(share) + ");</script>";
        return html(str(a, "planName") + "报告", body);
    }

    private Object treaty(String name) {
        JsonObject t = st.seed.getAsJsonObject("treaties").getAsJsonObject(name);
        if (t == null) return new BackendStandIn.Bytes(404, "text/html; charset=utf-8", "<h1>404</h1>".getBytes(StandardCharsets.UTF_8));
        return html(str(t, "title"), "<p>" + esc(str(t, "body")).replace("\n", "</p><p>") + "</p>");
    }

    private Object article(String artId) {
        JsonObject a = st.catalogueItem("articles", "id", artId);
        if (a == null) return html("文章不存在", "<p>文章不存在或已下线。</p>");
        return html(str(a, "title"), "<p>" + esc(str(a, "author")) + "　" + esc(str(a, "createTime")) + "</p><p>" + esc(str(a, "content")) + "</p>");
    }

    /** The third-party pharmacy mall (a plain page): it knows the shopper by the token nepstar/getToken issued. */
    private Object pharmacy(Req r, String path) {
        JsonObject p = st.persons.get(st.pharmacyTokens.getOrDefault(r.s("token"), ""));
        if (p == null) return html("示例大药房", "<p>授权已失效，请从应用重新进入。</p>");
        String where = "<p>当前位置：" + esc(r.s("longitude")) + ", " + esc(r.s("latitude")) + "</p>";
        if (path.equals("pharmacy/orders.html")) return html("药房订单", "<p>" + esc(str(p, "phone")) + " 暂无药房订单。</p>" + where);
        if (path.equals("pharmacy/services.html") || path.equals("pharmacy/points.html")) {
            boolean points = path.equals("pharmacy/points.html");
            StringBuilder b = new StringBuilder(points ? "<p>我的积分：" + esc(str(p, "integral")) + "</p><ul>" : "<ul>");
            for (JsonElement e : st.catalogue("products")) {
                JsonObject g = e.getAsJsonObject();
                if (str(g, "state").equals("1") && str(g, points ? "isIntegral" : "isVirtual").equals("1")) b.append("<li>").append(esc(str(g, "productName")))
                        .append("　").append(points ? esc(str(g, "integral")) + "积分" : "¥" + esc(str(g, "originalPrice"))).append("</li>");
            }
            return html(points ? "积分兑换" : "服务套餐", b.append("</ul>") + where);
        }
        return html("示例大药房", "<p>欢迎您，" + esc(str(p, "phone")) + "</p><p>附近药房送药上门。</p>" + where);
    }

    // ------------------------------------------------------------------ html

    private static String name(JsonObject p) {
        return str(p, "name").isEmpty() ? str(p, "phone") : str(p, "name");
    }

    private static BackendStandIn.Bytes redirect(String path) {
        return html("", "<script>location.replace('" + "/web/" + path.replace("'", "%27") + "');</script>");
    }

    static BackendStandIn.Bytes html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width,initial-scale=1'>"
                + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
        return new BackendStandIn.Bytes(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
    }
}
