/*
 * Stand-in for the app's REST backend (test class path only; not part of the app).
 */
package com.jalrara.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static com.jalrara.backend.Router.Access.TOKEN;

/**
 * QaControllerApi 的路径：帮助中心的常见问题，来自 seed.json 的 "qa"。
 */
public class QaController {

    private final State state;

    public QaController(State state) {
        this.state = state;
    }

    public void register(Router r) {
        r.add("/qa/getQAList", TOKEN, this::getQAList);
    }

    /**
     * (question)：问题或解答里含有这个关键字（不分大小写，前后空白不算）的问答，按 sort 排；
     * 关键字为空时是全部。答 List&lt;Qa&gt;{id, sort, question, answer}。
     */
    Reply getQAList(Call c) {
        c.user();
        String keyword = c.param("question");
        String k = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : state.seedList("qa")) {
            JsonObject qa = e.getAsJsonObject();
            if ("1".equals(State.str(qa, "deleted"))) {
                continue;
            }
            if (k.isEmpty() || lower(State.str(qa, "question")).contains(k)
                    || lower(State.str(qa, "answer")).contains(k)) {
                found.add(qa);
            }
        }
        found.sort(Comparator.comparingLong(qa -> sort(State.str(qa, "sort"))));
        JsonArray list = new JsonArray();
        for (JsonObject qa : found) {
            JsonObject vo = new JsonObject();
            vo.addProperty("id", State.str(qa, "id"));
            vo.addProperty("sort", State.str(qa, "sort"));
            vo.addProperty("question", State.str(qa, "question"));
            vo.addProperty("answer", State.str(qa, "answer"));
            vo.addProperty("deleted", "0");
            list.add(vo);
        }
        return Reply.ok("查询成功", list);
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }

    private static long sort(String s) {
        try {
            return s == null ? Long.MAX_VALUE : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }
}
