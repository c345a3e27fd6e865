/*
 * Stand-in for the app's REST backend (test class path only; not part of the app).
 */
package com.jalrara.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 一个请求，照App的调用约定读：token在"authorization"头里，参数对象是JSON正文，标量参数是查询参数。
 */
public final class Call {

    public final String method;
    public final String path;
    public final Map<String, List<String>> query;
    public final byte[] rawBody;
    public final String contentType;
    /** 请求头里的token（去掉首尾空白；没带时是空串） */
    public final String token;
    /** token对应的账号；开放的接口没带token时为 null */
    User user;
    final String host;

    private JsonElement json;
    private boolean parsed;

    Call(HttpExchange ex, byte[] rawBody) {
        this.method = ex.getRequestMethod();
        this.path = ex.getRequestURI().getPath();
        this.query = parseQuery(ex.getRequestURI().getRawQuery());
        this.rawBody = rawBody;
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        this.contentType = ct == null ? "" : ct;
        String t = ex.getRequestHeaders().getFirst("authorization");
        this.token = t == null ? "" : t.trim();
        String h = ex.getRequestHeaders().getFirst("Host");
        this.host = h == null || h.isEmpty()
                ? "127.0.0.1:" + ex.getLocalAddress().getPort() : h;
    }

    /** 登录的账号；没登录时拒绝（3001） */
    public User user() {
        if (user == null) {
            throw new Refusal(Reply.NO_TOKEN, "请先登录");
        }
        return user;
    }

    /** 登录的账号，可能为 null */
    public User userOrNull() {
        return user;
    }

    /** 本服务对这个请求可见的地址，例如 http://127.0.0.1:8080 */
    public String baseUri() {
        return "http://" + host;
    }

    /** 正文的JSON；空正文是 null */
    public JsonElement json() {
        if (!parsed) {
            parsed = true;
            String s = new String(rawBody, StandardCharsets.UTF_8).trim();
            if (!s.isEmpty() && !contentType.startsWith("multipart/")) {
                try {
                    json = JsonParser.parseString(s);
                } catch (JsonParseException e) {
                    throw new Refusal("请求格式错误");
                }
            }
        }
        return json;
    }

    /** 正文的参数对象；不是对象时拒绝 */
    public JsonObject body() {
        JsonElement e = json();
        if (e == null || !e.isJsonObject()) {
            throw new Refusal("缺少请求参数");
        }
        return e.getAsJsonObject();
    }

    /** 正文的参数数组；不是数组时拒绝 */
    public JsonArray bodyArray() {
        JsonElement e = json();
        if (e == null || !e.isJsonArray()) {
            throw new Refusal("缺少请求参数");
        }
        return e.getAsJsonArray();
    }

    /**
     * 一个标量参数：先看正文对象的字段，再看查询参数（API类把标量参数按参数名放进查询串），按给出的名字依次找。
     * 没有时 null。
     */
    public String param(String... names) {
        JsonElement e = json();
        if (e != null && e.isJsonObject()) {
            for (String n : names) {
                String v = State.str(e.getAsJsonObject(), n);
                if (v != null) {
                    return v;
                }
            }
        }
        for (String n : names) {
            List<String> vs = query.get(n);
            if (vs != null && !vs.isEmpty()) {
                return vs.get(0);
            }
        }
        return null;
    }

    /** 一个必填的标量参数；没有或为空时以 msg 拒绝 */
    public String required(String msg, String... names) {
        String v = param(names);
        if (v == null || v.trim().isEmpty()) {
            throw new Refusal(msg);
        }
        return v.trim();
    }

    /** 查询参数的全部值（列表参数按逗号拆开） */
    public List<String> params(String name) {
        List<String> out = new ArrayList<>();
        for (String v : query.getOrDefault(name, Collections.emptyList())) {
            for (String p : v.split(",")) {
                if (!p.isEmpty()) {
                    out.add(p);
                }
            }
        }
        return out;
    }

    static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return m;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = decode(i < 0 ? pair : pair.substring(0, i));
            String v = i < 0 ? "" : decode(pair.substring(i + 1));
            m.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
