/*
 * Stand-in for the app's REST backend (test class path only; not part of the app).
 */
package com.jalrara.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.jalrara.backend.Router.Access.OPEN;

/**
 * 网站上的朴素页面（App在WebView或浏览器里打开）：隐私政策、法律声明、用户注册协议（seed.json 的 "sitePages"，
 * 每页一个或几个路径，例如App写死的 /user/common_problem.html、/user/legal_statement.html），
 * 以及客户调查问卷 /pages/questionnaire（seed.json 的 "questionnaire"；GET 出问卷，POST 收答卷，存在 HomeState.answers）。
 */
public class SitePages {

    static final String QUESTIONNAIRE = "/pages/questionnaire";

    private final State state;
    private final HomeState home;

    public SitePages(State state) {
        this.state = state;
        this.home = HomeState.of(state);
    }

    public void register(Router r) {
        for (JsonElement e : state.seedList("sitePages")) {
            JsonObject page = e.getAsJsonObject();
            for (JsonElement p : page.getAsJsonArray("paths")) {
                r.add(p.getAsString(), OPEN, c -> sitePage(c, p.getAsString()));
            }
        }
        r.add(QUESTIONNAIRE, OPEN, this::questionnaire);
    }

    /** 问卷页给这个客户的地址 */
    static String questionnaireUrl(Call c, User u) {
        return c.baseUri() + QUESTIONNAIRE + "?userId=" + enc(u.id);
    }

    /** 种子里的一页（按路径现读，测试可以改种子）：标题和几段文字 */
    Reply sitePage(Call c, String path) {
        for (JsonElement e : state.seedList("sitePages")) {
            JsonObject page = e.getAsJsonObject();
            for (JsonElement p : page.getAsJsonArray("paths")) {
                if (p.getAsString().equals(path)) {
                    StringBuilder b = new StringBuilder();
                    if (page.has("paragraphs")) {
                        for (JsonElement para : page.getAsJsonArray("paragraphs")) {
                            b.append("<p>").append(Pages.esc(para.getAsString())).append("</p>");
                        }
                    }
                    String updated = State.str(page, "updated");
                    if (updated != null) {
                        b.append("<p>更新日期：").append(Pages.esc(updated)).append("</p>");
                    }
                    return Pages.page(200, Pages.nz(State.str(page, "title")), b.toString());
                }
            }
        }
        return Pages.page(404, "页面不存在", "<p>页面不存在</p>");
    }

    /**
     * 调查问卷：?userId=（问卷地址里带的）。只有有已付款协议的客户能填；GET 出问卷（填过的显示答卷），
     * POST（表单：userId、每题 q_<题目id>=选项）核对每题都答了、选项有效，存下答卷。
     */
    Reply questionnaire(Call c) {
        JsonObject q = state.seed.has("questionnaire") ? state.seed.getAsJsonObject("questionnaire") : new JsonObject();
        String title = State.str(q, "title") == null ? "调查问卷" : State.str(q, "title");
        Map<String, String> form = new LinkedHashMap<>();
        if ("POST".equals(c.method)) {
            for (Map.Entry<String, List<String>> e
                    : Call.parseQuery(new String(c.rawBody, StandardCharsets.UTF_8)).entrySet()) {
                form.put(e.getKey(), e.getValue().get(0));
            }
        }
        String userId = form.containsKey("userId") ? form.get("userId") : first(c.query.get("userId"));
        User u = state.user(userId);
        if (u == null || u.isSales() || !home.hasPaidContract(u)) {
            return Pages.page(403, title, "<p>您没有已支付协议，无法参与调查问卷</p>");
        }
        List<JsonObject> questions = new ArrayList<>();
        if (q.has("questions")) {
            for (JsonElement e : q.getAsJsonArray("questions")) {
                questions.add(e.getAsJsonObject());
            }
        }
        if ("POST".equals(c.method)) {
            Map<String, String> answer = new LinkedHashMap<>();
            for (JsonObject question : questions) {
                String id = State.str(question, "id");
                String chosen = form.get("q_" + id);
                if (chosen == null || !options(question).contains(chosen)) {
                    return Pages.page(400, title, "<p>请回答：" + Pages.esc(Pages.nz(State.str(question, "question")))
                            + "</p>" + form(u, questions, form));
                }
                answer.put(id, chosen);
            }
            home.answers.put(u.id, answer);
            return Pages.page(200, title, "<p>提交成功，感谢您的参与！</p>" + answers(questions, answer));
        }
        Map<String, String> done = home.answers.get(u.id);
        if (done != null) {
            return Pages.page(200, title, "<p>您已提交过问卷。</p>" + answers(questions, done));
        }
        return Pages.page(200, title, form(u, questions, form));
    }

    private static String form(User u, List<JsonObject> questions, Map<String, String> filled) {
        StringBuilder b = new StringBuilder("<form method=\"post\" action=\"" + QUESTIONNAIRE + "\">");
        b.append("<input type=\"hidden\" name=\"userId\" value=\"").append(Pages.esc(u.id)).append("\">");
        int n = 0;
        for (JsonObject question : questions) {
            String name = "q_" + State.str(question, "id");
            b.append("<p>").append(++n).append(". ").append(Pages.esc(Pages.nz(State.str(question, "question")))).append("</p>");
            for (String option : options(question)) {
                b.append("<label><input type=\"radio\" name=\"").append(Pages.esc(name)).append("\" value=\"")
                        .append(Pages.esc(option)).append("\"").append(option.equals(filled.get(name)) ? " checked" : "")
                        .append(">").append(Pages.esc(option)).append("</label> ");
            }
        }
        return b.append("<p><button type=\"submit\">提交</button></p></form>").toString();
    }

    private static String answers(List<JsonObject> questions, Map<String, String> answer) {
        StringBuilder b = new StringBuilder("<ol>");
        for (JsonObject question : questions) {
            b.append("<li>").append(Pages.esc(Pages.nz(State.str(question, "question")))).append("：")
                    .append(Pages.esc(Pages.nz(answer.get(State.str(question, "id"))))).append("</li>");
        }
        return b.append("</ol>").toString();
    }

    private static List<String> options(JsonObject question) {
        List<String> out = new ArrayList<>();
        if (question.has("options")) {
            for (JsonElement o : question.getAsJsonArray("options")) {
                out.add(o.getAsString());
            }
        }
        return out;
    }

    private static String first(List<String> values) {
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, StandardCharsets.UTF_8.name());
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
