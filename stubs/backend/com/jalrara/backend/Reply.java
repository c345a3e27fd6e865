/*
 * Stand-in for the app's REST backend (test class path only; not part of the app).
 */
package com.jalrara.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * 一次应答。接口应答是HTTP 200上的 {"code":"200","msg":"...","data":...}（App把code当字符串同"200"比较，
 * 失败时弹出msg）；文件和页面是原样的字节。
 */
public final class Reply {

    /** 成功 */
    public static final String OK = "200";
    /** 请求被拒（参数、验证码、密码、状态不对），msg说明原因 */
    public static final String REFUSED = "400";
    /** 没带token：DismissUtils.isLogin按3001~3004把用户登出 */
    public static final String NO_TOKEN = "3001";
    /** token不认识或已过期 */
    public static final String BAD_TOKEN = "3002";
    /** 同一账号在别处登录，旧token作废 */
    public static final String LOGGED_IN_ELSEWHERE = "3003";
    /** 密码、手机号改过或账户被重置，旧token作废 */
    public static final String ACCOUNT_CHANGED = "3004";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final int status;
    final String contentType;
    final byte[] bytes;

    private Reply(int status, String contentType, byte[] bytes) {
        this.status = status;
        this.contentType = contentType;
        this.bytes = bytes;
    }

    public static Reply ok(Object data) {
        return ok("操作成功", data);
    }

    public static Reply ok(String msg, Object data) {
        return json(200, OK, msg, data);
    }

    public static Reply fail(String code, String msg) {
        return json(200, code, msg, null);
    }

    static Reply json(int status, String code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        JsonElement d = data == null ? JsonNull.INSTANCE
                : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data);
        o.add("data", d);
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply raw(int status, String contentType, byte[] bytes) {
        return new Reply(status, contentType, bytes);
    }

    public static Reply html(String html) {
        return raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** 应答正文（测试用） */
    public String body() {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
